/*
 * Each requestCycleStatus call subscribes to HomeRepository.cycleStatus, which delivers on the
 * main thread, so onSuccess may set the LiveData value directly; the status changes only in
 * onSuccess.
 */
package com.furo.network.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.furo.network.repository.HomeRepository
import com.lorvedor.sdk.network.observer.ResponseObserver

/**
 * Whether the cycle (甜圈) is open for publishing; [cycleStatus] gets the server's answer to each
 * [requestCycleStatus].
 */
class CycleModel : ViewModel() {
    /**
     * The private mutable source behind cycleStatus, which exposes it read-only.
     */
    private val status = MutableLiveData<Boolean>()

    @JvmField
    val cycleStatus: LiveData<Boolean> = status

    fun requestCycleStatus() {
        HomeRepository.cycleStatus().subscribe(object : ResponseObserver<Boolean, Any>() {
            override fun onSuccess(t: Boolean) {
                status.value = t
            }
        })
    }
}
