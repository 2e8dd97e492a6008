/*
 * Fetches the signed-in user's property from the repository and writes it into the shared asset
 * store. It then calls back the caller. onLoaded is called only from onSuccess, so a failed
 * request never reaches it.
 */
package com.scqj.domainlayer_public_related.model

import androidx.lifecycle.ViewModel
import com.lorvedor.sdk.network.observer.ResponseObserver
import com.scqj.datalayer_user_related.bean.UserProperty
import com.scqj.datalayer_user_related.repository.UserPropertyRepository
import lib.user.data.asset.UserAssetManager

/** Loads the signed-in user's balances into the asset store. */
class UserStaticInfoRelatedViewModel : ViewModel() {
    /** [onLoaded] runs once the store holds the balances just loaded. */
    fun loadInfo(onLoaded: () -> Unit) {
        UserPropertyRepository.userProperty().subscribe(object : ResponseObserver<UserProperty, Any>() {
            override fun onSuccess(t: UserProperty) {
                // The store is updated before the callback, so the callback already sees the new
                // balances.
                UserAssetManager.updateProperty(t)
                onLoaded()
            }
        })
    }
}
