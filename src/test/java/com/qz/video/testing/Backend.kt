/*
 * Runs the backend server inside a Robolectric test and points the app's network client at it. It
 * also gives helpers that pump the main looper while replies come back on other threads. A test
 * calls start() first, may seed data through state, uses signIn() for a session and calls stop()
 * at the end.
 */
package com.qz.video.testing

import android.os.Looper
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.qz.video.activity_new.utils.requestLogin
import com.qz.video.app.YZBApplication
import com.qz.video.livedata.viewmodel.SplashModel
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** The backend stand-in on a free port of 127.0.0.1, with the app pointed at it. */
class Backend {
    val server = BackendServer()
    val state get() = server.state()

    fun start(): Backend {
        // Port 0 lets the server choose a free port. The port actually bound is returned and put
        // into the base URL, so every request in the test reaches this server.
        val port = server.start(0)
        EVBaseNetworkClient.setBaseUrl(YZBApplication.getApp(), "http://127.0.0.1:$port/")
        return this
    }

    fun stop() = server.stop()

    /** Signs in by quick log-in as the screens do, and waits for the stored user. */
    fun signIn(phone: String) {
        var done = false
        // The last callback sets done whatever the outcome, so signIn returns once the request has
        // finished, not only on success; the user info is loaded only when ok is true.
        requestLogin(YZBApplication.getApp(), mapOf(
            "auth.authType" to "PHONE", "auth.phoneAuthType" to "QUICK", "auth.accessToken" to "quick:$phone"
        ), true, { ok, _, _ -> if (ok) SplashModel().loadUserInfo() }, { done = true }, isQuickLogin = true)
        await { done }
    }
}

/** Runs the main looper until [condition] holds (replies arrive on other threads). */
fun await(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // Checks the condition once more after the loop, so a condition that became true on the last
    // pass still passes rather than timing out.
    assertTrue("timed out", condition())
}

/** Runs the main looper a little so late replies would land. */
fun settle() {
    repeat(30) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
