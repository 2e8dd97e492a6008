/*
 * Calls requestLogin with a phone quick-login map against a local Backend. It checks the result
 * code, the user that gets loaded and whether any toast appears. quickLogin wraps the call so that
 * a successful first callback starts SplashModel's user load, and that load reaches the second
 * callback.
 */
package com.qz.video.activity_new.utils

import com.furo.network.response.UserInfoEntity
import com.qz.video.app.YZBApplication
import com.qz.video.livedata.viewmodel.SplashModel
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RequestLoginTest {
    private val backend = Backend()

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() = backend.stop()

    private fun quickLogin(phone: String, onResult: (Boolean, Int) -> Unit, onUser: (UserInfoEntity) -> Unit) =
        requestLogin(YZBApplication.getApp(), hashMapOf(
            "auth.authType" to "PHONE", "auth.phoneAuthType" to "QUICK", "auth.accessToken" to "quick:$phone"
        ), true, { ok, code, _ ->
            onResult(ok, code)
            // The user info is loaded only after a successful login, and onUser receives the user
            // from that load.
            if (ok) SplashModel().loadUserInfo()
        }, onUser, isQuickLogin = true)

    @Test
    fun userLoadedAfterLoginReachesSecondCallback() {
        backend.state.addAccount("40001", "13900000501", "nick")
        var user: UserInfoEntity? = null
        // -2 marks the callback as not yet called, since 0 is the success code.
        var code = -2
        quickLogin("13900000501", { _, c -> code = c }, { user = it })
        await { user != null }
        assertEquals(0, code)
        assertEquals("40001", user!!.name)
        assertEquals("40001", YZBApplication.getUser()!!.name)
    }

    @Test
    fun unknownPhoneAnswers19300WithoutToast() {
        var code = -2
        quickLogin("13900000599", { _, c -> code = c }, {})
        await { code != -2 }
        // An unknown phone ends with code 19300 and no toast at all.
        assertEquals(19300, code)
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
