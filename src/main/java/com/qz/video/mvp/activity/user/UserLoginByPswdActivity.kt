package com.qz.video.mvp.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gartelor.tree.databinding.UserActivityLoginByPswdBinding

/** Log-in by account and password; its own handling is not part of this piece of the app. */
class UserLoginByPswdActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(UserActivityLoginByPswdBinding.inflate(layoutInflater).root)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UserLoginByPswdActivity::class.java))
        }
    }
}
