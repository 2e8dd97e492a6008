/*
 * Runs a screen where the user types a new password twice, can reveal or mask each field, and
 * submits it through PasswordRepository.initPassword. initView points every button at onClick and
 * reads IS_FROM_SETTING to choose between a settings layout (title and back arrow) and a
 * first-time layout (next-step title and hint). One TextWatcher is shared by both fields and
 * enables the confirm button only while neither field is blank. A confirm click runs
 * validateAndSubmit, then setPassword; skipping or pressing back instead stores false under
 * "user_show_set_password", while a successful submit stores true under "user_set_password".
 */
package com.qz.video.activity_new.activity.password

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.legacy.widget.Space

import com.air.combine.R
import com.lorvedor.sdk.network.response.BaseResponse
import com.furo.network.bean.CheckPasswordEntity
import com.furo.network.repository.gateway.PasswordRepository
import com.qz.video.activity_new.base.BaseInjectActivity
import com.qz.video.app.YZBApplication
import com.qz.video.bean.eventbus.EventBusMessage
import com.qz.video.utils.PasswordValidator
import com.qz.video.utils.ToastUtils
import lib.core.base.prefs.AppPreferences

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseSetPasswordActivity : BaseInjectActivity(), View.OnClickListener {
    /**
     * Set from the intent in initView; it stays false when the extra is absent, which selects the
     * first-time layout.
     */
    private var isFromSetting = false
    /**
     * Starts false, so the first tap on the eye icon reveals the password; the confirm field keeps
     * its own flag below so the two toggle independently.
     */
    private var passwordVisible = false
    private var confirmPasswordVisible = false

    override fun onClick(v: View?) {
        // In the first-time layout this title works as a skip action: the screen closes and the
        // preference is written even though no password was sent.
        if (v == getFunctionTitle()) {
            finish()
            AppPreferences.getInstance(applicationContext)
                .put("user_show_set_password", false)
        } else if (v == getConfirmButton()) {
            validateAndSubmit()
        } else if (v == getBackButton()) {
            finish()
        } else if (v == getShowPasswordButton()) {
            // Each toggle swaps the icon, flips the flag and swaps the transformation method, then
            // puts the cursor back after the last character so typing continues at the end.
            if (!passwordVisible) {
                getShowPasswordButton()?.setImageResource(R.drawable.icon_show_psd)
                passwordVisible = true
                getPasswordInput()?.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                getPasswordInput()?.setSelection(getPasswordInput()?.text.toString().length)
            } else {
                getShowPasswordButton()?.setImageResource(R.drawable.icon_close_psd)
                passwordVisible = false
                getPasswordInput()?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                getPasswordInput()?.setSelection(getPasswordInput()?.text.toString().length)
            }
        } else if (v == getShowConfirmPasswordButton()) {
            // Mirrors the password toggle for the confirm field, using confirmPasswordVisible
            // instead.
            if (!confirmPasswordVisible) {
                getShowConfirmPasswordButton()?.setImageResource(R.drawable.icon_show_psd)
                confirmPasswordVisible = true
                getConfirmPasswordInput()?.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                getConfirmPasswordInput()?.setSelection(
                    getConfirmPasswordInput()?.text.toString().length
                )
            } else {
                getShowConfirmPasswordButton()?.setImageResource(R.drawable.icon_close_psd)
                confirmPasswordVisible = false
                getConfirmPasswordInput()?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                getConfirmPasswordInput()?.setSelection(
                    getConfirmPasswordInput()?.text.toString().length
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusMessage(message: EventBusMessage?) {
        if (isFinishing || message == null) {
            return
        }
        when (message.what) {
            else -> {}
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Handled only on ACTION_DOWN and returns true to consume the key, so super never runs its
        // own back handling; the effect matches the skip title, including the preference write.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            AppPreferences.getInstance(applicationContext)
                .put("user_show_set_password", false)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun loadData() {}
    override fun getLayoutId(): Int {
        return R.layout.activity_setting_password
    }

    override fun initView() {
        getConfirmButton()?.setOnClickListener(this)
        getFunctionTitle()?.setOnClickListener(this)
        getBackButton()?.setOnClickListener(this)
        getShowPasswordButton()?.setOnClickListener(this)
        getShowConfirmPasswordButton()?.setOnClickListener(this)
        // Sizes the status-bar spacer before the status bar is styled.
        setStatusHeight(getStatusSpace())
        setupStatusBar()
        getTitleText()?.setText(R.string.msg_login_set_password)
        getFunctionTitle()?.setText(R.string.splash_next_step)
        isFromSetting = intent.getBooleanExtra("IS_FROM_SETTING", false)
        if (isFromSetting) {
            getFunctionTitle()?.visibility = View.GONE
            getTitleText()?.visibility = View.VISIBLE
            getBackButton()?.visibility = View.VISIBLE
            getFirstSetHint()?.visibility = View.GONE
        } else {
            getFunctionTitle()?.visibility = View.VISIBLE
            getTitleText()?.visibility = View.GONE
            getBackButton()?.visibility = View.GONE
            getFirstSetHint()?.visibility = View.VISIBLE
        }

        // 添加输入监听
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // For example, "abc" with a confirm field holding only spaces leaves the button
                // disabled, because blanks are trimmed before the check.
                getConfirmButton()?.isEnabled = hasNonBlankInput()
            }
        }

        getPasswordInput()?.addTextChangedListener(watcher)
        getConfirmPasswordInput()?.addTextChangedListener(watcher)

    }

    /**
     * Each getter calls findViewById on every use rather than caching the view, and callers use ?.
     * because the lookup returns null when the id is not in the inflated layout.
     */
    fun getPasswordInput() = findViewById<EditText>(R.id.et_input)
    fun getConfirmPasswordInput() = findViewById<EditText>(R.id.et_input_agagin)
    fun getFirstSetHint() = findViewById<TextView>(R.id.first_set_psd_tv)

    fun getBackButton() = findViewById<AppCompatImageView>(R.id.iv_common_back)
    fun getConfirmButton() = findViewById<Button>(R.id.confirm_btn)
    fun getShowPasswordButton() = findViewById<ImageView>(R.id.show_password_iv)
    fun getShowConfirmPasswordButton() = findViewById<ImageView>(R.id.show_confirm_password_iv)
    fun getTitleText() = findViewById<AppCompatTextView>(R.id.tv_common_title)
    fun getFunctionTitle() = findViewById<AppCompatTextView>(R.id.tv_title_fun)
    fun getStatusSpace() = findViewById<Space>(R.id.v_status_space)

    private fun setPassword(password: String) {
        // The request runs on the io scheduler and results are handled on the main thread. An
        // error prints the stack trace and shows the network toast only while the screen is still
        // open. A non-success response shows the server's message. On success the screen finishes
        // first, and the preference is then set to true.
        PasswordRepository.initPassword(password).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable: Throwable ->
                    throwable.printStackTrace()
                    if (!isFinishing) {
                        ToastUtils.showToastRes(
                            YZBApplication.getAppContext(),
                            R.string.msg_network_bad_check_retry
                        )
                    }
                },
                onComplete = {},
                onNext = { response: BaseResponse<CheckPasswordEntity> ->
                    if (response.isSuccess) {
                        if (!isFinishing) {
                            finish()
                            AppPreferences.getInstance()
                                .put("user_set_password", true)
                        }
                    } else {
                        ToastUtils.showToastText(this, response.message)
                    }
                }
            )
    }

    companion object {
        private var TAG: String = BaseSetPasswordActivity::class.java.simpleName
    }

    private fun validateAndSubmit() {
        // The trim predicate strips leading and trailing characters whose code is at or below a
        // space, so tabs and newlines are removed as well as spaces.
        val psd = getPasswordInput()?.text.toString().trim { it <= ' ' }
        val confirmPsd = getConfirmPasswordInput()?.text.toString().trim { it <= ' ' }
        // Equality is checked before validity, so mismatched input always shows the inconsistency
        // message, even if neither value would pass the validator.
        if (confirmPsd != psd) {
            ToastUtils.showToastRes(applicationContext, R.string.msg_inconsistent_password)
            return
        }
        // Both values are equal at this point, so the second isValid call always gives the same
        // result as the first.
        if (PasswordValidator.isValid(psd) && PasswordValidator.isValid(confirmPsd)) {
            setPassword(psd)
        } else {
            ToastUtils.showToastRes(this, R.string.msg_password_invalidate_common_hint)
        }
    }

    /**
     * This only gates the button: it checks that both trimmed values are non-empty and leaves
     * matching and validation to validateAndSubmit.
     */
    private fun hasNonBlankInput(): Boolean {
        val psd = getPasswordInput()?.text.toString().trim { it <= ' ' }
        val confirmPsd = getConfirmPasswordInput()?.text.toString().trim { it <= ' ' }
        return !TextUtils.isEmpty(psd) && !TextUtils.isEmpty(confirmPsd)
    }
}
