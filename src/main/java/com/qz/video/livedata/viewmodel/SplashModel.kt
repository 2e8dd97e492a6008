package com.qz.video.livedata.viewmodel

import androidx.lifecycle.ViewModel
import com.furo.bridge.utils.AppLocalConfig
import com.furo.network.repository.AccountRepository
import com.furo.network.response.UserInfoEntity
import com.lorvedor.sdk.network.observer.ResponseObserver

/**
 * Loads the signed-in user's profile after a log-in and stores it (AppLocalConfig, read through
 * YZBApplication.getUser()). Whoever waits for it (requestLogin's second callback) registers
 * with awaitUserInfo and is called, once, when the next load succeeds.
 */
class SplashModel : ViewModel() {

    fun loadUserInfo() {
        AccountRepository.userInfo().subscribe(object : ResponseObserver<UserInfoEntity, Any>() {
            override fun onSuccess(t: UserInfoEntity) {
                AppLocalConfig.saveUserInfo(t)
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
            val callbacks = synchronized(waiting) { waiting.toList().also { waiting.clear() } }
            callbacks.forEach { it(userInfo) }
        }
    }
}
