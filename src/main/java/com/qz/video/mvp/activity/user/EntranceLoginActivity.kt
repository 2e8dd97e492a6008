/*
 * Serves as the login entry screen: on start it tears down the previous session's state, then
 * chains a platform notice, an update check and finally a carrier quick-login attempt. Two of the
 * activity's view models feed that chain: the platform message observer asks for the update check,
 * and the update dialog's callback starts quick login. A quick-login token is exchanged through
 * requestLogin; on failure the phone-number login fragment is placed in fl_login instead. A
 * login-success event from the app-wide flow event bus closes the other login activities and opens
 * the home tab. The two push-permission prompts share one AppLocalConfig flag, so at most one of
 * them appears until that flag is set again.
 */
package com.qz.video.mvp.activity.user

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import cn.jpush.android.api.JPushInterface

import com.air.combine.R
import com.lorvedor.sdk.viewlibrary.extension.Orientation
import com.lorvedor.sdk.viewlibrary.extension.roundCorners
import com.brivatix.commen.util.DensityUtils
import com.brivatix.common.util.LogUtils
import com.brivatix.common.util.QuickLoginConfig
import com.brivatix.common.util.SpanTextBuilder
import com.brivatix.social.f.LoginManager
import com.brivatix.ui.dialog.CustomCenterDialog
import com.brivatix.ui.view.LoadingDialog
import com.gartelor.tree.databinding.UserActivityEntranceLoginBinding
import com.furo.bridge.activity.BaseActivity
import com.furo.bridge.utils.AppLocalConfig
import com.furo.bridge.view.LoginBackgroundView
import com.furo.network.bean.LoginEntity
import com.furo.network.bean.login.LoginProblemWrapperEntity
import com.gyf.immersionbar.ImmersionBar
import com.qz.flavor.activity.HomeTabActivity
import com.qz.video.activity_new.utils.requestLogin
import com.qz.video.app.YZBApplication
import com.qz.video.dialog.AppUpdateNoticeDialog
import com.qz.video.dialog.LoginProblemHelperHintDialog
import com.qz.video.dialog.SystemNoticeDialog
import com.qz.video.fragment.version_new.UserLoginByTelFragment
import com.qz.video.livedata.viewmodel.SplashModel
import com.qz.video.livedata.viewmodel.login.LoginViewModel
import com.qz.video.livedata.viewmodel.system.SystemNoticeViewModel
import com.qz.video.mvp.activity.NewRegisterActivity
import com.qz.video.mvp.event.LoginSuccessEvent
import com.qz.video.push.PushManager
import com.qz.video.utils.CacheUtils
import com.qz.video.utils.DialogUtils
import com.qz.video.utils.WebViewLauncher
import com.scqj.datalayer_public_related.net.jetpack.BaseViewModel
import com.scqj.datalayer_user_related.bean.UserProperty
import com.scqj.lib_base.lifecycle.ActivityStack
import com.scqj.lib_flow_event_bus.EventBusCore
import com.scqj.lib_flow_event_bus.FlowEventBusApplicationScopeViewModelProvider

import lib.core.base.prefs.AppPreferences
import base.media.image.load.helper.LoadImageHelper

import kotlinx.coroutines.Dispatchers

import qjly.msgservice.MsgSocketClient
import qjly.msgservice.subscribeMessage

import zeus.PublishEvent
import zeus.Subscription

class EntranceLoginActivity : BaseActivity<BaseViewModel, UserActivityEntranceLoginBinding>() {

