/*
 * Each call to requestLoginProblems issues the request again and posts a successful result, which
 * may be null, to the LiveData that getLoginProblems exposes read-only.
 */
package com.qz.video.livedata.viewmodel.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.furo.network.bean.login.LoginProblemWrapperEntity
import com.furo.network.repository.AccountRepository
import com.lorvedor.sdk.network.observer.ListResponseObserver

/**
 * The log-in help the server offers, loaded on request.
 */
class LoginViewModel : ViewModel() {
    private val loginProblems = MutableLiveData<LoginProblemWrapperEntity?>()

    fun getLoginProblems(): LiveData<LoginProblemWrapperEntity?> = loginProblems

    fun requestLoginProblems() {
        AccountRepository.loginProblems().subscribe(object : ListResponseObserver<LoginProblemWrapperEntity>() {
            override fun onSuccess(data: LoginProblemWrapperEntity?) {
                // Every success emits, even one equal to the last value, so observers react again
                // on each request.
                loginProblems.value = data
            }
        })
    }
}
