/*
 * Inflates a layout with one container and places UserLoginByTelFragment in it. Other screens open
 * it through the static start helper.
 */
package com.qz.video.mvp.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gartelor.tree.databinding.UserActivityLoginByTelBinding
import com.qz.video.fragment.version_new.UserLoginByTelFragment

/** Log-in by phone number and SMS code: hosts UserLoginByTelFragment. */
class UserLoginByTelActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = UserActivityLoginByTelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(binding.flLogin.id, UserLoginByTelFragment()).commit()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UserLoginByTelActivity::class.java))
        }
    }
}
