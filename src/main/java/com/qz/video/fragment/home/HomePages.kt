/*
 * Helpers shared by the home pages: PageObserver hands a successful result to a lambda, and
 * openRoomOrUser chooses between a live room and a user page.
 */
package com.qz.video.fragment.home

import android.app.Activity
import com.lorvedor.module.livestudio.LiveStudioManager
import com.qz.video.utils.ToastObserver
import com.qz.video.utils.UserBadgeUtils

/** Shows a page's list when it arrives; a failure is toasted as ToastObserver does. */
class PageObserver<T>(activity: Activity, private val show: (T) -> Unit) : ToastObserver<T>(activity) {
    override fun onSuccess(t: T) = show(t)
}

/** Opens the live room [vid] when there is one, else the page of the user [name]. */
fun openRoomOrUser(activity: Activity, vid: String?, name: String?) {
    // An empty vid counts as no room.
    if (vid.isNullOrEmpty()) UserBadgeUtils.openUserCenter(activity, name) else LiveStudioManager.watchLiveRoom(activity, vid)
}
