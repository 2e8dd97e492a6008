/*
 * Wires the password fields through wirePasswordForm, which is defined at the end of this file and
 * shared with the ID log-in. Each button links to another screen: SMS log-in for a forgotten
 * password, registration, ID log-in and the help dialog. Help is loaded only on a tap, and the
 * observer then shows a dialog for each non-null result. Submitting is gated on the agreement
 * checkbox, and the request map is built from the fields at the moment submit is pressed.
 */
package com.qz.video.mvp.activity.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.air.combine.R
import com.gartelor.tree.databinding.UserActivityLoginByPswdBinding
import com.qz.video.activity_new.utils.loginFromScreen
import com.qz.video.dialog.LoginProblemHelperHintDialog
import com.qz.video.livedata.viewmodel.login.LoginViewModel
import com.qz.video.mvp.activity.NewRegisterActivity

/** Log-in by phone number and password; links to the ID log-in, SMS log-in, registration and help. */
class UserLoginByPswdActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = UserActivityLoginByPswdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            // No onLoggedIn is passed, so the default empty lambda is used and this screen does
            // not finish itself.
            wirePasswordForm(newRegisterPwd, newRegisterPwdBtn, xieyi, submit) {
                // Country code and number are joined with an underscore: 86 and 13800000000 give
                // the token 86_13800000000.
                mapOf(
                    "auth.authType" to "PHONE",
                    "auth.phoneAuthType" to "PASSWORD",
                    "auth.token" to "${telInput.countryCode}_${telInput.phone}",
                    "auth.password" to newRegisterPwd.text.toString()
                )
            }
            ivBack.setOnClickListener { finish() }
            // a forgotten password: log in by SMS code instead
            forgetBt.setOnClickListener { UserLoginByTelActivity.start(this@UserLoginByPswdActivity) }
            registerBt.setOnClickListener {
                startActivity(Intent(this@UserLoginByPswdActivity, NewRegisterActivity::class.java)
                    .setAction(NewRegisterActivity.ACTION_GO_REGISTER))
            }
            tvLoginSwitch.setOnClickListener { UserLoginByIdActivity.start(this@UserLoginByPswdActivity) }
            // The activity is the owner, so the same LoginViewModel survives a rotation and the
            // observer re-attaches to it.
            val loginViewModel = ViewModelProvider(this@UserLoginByPswdActivity).get(LoginViewModel::class.java)
            // LiveData redelivers its last value to a new observer, so after a rotation the help
            // dialog can show again without a new tap.
            loginViewModel.getLoginProblems().observe(this@UserLoginByPswdActivity) {
                it?.let { LoginProblemHelperHintDialog.newInstance(supportFragmentManager, it).showDialog() }
            }
            tvLoginProblem.setOnClickListener { loginViewModel.requestLoginProblems() }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UserLoginByPswdActivity::class.java))
        }
    }
}

/**
 * The password part of the password and ID log-ins: the eye shows or hides the password; submit
 * logs in with [params] once the agreement box is checked.
 */
internal fun Activity.wirePasswordForm(
    password: EditText, eye: View, agreement: CheckBox, submit: View,
    onLoggedIn: () -> Unit = {}, params: () -> Map<String, String>
) {
    eye.setOnClickListener {
        eye.isSelected = !eye.isSelected
        // Selected means visible: HideReturnsTransformationMethod shows the text and
        // PasswordTransformationMethod masks it.
        password.transformationMethod = if (eye.isSelected) HideReturnsTransformationMethod.getInstance()
        else PasswordTransformationMethod.getInstance()
        // Puts the cursor back at the end of the text after the transformation is swapped.
        password.setSelection(password.length())
    }
    submit.setOnClickListener {
        if (agreement.isChecked) {
            // params() is called only here, after the check, so the map reflects the fields at
            // that moment.
            loginFromScreen(this, params(), onLoggedIn)
        } else {
            Toast.makeText(this, R.string.login_agree_first, Toast.LENGTH_SHORT).show()
        }
    }
}
