/*
 * Each event name owns two shared flows, one without replay and one that replays the last value.
 * They are created lazily and kept for the life of the bus. Posting emits to both on the view
 * model's scope after an optional delay. Observing collects one of them in the owner's lifecycle
 * scope, so the collection ends when that scope does.
 */
package com.scqj.lib_flow_event_bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Events by name over shared flows. A sticky event is replayed to later observers until removed;
 * a plain one reaches only those observing when it is posted.
 */
class EventBusCore : ViewModel() {
    private val events = ConcurrentHashMap<String, MutableSharedFlow<Any>>()
    private val stickyEvents = ConcurrentHashMap<String, MutableSharedFlow<Any>>()

    private fun flowOf(name: String, sticky: Boolean): MutableSharedFlow<Any> {
        val map = if (sticky) stickyEvents else events
        return map.getOrPut(name) {
            // replay 1 keeps only the latest sticky value. The unbounded extra buffer lets emit
            // return without waiting for slow collectors.
            MutableSharedFlow(replay = if (sticky) 1 else 0, extraBufferCapacity = Int.MAX_VALUE)
        }
    }

    /**
     * [onReceived] runs on [dispatcher] while the owner is at least [minState]; observing stops
     * when the owner is destroyed.
     */
    fun <T : Any> observeEvent(
        owner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        isSticky: Boolean,
        onReceived: (T) -> Unit
    ) {
        owner.lifecycleScope.launch(dispatcher) {
            flowOf(eventName, isSticky).collect { value ->
                @Suppress("UNCHECKED_CAST")
                if (minState == Lifecycle.State.DESTROYED) {
                    // DESTROYED as the minimum state means no lifecycle gate: values are delivered
                    // as they arrive, even while the owner is stopped.
                    onReceived(value as T)
                } else {
                    // Otherwise collection suspends until the owner reaches minState, and later
                    // values wait in the flow's buffer meanwhile.
                    owner.lifecycle.whenStateAtLeast(minState) { onReceived(value as T) }
                }
            }
        }
    }

    fun postEvent(eventName: String, value: Any, delayMillis: Long) {
        // Both flows of the name get the value, creating either one if absent. A later sticky
        // observer of the name therefore replays it.
        listOf(flowOf(eventName, false), flowOf(eventName, true)).forEach { flow ->
            viewModelScope.launch {
                // Each emit runs in its own coroutine, so the caller returns at once, even with
                // delayMillis 0.
                delay(delayMillis)
                flow.emit(value)
            }
        }
    }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun removeStickyEvent(eventName: String) {
        // Clears only the replayed value; observers already collecting keep collecting.
        stickyEvents[eventName]?.resetReplayCache()
    }
}
