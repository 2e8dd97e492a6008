/*
 * Both calls emit the whole BaseResponse carrying a CheckPasswordEntity instead of unwrapping it,
 * so callers read the reply's status themselves.
 */
package com.furo.network.repository.gateway

import com.furo.network.api.AccountApi
import com.furo.network.bean.CheckPasswordEntity
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import com.lorvedor.sdk.network.response.BaseResponse
import io.reactivex.Observable

/**
 * The phone log-in password of the signed-in user. Streams run on io and deliver on main.
 */
object PasswordRepository {
    /**
     * Fetched from the shared client on every access.
     */
    private val api: AccountApi
        get() = EVBaseNetworkClient.getInstance().create(AccountApi::class.java)

    @JvmStatic
    fun initPassword(password: String): Observable<BaseResponse<CheckPasswordEntity>> =
        api.initPassword(password).compose(ResponseTransformers.ioMain())

    /**
     * Takes no arguments, so the answer concerns the current session's account.
     */
    @JvmStatic
    fun checkPassword(): Observable<BaseResponse<CheckPasswordEntity>> =
        api.checkPassword().compose(ResponseTransformers.ioMain())
}
