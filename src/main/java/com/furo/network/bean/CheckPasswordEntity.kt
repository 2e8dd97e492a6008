/*
 * This holds a single flag, which stays false when the reply omits init.
 */
package com.furo.network.bean

/**
 * Whether the user's phone log-in password is set (init).
 */
class CheckPasswordEntity {
    var init: Boolean = false
}
