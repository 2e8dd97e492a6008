/*
 * Builds each call from AccountApi when it is needed and shapes the result in one of two ways.
 * login and loginProblems emit the whole BaseResponse for the caller to inspect. userInfo and
 * cancelAccount first pass through ResponseTransformers.unwrap, so they emit only the reply's
 * data.
 */
package com.furo.network.repository

import com.furo.network.api.AccountApi
import com.furo.network.bean.LoginEntity
import com.furo.network.bean.login.LoginProblemWrapperEntity
import com.furo.network.response.UserInfoEntity
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import com.lorvedor.sdk.network.response.BaseResponse
import io.reactivex.Observable

/**
 * Accounts and sessions. Every stream runs on io and delivers on the main thread.
 */
object AccountRepository {
    /**
     * A getter, not a stored field: each access asks the shared network client for the API again.
     */
    private val api: AccountApi
        get() = EVBaseNetworkClient.getInstance().create(AccountApi::class.java)

    /** Logs in with the given auth.* fields; the network client keeps the session it hands out. */
    fun login(params: Map<String, String>): Observable<BaseResponse<LoginEntity>> =
        api.login(params).compose(ResponseTransformers.ioMain())

    /** The signed-in user's profile. */
    fun userInfo(): Observable<UserInfoEntity> =
        api.userInfo().compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /** Deletes the signed-in account. */
    fun cancelAccount(): Observable<Any> =
        api.cancel().compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /**
     * Emits the whole reply, whose data holds the problem list and the third-account page.
     */
    fun loginProblems(): Observable<BaseResponse<LoginProblemWrapperEntity>> =
        api.loginProblems().compose(ResponseTransformers.ioMain())
}
