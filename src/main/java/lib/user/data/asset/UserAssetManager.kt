/*
 * Holds one UserProperty in a volatile field. updateProperty replaces the whole object, and the
 * three getters return the same current reference, so a read on any thread sees the most recently
 * stored object.
 */
package lib.user.data.asset

import com.scqj.datalayer_user_related.bean.UserProperty

/**
 * The signed-in user's balances (diamonds "barley" and e-coins) as last reported by the server:
 * screens that spend or receive them store the balances the reply gives.
 */
object UserAssetManager {
    @Volatile
    private var property = UserProperty(0, 0)

    /** The balances last stored; both 0 until a reply reports them. */
    @JvmStatic
    fun getUserAsset(): UserProperty = property

    fun getAsset(): UserProperty = property

    fun getProperty(): UserProperty = property

    fun updateProperty(property: UserProperty) {
        this.property = property
    }
}
