/*
 * Caches the tab entry for the view model's lifetime: the requested flag keeps repeat calls from
 * asking the server again, and onFinish clears the flag when no entry arrived. For example, if the
 * first request fails, the value stays null, requested turns false, and the next call sends a new
 * request.
 */
package com.furo.network.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.furo.network.bean.MainTabFragmentEntry
import com.furo.network.repository.HomeRepository
import com.lorvedor.sdk.network.observer.ResponseObserver

/**
 * The tabs of the main pages. The first call to [getMainTabEntry] asks the server; the entry
 * arrives in the returned LiveData and stays there for every page of the activity.
 */
class MainTabModel : ViewModel() {
    private val mainTabEntry = MutableLiveData<MainTabFragmentEntry>()
    private var requested = false

    /**
     * Returns the same LiveData on every call, so an observer registered before the reply still
     * receives the entry when onSuccess sets it.
     */
    fun getMainTabEntry(): LiveData<MainTabFragmentEntry> {
        if (!requested) {
            requested = true
            HomeRepository.mainTabs().subscribe(object : ResponseObserver<MainTabFragmentEntry, Any>() {
                override fun onSuccess(t: MainTabFragmentEntry) {
                    mainTabEntry.value = t
                }

                override fun onFinish() {
                    super.onFinish()
                    // a later call asks again when this one brought nothing
                    if (mainTabEntry.value == null) requested = false
                }
            })
        }
        return mainTabEntry
    }
}
