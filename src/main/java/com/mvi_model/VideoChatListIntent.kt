package com.mvi_model

import com.scqj.datalayer_public_related.net.jetpack.MVIIntent

/** What the video chat list screen asks of its view model. */
sealed class VideoChatListIntent : MVIIntent {
    /** Load the page [page] of hosts (0 is the first). */
    class LoadPage(val page: Int) : VideoChatListIntent()

    /** Check whether the user may start a video chat. */
    object CheckChatCondition : VideoChatListIntent()
}
