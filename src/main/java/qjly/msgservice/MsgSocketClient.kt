/*
 * Keeps a list of handler functions for each channel name. subscribe appends to that list,
 * creating it on first use, and disconnect empties the whole map. One lazily built client is
 * shared through getInstance, and the top-level subscribeMessage is a shortcut to it.
 */
package qjly.msgservice

import zeus.PublishEvent
import zeus.Subscription
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** A message published on a channel the app subscribed to. */
class ChannelMessage(val mSubscription: Subscription, val mPublishEvent: PublishEvent)

/**
 * The app's link to the message service: which channels it listens on and who handles each.
 * Disconnecting (at log-out or on the log-in screen) drops every handler of the old session.
 */
class MsgSocketClient private constructor() {
    /**
     * The concurrent map and the copy-on-write lists let handlers be added from any thread while
     * another thread walks a list.
     */
    private val handlers = ConcurrentHashMap<String, CopyOnWriteArrayList<(ChannelMessage) -> Unit>>()

    fun subscribe(channel: String, onMessage: (ChannelMessage) -> Unit) {
        // Handlers are not deduplicated, so the same function added twice is kept twice.
        handlers.getOrPut(channel) { CopyOnWriteArrayList() }.add(onMessage)
    }

    fun disconnect() {
        handlers.clear()
    }

    companion object {
        private val client by lazy { MsgSocketClient() }

        @JvmStatic
        fun getInstance(): MsgSocketClient = client
    }
}

/** Listens on [channel] of the message service. */
fun subscribeMessage(channel: String, onMessage: (ChannelMessage) -> Unit) {
    MsgSocketClient.getInstance().subscribe(channel, onMessage)
}
