/*
 * Runs the password-management entry screen with a phone-password entry and an ID-password entry.
 * onCreate sets the layout and title and attaches click listeners. It hides the phone entry unless
 * the current user has "phone" auth; otherwise a throttled click calls checkPasswordAndNavigate.
 * That method queries PasswordRepository.checkPassword while a loading dialog shows, then opens
 * ManagePasswordActivity when the result's init flag is true, or SetPasswordActivity with
 * IS_FROM_SETTING true when it is false. A click on the ID entry opens ModifyIDPasswordActivity or
 * SettingIDPasswordActivity, depending on whether the user has "name" auth.
 */
package com.qz.video.activity_new.activity.password

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.air.combine.R
import com.lorvedor.sdk.network.observer.ListResponseObserver
import com.lorvedor.sdk.network.response.BaseResponse
import com.furo.network.bean.CheckPasswordEntity
import com.furo.network.repository.gateway.PasswordRepository
import com.qz.flavor.activity.SetPasswordActivity
import com.qz.video.activity_new.activity.setting.SettingIDPasswordActivity
import com.qz.video.app.YZBApplication
import com.qz.video.base.BaseActivity
import com.qz.video.utils.ToastUtils
import com.qz.video.utils.rx.ViewClicks
import lib.core.util.rx.SimpleObserver

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_manage_password_seletor.*

import java.net.URLDecoder
import java.util.concurrent.TimeUnit

/**
 * 管理密码入口页
 */
class ManagePasswordSelectorActivity : BaseActivity(), View.OnClickListener {
    private enum class SelectType {
        PHONE, ID
    }

    private fun setClickListeners() {
        iv_common_back.setOnClickListener(this)
        tv_item_id.setOnClickListener(this)
    }


    /**
     * Scans the current user's auth entries for one whose type equals the argument and stops at
     * the first match. It returns false when there is no current user or the auth list is null.
     */
    private fun hasAuthType(type: String): Boolean {
        var flag = false
        val user = YZBApplication.getCurrentUser() ?: return false
        val authList = user.auth ?: return false
        for (auth in authList) {
            if (type == auth.type) {
                flag = true
                break
            }
        }
        return flag
    }



    private fun checkPasswordAndNavigate(selectType: SelectType) {
        // The loading dialog is shown in onSubscribe and dismissed in onFinish, so it is bracketed
        // around the request whatever the outcome.
        PasswordRepository.checkPassword().subscribe(object :ListResponseObserver<CheckPasswordEntity>(){
            override fun onFail(response: BaseResponse<CheckPasswordEntity>?) {
                if (isFinishing || response == null) {
                    return
                }
                // The server message is URL-decoded as UTF-8 before it is shown; for example,
                // "a+b%20c" is displayed as "a b c".
                ToastUtils.showToastText(applicationContext, URLDecoder.decode(response.message, "UTF-8"))
            }

            override fun onFinish() {
                super.onFinish()
                dismissLoadingDialog()
            }

            override fun onException(e: Throwable) {
                if (!isFinishing) ToastUtils.showToast(applicationContext, R.string.msg_network_bad_check_retry)
            }

            override fun onSuccess(`object`: CheckPasswordEntity?) {
                if (`object` == null) {
                    return
                }

                // An init of true opens the manage screen. Otherwise the set-password screen opens
                // with IS_FROM_SETTING true, the same extra BaseSetPasswordActivity reads to pick
                // its settings layout.
                if (`object`.init){

                    startActivity(Intent(this@ManagePasswordSelectorActivity, ManagePasswordActivity::class.java))

                }else{ //需要弹出设置密码
                    startActivity(Intent(this@ManagePasswordSelectorActivity, SetPasswordActivity::class.java).putExtra("IS_FROM_SETTING", true))

                }
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                showLoadingDialog(null, false, true)
            }

        })
    }

    override fun onClick(v: View?) {
        when {
            v == iv_common_back -> finish()
            v == tv_item_id -> {
                // A user with "name" auth is sent to modify the existing ID password; any other
                // user is sent to the screen that sets one up.
                if(hasAuthType("name")){
                    startActivity(Intent(this,ModifyIDPasswordActivity::class.java))
                }else{
                    startActivity(Intent(this,SettingIDPasswordActivity::class.java))
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_password_seletor)
        setFullLightStatusBar()
        tv_common_title.setText(R.string.psd_manage)
        setClickListeners()
        // The phone entry is hidden for users without "phone" auth. Otherwise its clicks pass
        // through throttleFirst(1, SECONDS) before triggering the password check.
        if (!hasAuthType("phone")) {
            tv_item_phone.visibility = View.GONE
        }
        else{
            ViewClicks.clicks(tv_item_phone)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(object : SimpleObserver<Any>(){
                    override fun onNext(t: Any) {
                        super.onNext(t)
                        checkPasswordAndNavigate(SelectType.PHONE)
                    }
                })
        }
    }

}
