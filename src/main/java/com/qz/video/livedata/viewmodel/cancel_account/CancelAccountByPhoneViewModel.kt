/*
 * Adds an SMS check in front of account cancellation. sendSmsCode requests a code and, when the
 * response carries an entity, starts a countdown and publishes the entity through smsLiveData.
 * verifySmsCode checks the entered code and, on a non-null result, calls the inherited
 * cancelAccount, so the final outcome arrives in cancelResult. The countdown reports to the
 * callback set by setCountdownCallback, and its subscription is kept so onCleared can dispose of
 * it. setLoading should be called before any request, because the loading view is captured when
 * each request's observer is created.
 */
package com.qz.video.livedata.viewmodel.cancel_account

import androidx.lifecycle.MutableLiveData
import app.common.base.callback.sms.CountdownCallback
import com.air.combine.R
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.observer.ListResponseObserver
import com.lorvedor.sdk.network.response.BaseResponse
import com.brivatix.common.util.Logger
import com.brivatix.common.util.TimerUtil
import com.furo.network.bean.SMSEntity
import com.furo.network.bean.SMSVerifyEntity
import com.furo.network.repository.enums.SMSType
import com.furo.network.repository.sms.SmsRepository
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CancelAccountByPhoneViewModel : CancelAccountByIDViewModel() {

    private var countdownDisposable: Disposable? = null// 保存订阅对象，用于在页面销毁时取消订阅
    val smsLiveData = MutableLiveData<SMSEntity>()
    /**
     * Null until setCountdownCallback runs; while it is null the countdown still runs, but no
     * events reach the UI.
     */
    private var smsCallback: CountdownCallback?=null
    private fun startCountdown() {
        // Passes 60 and 1 with seconds as the unit to TimerUtil.countdown; each emitted value is
        // forwarded as text to the callback's onTick.
        TimerUtil.countdown(60L, 1L, TimeUnit.SECONDS, object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                // Keeping the disposable lets onCleared stop the timer, so it does not keep
                // calling back after the ViewModel is cleared.
                countdownDisposable = d
                smsCallback?.onStart()
            }

            override fun onNext(t: Long) {
                onTick(t)
            }

            private fun onTick(t: Long) {
                smsCallback?.onTick(t.toString())
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
                smsCallback?.onFinish()
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // 在 ViewModel 销毁时取消订阅
        countdownDisposable?.dispose()
    }

    fun sendSmsCode(phone: String,countryCode: String) {
        SmsRepository.sendSms(countryCode, phone, SMSType.FORGET_PASSWORD).subscribe(object :
            ListResponseObserver<SMSEntity>(loadingView) {
            override fun onSuccess(entity: SMSEntity?) {
                entity?.apply {
                    // The countdown starts only when a non-null entity comes back; a null entity
                    // shows the generic failure text and publishes nothing.
                    startCountdown()
                    val format = EVBaseNetworkClient.context.getString(R.string.verify_code_send)
                    // The toast text is the verify_code_send string with the raw phone number
                    // appended to it.
                    Logger.showToastText(EVBaseNetworkClient.context, format + phone)
                    smsLiveData.value = entity
                } ?: Logger.showToastText(EVBaseNetworkClient.context, "获取验证码失败，请稍后重试")
            }

            override fun onFail(response: BaseResponse<SMSEntity>?) {
                response?.apply {
                    // Two server codes map to dedicated messages; any other code shows the server
                    // message, or the generic failure text when that message is null or empty. A
                    // null response also shows the generic text.
                    when (this.code) {
                        "E_SMS_INTERVAL" -> Logger.showToast(EVBaseNetworkClient.context, R.string.msg_get_sms_duration_too_short)
                        "E_SMS_SERVICE" -> Logger.showToast(EVBaseNetworkClient.context, R.string.msg_server_exception_retry)
                        else -> {
                            Logger.showToastText(
                                EVBaseNetworkClient.context,
                                if (message.isNullOrEmpty()) "获取验证码失败，请稍后重试" else message
                            )
                        }
                    }
                } ?: Logger.showToastText(EVBaseNetworkClient.context, "获取验证码失败，请稍后重试")
            }

            override fun onOtherError(e: Throwable) {
                Logger.showToastText(EVBaseNetworkClient.context, "获取验证码失败，请稍后重试")
            }
        })
    }

    fun verifySmsCode(id: Int, smsCode: String) {
        SmsRepository.verifySmsCode(id, smsCode, "phone").subscribe(object :
            ListResponseObserver<SMSVerifyEntity>(loadingView) {
            override fun onSuccess(entity: SMSVerifyEntity?) {
                // Cancellation starts only after a non-null verification result; it reuses the
                // same loadingView, and its outcome goes to cancelResult.
                entity?.apply {
                    cancelAccount()
                } ?: Logger.showToast(EVBaseNetworkClient.context, R.string.msg_verify_failed)
            }

            override fun onFail(response: BaseResponse<SMSVerifyEntity>?) {
                val message = response?.message
                if (message.isNullOrEmpty()) {
                    Logger.showToast(EVBaseNetworkClient.context, R.string.msg_verify_failed)
                } else {
                    Logger.showToastText(EVBaseNetworkClient.context, message)
                }
            }

            override fun onOtherError(e: Throwable) {
                Logger.showToastText(EVBaseNetworkClient.context, "请求失败，请稍后重试")
            }
        })
    }

    /**
     * Replaces any earlier callback; a countdown already running reports to the new one from its
     * next event, because smsCallback is read on every event.
     */
    fun setCountdownCallback(callback: CountdownCallback) {
        smsCallback = callback
    }
}
