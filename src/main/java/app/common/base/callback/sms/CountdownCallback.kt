/*
 * Receives a countdown's events: one start, then ticks with the remaining seconds, then one
 * finish.
 */
package app.common.base.callback.sms

/**
 * Follows the resend countdown after an SMS code was sent.
 */
interface CountdownCallback {
    fun onStart()

    /** remaining: seconds left, as text. */
    fun onTick(remaining: String)

    fun onFinish()
}
