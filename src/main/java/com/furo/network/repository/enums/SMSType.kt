/*
 * Renaming a constant changes what is sent: BIND_PHONE goes out as bind_phone.
 */
package com.furo.network.repository.enums

/**
 * What an SMS code is for; the server is told the lower-case name.
 */
enum class SMSType {
    BIND_PHONE,
    LOGIN,
    FORGET_PASSWORD,
    WITHDRAWAL;

    fun value(): String = name.lowercase()
}
