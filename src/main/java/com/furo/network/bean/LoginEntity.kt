/*
 * Both fields stay null when the reply omits them.
 */
package com.furo.network.bean

/**
 * The answer to a log-in: the account signed in and its session id.
 */
class LoginEntity {
    var name: String? = null
    var sessionid: String? = null
}
