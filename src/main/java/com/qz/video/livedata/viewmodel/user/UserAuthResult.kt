/*
 * The result keeps the server's full response, status included, for observers to inspect.
 */
package com.qz.video.livedata.viewmodel.user

import com.furo.network.response.UserAuthEntity
import com.lorvedor.sdk.network.response.BaseResponse

/**
 * States of UserAuthViewModel: the auth was bound.
 */
sealed class UserAuthResult {
    class Bound(val response: BaseResponse<UserAuthEntity>) : UserAuthResult()
}
