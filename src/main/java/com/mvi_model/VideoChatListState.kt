package com.mvi_model

import com.furo.network.bean.SoloEntity
import com.qz.video.bean.PageBean

/** What the video chat list view model reports. */
sealed class VideoChatListState {
    /** A page of hosts. */
    class PageLoaded(val pageBean: PageBean<SoloEntity>) : VideoChatListState()

    /** A page did not load (the failure is toasted); the rows shown stay. */
    class LoadFailed : VideoChatListState()

    /** The user may start a video chat; a new instance each time, so each check is reported. */
    class ChatConditionChecked : VideoChatListState()
}
