/*
 * Checks a password against one anchored regex whose two lookaheads each require a letter and a
 * digit somewhere.
 */
package com.qz.video.utils

/** A log-in password: 6 to 20 letters and digits, with at least one of each. */
object PasswordValidator {
    private val PATTERN = Regex("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}$")

    @JvmStatic
    fun isValid(password: String): Boolean = PATTERN.matches(password)
}
