package com.mvi_model

import com.furo.network.bean.SoloEntity
import com.qz.video.bean.PageBean

/** What the video chat list view model reports. */
sealed class VideoChatListState {
    /** A page of hosts; a failed load gives an empty page whose next is 0. */
    class PageLoaded(val pageBean: PageBean<SoloEntity>) : VideoChatListState()

    /** The user may start a video chat; a new instance each time, so each check is reported. */
    class ChatConditionChecked : VideoChatListState()
}
