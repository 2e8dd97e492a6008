package com.qz.video.mvp.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gartelor.tree.databinding.UserActivityLoginByTelBinding

/** Log-in by phone number and SMS code; its own handling is not part of this piece of the app. */
class UserLoginByTelActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(UserActivityLoginByTelBinding.inflate(layoutInflater).root)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UserLoginByTelActivity::class.java))
        }
    }
}