    /**
     * Each view model is created lazily and scoped to this activity, so repeated access returns
     * the same instance.
     */
    private val mViewModelLogin by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }
    private val mSplashModel by lazy {
        ViewModelProvider(this).get(SplashModel::class.java)
    }
    /**
     * Chooses how handleLoginProblem reacts: true shows the problem list as a dialog, false opens
     * thirdAccountFoundUrl in a web view.
     */
    private var showProblemHintDialog = true
    private val mLoading by lazy {
        LoadingDialog(this)
    }
    private val mViewModelSystemNotice: SystemNoticeViewModel by lazy {
        ViewModelProvider(this).get(SystemNoticeViewModel::class.java)
    }
    /**
     * Latest login-problem data from LoginViewModel; stays null until the first response arrives,
     * and handleLoginProblem does nothing while it is null.
     */
    private var loginProblemWrapper: LoginProblemWrapperEntity? = null

    private var pushCheckPending = true
    /**
     * Dialogs go to whichever activity is on top of ActivityStack, so they still appear when
     * UserLoginByTelActivity or UserLoginByPswdActivity has been opened over this screen; if the
     * top activity is not an AppCompatActivity, this activity's own manager is used.
     */
    private fun getTopFragmentManager(): FragmentManager {
        return if (ActivityStack.getInstance().getTopActivity() is AppCompatActivity) {
            (ActivityStack.getInstance().getTopActivity() as AppCompatActivity).supportFragmentManager
        } else {
            supportFragmentManager
        }
    }


    /**
     * Clearing runs before any loading: the sticky UserProperty event is removed so later
     * subscribers do not receive the previous user, the message socket and floating window are
     * shut, and local cache files are cleared before the system notice request starts.
     */
    override fun initData() {
        AppLocalConfig.setLoginPageShown(true)
        FlowEventBusApplicationScopeViewModelProvider.getViewModel(EventBusCore::class.java)
            .removeStickyEvent(UserProperty::class.java.name)
        AppLocalConfig.resetLoginConfig()
        MsgSocketClient.getInstance().disconnect()
        com.furolive.window.FloatWindowManager.dismiss()
        // 清除本地缓存文件
        clearLocalCache()
        mViewModelSystemNotice.loadSystemNotice()
        registerSystemNotice()
        // The GIF is only loaded when the layout shows ivGif, so no image work is done for a
        // hidden view.
        if (getBinding().ivGif.isVisible) {
            LoadImageHelper.loadGif(getBinding().ivGif, R.drawable.gif_bg_login)
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true)
            .statusBarColor(R.color.transparent).init()
    }

    /**
     * Observer order matters for startup: a platform message leads to checkAppUpdate in the dialog
     * callback, update info leads to setupQuickLoginView, and within this activity that callback
     * is the only place where quick login starts.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModelLogin.getLoginProblems().observe(this) {
            loginProblemWrapper = it
            handleLoginProblem()
        }
        mViewModelSystemNotice.getPlatformMessage().observe(this) {
            SystemNoticeDialog.show(getTopFragmentManager(), it, SystemNoticeDialog.NoticeType.PLATFORM_MESSAGE) {
                mViewModelSystemNotice.checkAppUpdate()
            }
        }
        mViewModelSystemNotice.getUpdateInfo().observe(this) {
            AppUpdateNoticeDialog.show(getTopFragmentManager(), it) {
                setupQuickLoginView()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // On login success, both login activities that may sit above this one are finished before
        // HomeTabActivity starts, PushManager is told about the login, and this entrance screen
        // finishes as well.
        FlowEventBusApplicationScopeViewModelProvider.getViewModel(EventBusCore::class.java)
            .observeEvent<LoginSuccessEvent>(this, LoginSuccessEvent::class.java.name, Lifecycle.State.DESTROYED, Dispatchers.Main.immediate, false) {
                LogUtils.d("lytest", "observeEvent")
                ActivityStack.getInstance().finishActivity(UserLoginByPswdActivity::class.java)
                ActivityStack.getInstance().finishActivity(UserLoginByTelActivity::class.java)
                val intent = Intent(this, HomeTabActivity::class.java)
                startActivity(intent)
                PushManager.onLoginSuccess()
                finish()
            }
    }

    /**
     * Guard first: without loaded problem data nothing is shown or launched.
     */
    private fun handleLoginProblem() {
        loginProblemWrapper ?: return
        if (showProblemHintDialog) {
            // LoginProblemHelperHintDialog needs a fragment manager, so a non-AppCompat top
            // activity falls back to the plain Dialog built in showDialogWithActivity.
            if (ActivityStack.getInstance().getTopActivity() is AppCompatActivity) {
                LoginProblemHelperHintDialog.newInstance(
                    getTopFragmentManager(), loginProblemWrapper!!
                ).showDialog()
            } else {
                showDialogWithActivity()
            }
        } else {
            loginProblemWrapper?.thirdAccountFoundUrl?.let {
                WebViewLauncher.launch(this, WebViewLauncher.builder().url(it))
            }
        }
    }

    /**
     * Drops any earlier LoginManager instance before getOrCreate builds one; the !! on the auth
     * key throws if QuickLoginConfig returns null.
     */
    private fun setupQuickLoginView() {
        val authCode = QuickLoginConfig.getAuthKey()
        LoginManager.clearInstance()
        LoginManager.getOrCreate(YZBApplication.getApp(), authCode!!, "qz")
            .startLogin(object : LoginManager.LoginCallback {
                override fun onLoginStarted() {
                }

                // Quick-login failure falls back to the phone-number fragment in fl_login and then
                // offers the push permission prompt.
                override fun onLoginFailed(msg: String?, code: String?) {
                    val loginFragment = UserLoginByTelFragment()
                    supportFragmentManager.beginTransaction().add(R.id.fl_login, loginFragment)
                        .commit()
                    showIsAllowPushDialog()
                }

                override fun onLoginFinished() {
                }

                // The login way is stored first so that loginByToken can save it as last_login_way
                // once the request succeeds.
                override fun onTokenReceived(token: String) {
                    AppPreferences.loginWay = "login_by_quick"
                    loginByToken(token)
                }

                override fun onLayoutReady(relativeLayout: RelativeLayout) {
                    // Index 0 places the background behind the SDK layout's existing children.
                    relativeLayout.addView(
                        LoginBackgroundView(getActivityContext()), 0,
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    )
                    // The SMS switch and the login-problem views come from the layout the SDK
                    // supplies; a tap on the problem view loads problem data, which the observer
                    // then shows through handleLoginProblem.
                    val btnSwitch = relativeLayout.findViewById<ImageView>(R.id.iv_switch_sms)
                    btnSwitch.setOnClickListener {
                        UserLoginByTelActivity.start(getActivityContext())
                    }
                    val btnProblem = relativeLayout.findViewById<TextView>(R.id.tv_login_problem)
                    btnProblem.setOnClickListener {
                        mViewModelLogin.requestLoginProblems()
                    }
                    // Once the SDK layout is shown, the push prompt is offered; because of the
                    // shared flag this does nothing if showIsAllowPushDialog already ran.
                    showPushNoticeDialog()
                }

                override fun onSwitchClick() {
                    UserLoginByPswdActivity.start(getActivityContext())
                }
            })
    }

    /**
     * Sends the quick-login token as a PHONE auth of type QUICK, and the loading dialog covers the
     * request.
     */
    private fun loginByToken(accessToken: String) {
        mLoading.show()
        requestLogin(
            this@EntranceLoginActivity, hashMapOf<String, String>().apply {
                this["auth.authType"] = "PHONE"
                this["auth.phoneAuthType"] = "QUICK"
                this["auth.accessToken"] = accessToken
            }, true, { isSuccess: Boolean, code: Int, loginEntity: LoginEntity? ->
                when {
                    // On success the loading dialog stays open while SplashModel loads user info;
                    // the final lambda dismisses it and goes to HomeTabActivity.
                    isSuccess -> {
                        mSplashModel.loadUserInfo()
                        AppPreferences.getInstance().putString("last_login_way", AppPreferences.loginWay)
                    }
                    else -> {
                        mLoading.dismiss()
                        val loginFragment = UserLoginByTelFragment()
                        supportFragmentManager.beginTransaction()
                            .add(R.id.fl_login, loginFragment)
                            .commit()
                        // Response code 19300 additionally opens NewRegisterActivity with
                        // ACTION_GO_REGISTER, with the phone fragment already added underneath.
                        if (code == 19300) {
                            val intent = Intent(this, NewRegisterActivity::class.java).apply {
                                this.action = NewRegisterActivity.ACTION_GO_REGISTER
                            }
                            startActivity(intent)
                        }
                    }
                }
            }, { userInfoEntity ->
                mLoading.dismiss()
                val intent = Intent(this, HomeTabActivity::class.java)
                startActivity(intent)
                finish()
            }, isQuickLogin = true
        )
    }


    /**
     * Builds one styled text block from loginProblemWrapper and shows it in a plain Dialog created
     * on the top activity.
     */
    private fun showDialogWithActivity() {
        val dialogView = LayoutInflater.from(getActivityContext())
            .inflate(R.layout.layout_dialog_login_problem_helper, null)
        dialogView.roundCorners(DensityUtils.dp2px(getActivityContext(), 8.0f), Orientation.ALL)
        val tvContent = dialogView.findViewById<TextView>(R.id.tv_content)
        val ivClose = dialogView.findViewById<ImageView>(R.id.iv_close)
        loginProblemWrapper?.let {
            val normalColor = ContextCompat.getColor(getActivityContext(), R.color.color_3)
            val linkColor = ContextCompat.getColor(getActivityContext(), R.color.app_primary_color)
            val spanContent = SpanTextBuilder().apply {
                // Each problem's text is followed by its action title as a tappable link when its
                // link is non-empty. For example, problems A with a link and B without one give A,
                // four tabs, A's action title, a newline, then B.
                for (problem in it.loginProblems) {
                    append(problem.text, normalColor)
                    problem.link?.let { link ->
                        if (link.isNotEmpty()) {
                            appendClickable("\t\t\t\t${problem.actionTitle}", linkColor) {
                                WebViewLauncher.launch(
                                    this@EntranceLoginActivity,
                                    WebViewLauncher.builder().url(link.toString())
                                )
                            }
                        }
                    }
                    // A newline goes between entries but not after the last one; since this
                    // compares by equality, an entry equal to the last one also gets no newline.
                    if (it.loginProblems.last() != problem) {
                        append("\n", normalColor)
                    }
                }
            }
            tvContent.text = spanContent.build()
            // LinkMovementMethod is what lets the clickable spans receive taps, and the
            // transparent highlight stops the tapped span from being tinted.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.highlightColor = Color.TRANSPARENT
        }
        val dialog = DialogUtils.createDialog(
            ActivityStack.getInstance().getTopActivity(), dialogView, false, false, -1
        )
        // Clears any key listener on the dialog before it is shown.
        dialog.setOnKeyListener(null)
        dialog.show()
        ivClose.setOnClickListener { view ->
            dismissProblemDialog(dialog, view)
        }
    }

    private fun dismissProblemDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Shown only while AppLocalConfig still allows it, and the flag is cleared first so the prompt
     * appears once. Declining stops JPush push delivery; accepting opens the notification settings
     * dialog.
     */
    private fun showIsAllowPushDialog() {
        if (AppLocalConfig.isShowPushDialog()) {
            AppLocalConfig.setShowPushDialog(false)
            CustomCenterDialog.Builder(getTopFragmentManager())
                .setTitle(String.format("%s想给你发送推送通知", getString(R.string.app_name)))
                .setContent(
                    getString(R.string.push_dialog_content)
                ).setNegativeButton("不允许", onClick = {
                    it.dismissDialog()
                    JPushInterface.stopPush(this)
                }).setPositiveButton("好", R.drawable.btn_selector_enable_bg_gradient_round_26, {
                    it.dismissDialog()
                    DialogUtils.showNotificationSettingDialog(this)
                }).build().showDialog()
        }
    }

    /**
     * Same prompt and same one-time flag as showIsAllowPushDialog, but built from
     * dialog_custom_center as a plain Dialog on the top activity instead of CustomCenterDialog.
     */
    private fun showPushNoticeDialog() {
        if (AppLocalConfig.isShowPushDialog()) {
            AppLocalConfig.setShowPushDialog(false)
            val dialogView = LayoutInflater.from(getActivityContext())
                .inflate(R.layout.dialog_custom_center, null)
            val tvContent = dialogView.findViewById<TextView>(R.id.tv_content)
            val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
            val btnNegative = dialogView.findViewById<AppCompatButton>(R.id.btn_left)
            val btnPositive = dialogView.findViewById<AppCompatButton>(R.id.btn_right)
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = String.format("%s想给你发送推送通知", getString(R.string.app_name))
            tvContent.text = getString(R.string.push_dialog_content)
            btnNegative.text = "不允许"
            btnPositive.text = "好"
            btnPositive.setBackgroundResource(R.drawable.btn_selector_enable_bg_gradient_round_26)
            val dialog = DialogUtils.createDialog(
                ActivityStack.getInstance().getTopActivity(), dialogView, false, false, -1
            )
            dialog.setOnKeyListener(null)
            dialog.show()
            btnNegative.setOnClickListener { view ->
                dismissPushDialog(dialog, view)
            }
            btnPositive.setOnClickListener { view ->
                confirmPushDialog(dialog, view)
            }
        }
    }

    private fun dismissPushDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Accepting dismisses the prompt and then shows the notification settings dialog on whichever
     * activity is currently on top.
     */
    private fun confirmPushDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
        DialogUtils.showNotificationSettingDialog(ActivityStack.getInstance().getTopActivity())
    }

    /**
     * Subscribes to the system_notice_ellite message topic and passes each message's subscription
     * and publish event to mSuperCallback.
     */
    private fun registerSystemNotice() {
        subscribeMessage("system_notice_ellite", onMessage = {
            mSuperCallback(it.mSubscription, it.mPublishEvent)
        })
    }

    private val mSuperCallback: (Subscription, PublishEvent) -> Unit = { _, _ -> }

    /**
     * 清除本地缓存文件
     */
    private fun clearLocalCache() {
        // Exceptions from clearing are printed and swallowed, so a failed cache clear does not
        // stop the rest of initData.
        try {
            CacheUtils.clearCache()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object
}
