/*
 * A plain holder with defaults everywhere, so fields a source leaves unset read as null, 0 or
 * false. The attention page's recommendations set only name, nickname and logoUrl.
 */
package com.qz.video.fragment.youshou.data

/**
 * A followed anchor as the attention tab shows it: the live cover or the avatar, whether the
 * anchor is live (in the room vid) and to how many watchers, and whether the room is paid
 * (permission 7).
 */
class AttentionVideoData {
    var name: String? = null
    var vid: String? = null
    var nickname: String? = null
    var thumbUrl: String? = null
    var logoUrl: String? = null
    var permission: Int = 0
    var living: Boolean = false
    var watchCount: Int = 0
}
