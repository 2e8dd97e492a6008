/*
 * Wraps AccountRepository.login in three levels. requestLogin reports the raw result and registers
 * a user-info waiter. login chains a successful log-in into SplashModel().loadUserInfo() and
 * reports success only once the user arrives. loginFromScreen adds the log-in screen's follow-up:
 * the LoginSuccessEvent post or registration. Failures are reported as a numeric code, with -1 for
 * anything that is not a server answer.
 */
package com.qz.video.activity_new.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.furo.network.bean.LoginEntity
import com.furo.network.repository.AccountRepository
import com.furo.network.response.UserInfoEntity
import com.lorvedor.sdk.network.observer.ListResponseObserver
import com.lorvedor.sdk.network.response.BaseResponse
import com.qz.video.livedata.viewmodel.SplashModel
import com.qz.video.mvp.activity.NewRegisterActivity
import com.qz.video.mvp.event.LoginSuccessEvent
import com.scqj.lib_flow_event_bus.EventBusCore
import com.scqj.lib_flow_event_bus.FlowEventBusApplicationScopeViewModelProvider

/**
 * Logs in with the auth.* fields in [params] (auth.authType PHONE/NAME, auth.phoneAuthType,
 * auth.accessToken, auth.token ...). [onResult] gets (success, server code as a number, -1 when
 * the server was not reached, and the log-in answer). After a success the caller loads the
 * user with SplashModel.loadUserInfo(); [onUserInfo] then receives the user it stores.
 * [showToast] toasts a failure's message, except the unknown-phone code 19300 of a quick
 * log-in, which the caller answers by opening registration.
 */
fun requestLogin(
    context: Context,
    params: Map<String, String>,
    showToast: Boolean,
    onResult: (Boolean, Int, LoginEntity?) -> Unit,
    onUserInfo: (UserInfoEntity) -> Unit,
    isQuickLogin: Boolean = false
) {
    // The application context outlives the calling screen, so the toast in onFail needs no live
    // activity.
    val appContext = context.applicationContext
    AccountRepository.login(params).subscribe(object : ListResponseObserver<LoginEntity>() {
        override fun onSuccess(data: LoginEntity?) {
            // The waiter is registered before onResult, because login starts the user load inside
            // onResult; the load therefore cannot finish before onUserInfo is waiting.
            SplashModel.awaitUserInfo(onUserInfo)
            onResult(true, 0, data)
        }

        override fun onFail(response: BaseResponse<LoginEntity>?) {
            // A null response or a non-numeric code gives -1; for example, "19300" becomes 19300
            // and "abc" becomes -1.
            val code = response?.code?.toIntOrNull() ?: -1
            // A toast needs showToast, a non-empty message, and not the 19300 code on a quick
            // log-in; a plain log-in with 19300 still toasts.
            if (showToast && !(isQuickLogin && code == 19300) && !response?.message.isNullOrEmpty()) {
                Toast.makeText(appContext, response?.message, Toast.LENGTH_SHORT).show()
            }
            onResult(false, code, null)
        }

        override fun onOtherError(e: Throwable) {
            // Exceptions are folded into -1 and null, the same as an unreadable code.
            onResult(false, -1, null)
        }
    })
}

/**
 * Logs in and loads the user: [onResult] gets (true, 0, answer) once the new user is stored,
 * or (false, code, null) when the log-in fails.
 */
fun login(
    context: Context,
    params: Map<String, String>,
    showToast: Boolean,
    onResult: (Boolean, Int, LoginEntity?) -> Unit
) {
    // Captured by both lambdas: set when the log-in answers and read when the user arrives, so the
    // final success carries the log-in answer.
    var loginEntity: LoginEntity? = null
    requestLogin(context, params, showToast, { success, code, entity ->
        loginEntity = entity
        // On success, onResult is held back until onUserInfo fires; a failure is reported at once
        // with a null entity.
        if (success) SplashModel().loadUserInfo() else onResult(false, code, entity)
    }, { onResult(true, 0, loginEntity) })
}

/**
 * Logs in from a log-in screen: once the user is loaded, [onLoggedIn] runs and LoginSuccessEvent is
 * posted (the entrance then closes the log-in screens and opens Home); a phone with no account
 * (19300) opens registration, as on the one-tap path. Other failures show the server's message.
 */
fun loginFromScreen(activity: Activity, params: Map<String, String>, onLoggedIn: () -> Unit = {}) {
    // showToast is true and isQuickLogin keeps its false default, so even a 19300 failure shows
    // its message before registration opens.
    login(activity, params, true) { success, code, _ ->
        if (success) {
            // Runs before the event is posted, so the caller's own step happens before the
            // entrance reacts.
            onLoggedIn()
            // Posted with no delay under the event class's name.
            FlowEventBusApplicationScopeViewModelProvider.getViewModel(EventBusCore::class.java)
                .postEvent(LoginSuccessEvent::class.java.name, LoginSuccessEvent(), 0L)
        } else if (code == 19300) {
            // Only code 19300 leads anywhere; every other failure ends with the toast.
            activity.startActivity(
                Intent(activity, NewRegisterActivity::class.java).setAction(NewRegisterActivity.ACTION_GO_REGISTER)
            )
        }
    }
}
