/*
 * start is the way in. It puts the IM account under EXTRA_IM_USER and the price as an Int under
 * EXTRA_PRICE, and @JvmStatic lets Java call it on the class directly.
 */
package com.qz.video.im

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The IM chat with one user, opened with the user's IM account and the chat's price; it shows no
 * content of its own.
 */
class IMChatActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_IM_USER = "extra_im_user"
        const val EXTRA_PRICE = "extra_price"

        @JvmStatic
        fun start(context: Context, imUser: String?, price: Int) {
            context.startActivity(
                Intent(context, IMChatActivity::class.java)
                    .putExtra(EXTRA_IM_USER, imUser)
                    .putExtra(EXTRA_PRICE, price)
            )
        }
    }
}
