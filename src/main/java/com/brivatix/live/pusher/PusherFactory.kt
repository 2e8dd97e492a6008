/*
 * Creates a new Pusher, which has no state, on each call.
 */
package com.brivatix.live.pusher

/** The stream pusher the live SDK is configured with. */
class Pusher

object PusherFactory {
    @JvmStatic
    fun create(): Pusher = Pusher()
}
