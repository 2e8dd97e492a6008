/*
 * setState uses tryEmit, which never suspends, so it can be called from plain code. With no
 * collector the value still lands in the replay slot. handleIntent is the hook subclasses
 * override, and sendIntent calls it directly on the caller's thread.
 */
package com.scqj.datalayer_public_related.net.jetpack

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * MVI base: screens send intents (sendIntent -> handleIntent), the view model publishes states
 * (setState) that screens collect from stateFlow(); the latest state is replayed to a new
 * collector. launchRequest runs a suspending request in viewModelScope (main thread) and hands
 * its result or failure to the callbacks there.
 */
open class BaseViewModel : ViewModel() {

    private val state = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 16)

    fun stateFlow(): SharedFlow<Any> = state

    /** Hands each state (the latest first) to [observer] on the main thread while [owner] lives. */
    fun observeState(owner: LifecycleOwner, observer: Observer<Any>) {
        // Collects in the owner's lifecycleScope, so delivery goes on while the owner is stopped
        // and ends only when it is destroyed.
        owner.lifecycleScope.launch { state.collect { observer.onChanged(it) } }
    }

    fun setState(state: Any) {
        this.state.tryEmit(state)
    }

    fun sendIntent(intent: MVIIntent) {
        handleIntent(intent)
    }

    protected open fun handleIntent(intent: MVIIntent) {
    }

    fun <T> launchRequest(
        block: suspend () -> T,
        onSuccess: (T) -> Unit,
        onError: (ResponseThrowable) -> Unit = {}
    ) = viewModelScope.launch {
        val result = try {
            block()
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled request, for example when the view model is cleared,
            // ends quietly instead of reaching onError.
            throw e
        } catch (e: Throwable) {
            onError(ResponseThrowable(e.message, e))
            return@launch
        }
        // Outside the try, so an exception thrown by onSuccess is not passed to onError.
        onSuccess(result)
    }
}
