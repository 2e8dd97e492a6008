/*
 * A single request fetches the profile. ConfigHelper.load runs on the io scheduler, with
 * runCatching swallowing any failure, and then the result moves to the main thread, where the
 * observer saves the profile and hands it to every waiting callback. The callback list lives in
 * the companion, so all instances share it, and a lock on the list guards it.
 */
package com.qz.video.livedata.viewmodel

import androidx.lifecycle.ViewModel
import com.furo.bridge.utils.AppLocalConfig
import com.furo.network.repository.AccountRepository
import com.furo.network.response.UserInfoEntity
import com.lorvedor.sdk.network.observer.ResponseObserver
import com.qz.video.app.YZBApplication
import com.qz.video.utils.ConfigHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lib.core.base.prefs.AppPreferences

/**
 * Loads the signed-in user's profile after a log-in and stores it (AppLocalConfig, read through
 * YZBApplication.getUser(); the noble level under "NOBLE_LEVEL"), and with it the configuration
 * and gift catalogue the server serves this user (ConfigHelper). Whoever waits for it
 * (requestLogin's second callback) registers with awaitUserInfo and is called, once, when the
 * next load succeeds.
 */
class SplashModel : ViewModel() {

    fun loadUserInfo() {
        // This uses observeOn, not subscribeOn, so only the steps after it move threads. The
        // config load runs on io for each item before the item reaches the main thread.
        AccountRepository.userInfo().observeOn(Schedulers.io())
            .doOnNext { runCatching { ConfigHelper().load(YZBApplication.getApp(), "") } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<UserInfoEntity, Any>() {
            override fun onSuccess(t: UserInfoEntity) {
                AppLocalConfig.saveUserInfo(t)
                AppPreferences.getDefault().putInt("NOBLE_LEVEL", t.nobleLevel)
                deliver(t)
            }
        })
    }

    companion object {
        private val waiting = mutableListOf<(UserInfoEntity) -> Unit>()

        /** Calls [onUserInfo] with the user the next successful loadUserInfo() stores. */
        fun awaitUserInfo(onUserInfo: (UserInfoEntity) -> Unit) {
            synchronized(waiting) { waiting.add(onUserInfo) }
        }

        private fun deliver(userInfo: UserInfoEntity) {
            // The list is copied and emptied inside the lock, and the callbacks run outside it. So
            // each callback fires once, and a callback that calls awaitUserInfo again neither
            // deadlocks nor modifies the list mid-loop; its new registration waits for the next
            // load.
            val callbacks = synchronized(waiting) { waiting.toList().also { waiting.clear() } }
            callbacks.forEach { it(userInfo) }
        }
    }
}
