/*
 * Keeps no state: each checkPermission call starts its own request, and the callback runs on the
 * main thread because HomeRepository delivers there.
 */
package com.furo.network.model

import androidx.lifecycle.ViewModel
import com.furo.network.bean.SuperTakePermessionBean
import com.furo.network.repository.HomeRepository
import com.lorvedor.sdk.network.observer.ResponseObserver

/**
 * The super-post permission: each [checkPermission] asks the server and hands the answer to its
 * callback (nothing when the request fails).
 */
class SuperTakeModel : ViewModel() {

    /**
     * Several calls produce several callbacks, one for each successful reply.
     */
    fun checkPermission(callback: (SuperTakePermessionBean) -> Unit) {
        HomeRepository.superTakePermission().subscribe(object : ResponseObserver<SuperTakePermessionBean, Any>() {
            override fun onSuccess(t: SuperTakePermessionBean) {
                callback(t)
            }
        })
    }
}
