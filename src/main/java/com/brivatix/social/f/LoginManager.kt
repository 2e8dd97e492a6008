/*
 * Runs a one-tap phone-number login through PhoneNumberAuthHelper and reports the outcome to a
 * LoginCallback. startLogin configures the SDK and its login page, stores the helper and callback,
 * calls onLoginStarted, starts the environment check and installs a click listener for page
 * events. TokenListener parses each SDK result into a TokenRet and turns its code into
 * onTokenReceived, onLoginFailed or a page exit, usually followed by onLoginFinished. authHelper
 * and callback are shared by all of these paths and stay null until startLogin runs, so anything
 * handled before then reaches no callback.
 */
package com.brivatix.social.f

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.brivatix.common.util.LogUtils
import com.brivatix.social.R
import com.google.gson.Gson
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.nirvana.tools.core.AppUtils
import com.scqj.lib_base.lifecycle.ActivityStack
import org.json.JSONException
import org.json.JSONObject

class LoginManager(
    private var context: Context,
    private val token: String,
    private val flavor: String
) {
    private val gson = Gson()
    /**
     * Created with the instance and handed to the SDK in startLogin; as an inner class it reads
     * this manager's gson, authHelper and callback.
     */
    private val tokenListener = TokenListener(context)
    /**
     * Both this and callback are null until startLogin assigns them, and each later startLogin
     * replaces them, so only the latest listener gets results.
     */
    private var authHelper: PhoneNumberAuthHelper? = null
    private var callback: LoginCallback? = null

    companion object {
        private val TAG = LoginManager::class.java.simpleName

        @SuppressLint("StaticFieldLeak")
        private var instance: LoginManager? = null

        /**
         * The first call's context, token and flavor are kept; later calls return that same object
         * and ignore their arguments until clearInstance runs.
         */
        @JvmStatic
        fun getOrCreate(context: Context, token: String, flavor: String): LoginManager {
            if (instance == null) {
                synchronized(this) {
                    instance = LoginManager(context, token, flavor)
                }
            }
            return instance!!
        }

        /**
         * Drops the shared instance so the next getOrCreate builds a new one; TokenListener calls
         * this on failure code 700000.
         */
        @JvmStatic
        fun clearInstance() {
            instance = null
        }
    }

    /**
     * The first three members default to doing nothing and the rest must be implemented; on
     * success the order is onTokenReceived then onLoginFinished, and on failure it is
     * onLoginFailed then onLoginFinished.
     */
    interface LoginCallback {
        fun onLayoutReady(view: RelativeLayout) {}
        fun onSwitchClick() {}
        fun onCheckboxRequired() {}
        fun onLoginFailed(code: String?, message: String?)
        fun onLoginFinished()
        fun onTokenReceived(token: String)
        fun onLoginStarted()
    }

    inner class TokenListener(private val context: Context) : TokenResultListener {
        /**
         * Every path except code 700000 ends by quitting the login page and calling
         * onLoginFinished, even when parsing throws, in which case onLoginFailed is skipped.
         */
        override fun onTokenFailed(result: String?) {
            LogUtils.log(TAG, "TokenResultListener onTokenFailed($result)")
            try {
                val tokenRet = gson.fromJson<TokenRet>(result, TokenRet::class.java)
                var errMsg: String? = null
                // Codes not listed leave errMsg null, so onLoginFailed gets the code with a null
                // message; for example, 600015 yields onLoginFailed("600015", its message) before
                // the page closes.
                when (tokenRet.code) {
                    "600002", "600011", "600021" ->
                        errMsg = "一键登录失败，请尝试其他登录方式。"
                    "600005" ->
                        errMsg = "手机终端不安全，请尝试其他登录方式。"
                    "600007" ->
                        errMsg = "未检测到SIM卡，请检查后重试。"
                    "600008" ->
                        errMsg = "蜂窝网络未开启，请开启后重试。"
                    "700000" -> {
                        // Resets the singleton and finishes every activity on the stack, returning
                        // before onLoginFailed, quitLoginPage and onLoginFinished can run.
                        clearInstance()
                        ActivityStack.getInstance().finishAllActivities()
                        return
                    }
                    "600015" -> errMsg = "接口超时,请切换其他登录方式"
                }
                callback?.onLoginFailed(tokenRet.code, errMsg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            authHelper?.quitLoginPage()
            callback?.onLoginFinished()
        }

        /**
         * Only code 600000 yields a token; 600001 returns at once and leaves the login page open,
         * while every other path, including a parse failure, reaches quitLoginPage below.
         */
        override fun onTokenSuccess(result: String?) {
            LogUtils.log(TAG, "TokenResultListener onTokenSuccess")
            try {
                val tokenRet = gson.fromJson<TokenRet>(result, TokenRet::class.java)

                when (tokenRet.code) {
                    "600000" -> {
                        val token = tokenRet.token
                        callback?.onTokenReceived(token)
                        callback?.onLoginFinished()
                    }
                    "600001" -> return
                    "600024" -> {
                        //再次请求登录token
                        authHelper?.getLoginToken(context, 5000)
                    }
                    else -> {
                        // Unlisted codes pass the raw result JSON as the message rather than a
                        // user-facing text.
                        callback?.onLoginFailed(tokenRet.code, result)
                        callback?.onLoginFinished()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            authHelper?.quitLoginPage()
        }
    }

    /**
     * [topMarginDp] is the view's top margin; the view is 50dp tall and horizontally centred.
     */
    private fun createOtherLoginView(context: Context, topMarginDp: Float): View {
        // Clicks are not handled here; configAuthUi wraps this view in an AuthRegisterViewConfig
        // whose custom interface forwards them to onSwitchMsgClick.
        return TextView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                AppUtils.dp2px(context, 50f)
            ).apply {
                // With the 470 passed from configAuthUi, the top edge sits 470dp down, and dp2px
                // turns both that margin and the 50dp height into pixels for the current density.
                setMargins(0, AppUtils.dp2px(context, topMarginDp), 0, 0)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            text = "其他登录方式"
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }
    }

    /**
     * Call this once a LoginCallback is ready; onLoginStarted fires synchronously after the SDK is
     * configured and before the environment check starts, and calling again replaces the stored
     * helper and callback.
     */
    fun startLogin(listener: LoginCallback) {
        // The same tokenListener is registered both here and through setAuthListener, and
        // setAuthSDKInfo receives the token held since construction.
        val phoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, tokenListener)
        phoneNumberAuthHelper.apply {
            setAuthSDKInfo(token)
            setAuthListener(tokenListener)
        }
        configAuthUi(phoneNumberAuthHelper)
        // Helper and callback are stored before the environment check starts and before the click
        // listener is installed, so those paths find them set.
        authHelper = phoneNumberAuthHelper
        callback = listener
        listener.onLoginStarted()
        authHelper?.checkEnvAvailable(2)
        authHelper
            ?.setUIClickListener { code, context, jsonString ->
                var jsonObj: JSONObject?
                try {
                    // An empty string gives null and malformed JSON gives an empty object, for
                    // which optBoolean("isChecked") reads false; for example, {"isChecked":false}
                    // on code 700002 triggers onCheckboxRequired.
                    jsonObj = if (!TextUtils.isEmpty(jsonString)) {
                        JSONObject(jsonString) //JSON格式字符串
                    } else null
                } catch (e: JSONException) {
                    jsonObj = JSONObject()
                }
                // Code 700000 closes the page and finishes the activity the SDK passed in, whose
                // context shadows the field; 700001 and 700006 are ignored, and only 700002
                // reaches the callback.
                when (code) {
                    "700000" -> {
                        authHelper?.quitLoginPage()
                        ActivityStack.getInstance().finishActivity(context)
                    }
                    "700001", "700006" -> {}
                    "700002" -> {
                        //通过jsonObj获取checkbox的状态，未选中时通知回调
                        if (!jsonObj!!.optBoolean("isChecked")) {
                            callback?.onCheckboxRequired()
                        }
                    }
                    "700003" -> {
                        val isChecked = jsonObj!!.optBoolean("isChecked")
                    }
                    "700004" -> {
                        val protocolName = jsonObj!!.optString("name")
                        val protocolUrl = jsonObj.optString("url")
                    }
                }
            }
    }

    /**
     * Removing earlier XML and view configs first keeps repeated startLogin calls from stacking
     * duplicate custom views on the page.
     */
    private fun configAuthUi(phoneNumberAuthHelper: PhoneNumberAuthHelper?) {
        phoneNumberAuthHelper?.removeAuthRegisterXmlConfig()
        phoneNumberAuthHelper?.removeAuthRegisterViewConfig()
        phoneNumberAuthHelper?.addAuthRegistViewConfig(
            "switch_msg", AuthRegisterViewConfig.Builder()
                .setView(createOtherLoginView(context, 470f))
                .setRootViewId(0)
                .setCustomInterface {
                    onSwitchMsgClick(it)
                }
                .build()
        )
        // When the SDK creates the custom layout, its fly_container RelativeLayout is handed to
        // onLayoutReady so the caller can fill it; callback is read at that moment, not at
        // configuration time.
        phoneNumberAuthHelper?.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.authsdk_widget_custom_layout, object : AbstractPnsViewDelegate() {
                    @SuppressLint("ResourceType")
                    override fun onViewCreated(view: View) {
                        val flContainer = view.findViewById<RelativeLayout>(R.id.fly_container)
                        callback?.onLayoutReady(flContainer)
                    }
                }
                ).build()
        )
        // The logo is looked up at runtime by the name app_logo in mipmap; the login button shows
        // blank text in a transparent colour, so its visible look comes from the
        // btn_background_login_trans background.
        val builder = AuthUIConfig.Builder()
            .setNavHidden(true)
            .setStatusBarColor(Color.TRANSPARENT)
            .setLightColor(true)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .setLogoImgDrawable(AppCompatResources.getDrawable(context,
                context.resources.getIdentifier("app_logo", "mipmap", context.packageName)))
            .setLogoWidth(75)
            .setLogoHeight(75)
            .setLogoOffsetY(130)
            .setLogoScaleType(ImageView.ScaleType.FIT_START)
            .setSloganText(context.getString(R.string.app_name))
            .setSloganTextSizeDp(24)
            .setSloganOffsetY(210)
            .setSloganTextColor(Color.WHITE)
            .setNumberColor(Color.WHITE)
            .setNumberSizeDp(23)
            .setNumFieldOffsetY(345)
            .setLogBtnTextColor(Color.TRANSPARENT)
            .setLogBtnBackgroundPath("btn_background_login_trans")
            .setLogBtnOffsetY(400)
            .setLogBtnText("    ")
            .setLogBtnHeight(45)
            .setLogBtnTextSizeDp(15)
            .setLogBtnToastHidden(true)
            .setSwitchAccHidden(true)
            .setCheckboxHidden(false)
            .setUncheckedImgPath("xy_checkbox_n")
            .setCheckedImgPath("xy_checkbox_p")
            .setPrivacyState(false)
            .setPrivacyOffsetY_B(50)
            .setPrivacyBefore("我已阅读、理解并同意")
            .setAppPrivacyColor(Color.parseColor("#aaffffff"), Color.parseColor("#7FB8FF"))
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setAppPrivacyOne("《用户协议》", "UserProtocolUrl")
            .setAppPrivacyTwo("《隐私政策》", "PrivacyPolicyUrl")
            .setProtocolAction("com.aliqin.mytel.protocolWeb")
            .setPackageName(AppUtils.getPackageName(context))
            .setWebNavColor(Color.parseColor("#aaffffff"))
            .setWebNavTextColor(Color.parseColor("#333333"))
            .setWebNavReturnImgPath("ic_back_black")
            .setPrivacyAlertIsNeedShow(true)
            .setPrivacyAlertIsNeedAutoLogin(true)
            .setPrivacyAlertAlignment(Gravity.CENTER)
            .setPrivacyAlertBackgroundColor(Color.WHITE)
            .setPrivacyAlertCornerRadiusArray(intArrayOf(10, 10, 10, 10))
            .setPrivacyAlertWidth(280)
            .setPrivacyAlertHeight(200)
            .setPrivacyAlertTitleTextSize(15)
            .setPrivacyAlertTitleColor(Color.parseColor("#333333"))
            .setPrivacyAlertContentTextSize(14)
            .setPrivacyAlertContentColor(Color.parseColor("#81BCFF"))
            .setPrivacyAlertContentBaseColor(Color.parseColor("#333333"))
            .setPrivacyAlertContentHorizontalMargin(25)
            .setPrivacyAlertContentVerticalMargin(10)
            .setPrivacyAlertBtnBackgroundImgPath("btn_background_login_dialog")
            .setPrivacyAlertBtnTextColor(Color.WHITE)
            .setPrivacyAlertBtnTextSize(15)
            .setPrivacyAlertBtnHeigth(35)
            .setPrivacyAlertBtnWidth(150)

        // For the shenquan flavor the second privacy colour is overridden; the returned builder is
        // dropped, so this depends on the setter changing builder in place before create() below.
        if (TextUtils.equals("shenquan", flavor)) {
            builder
                .setAppPrivacyColor(Color.parseColor("#aaffffff"), Color.parseColor("#967DFF"))
        }

        phoneNumberAuthHelper?.setAuthUIConfig(builder.create())
    }

    /**
     * The context argument is unused; the click only forwards to onSwitchClick on the current
     * callback.
     */
    private fun onSwitchMsgClick(context: Context) {
        callback?.onSwitchClick()
    }
}
