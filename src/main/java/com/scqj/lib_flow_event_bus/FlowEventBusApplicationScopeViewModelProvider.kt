/*
 * Holds one ViewModelStore for the whole process and never clears it. Each view model class is
 * therefore created once by the no-argument factory, and the same instance is returned on every
 * later call through either getter.
 */
package com.scqj.lib_flow_event_bus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/** View models that live as long as the app, so every screen reaches the same event bus. */
object FlowEventBusApplicationScopeViewModelProvider {
    private val store = ViewModelStore()
    private val provider = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())

    @JvmStatic
    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T = provider.get(modelClass)

    @JvmStatic
    fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T = getViewModel(modelClass)
}
