package com.scqj.datalayer_public_related.net.jetpack

/**
 * What launchRequest's onError receives: the failure's message (null when there is none) and
 * the failure itself.
 */
class ResponseThrowable(val errorMsg: String?, cause: Throwable) : Exception(errorMsg, cause)
