/*
 * Inflates the ID log-in layout and hands its fields to wirePasswordForm, which builds the request
 * from the typed ID and password when submit is pressed.
 */
package com.qz.video.mvp.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gartelor.tree.databinding.UserActivityLoginByIdBinding

/** Log-in by account ID and its ID password (the password screen's switch opens it). */
class UserLoginByIdActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(UserActivityLoginByIdBinding.inflate(layoutInflater).apply {
            // Passing finish as onLoggedIn lets loginFromScreen close this screen through that
            // callback. The params lambda reads the fields at submit time, so it sees what the
            // user typed last. The ID is trimmed, but the password is sent exactly as typed.
            wirePasswordForm(newRegisterPwd, newRegisterPwdBtn, xieyi, submit, { finish() }) {
                mapOf(
                    "auth.authType" to "NAME",
                    "auth.token" to newRegisterId.text.toString().trim(),
                    "auth.password" to newRegisterPwd.text.toString()
                )
            }
        }.root)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UserLoginByIdActivity::class.java))
        }
    }
}
