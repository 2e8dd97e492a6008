/*
 * A mutable holder for one entry in HomeRepository.hotVideos pages. Counts start at 0 and flags at
 * false, so a field the reply omits reads as neither living nor PK.
 */
package com.furo.network.response

/**
 * A live room or a playback as the hot list shows it.
 */
class VideoInfo {
    var vid: String? = null
    var name: String? = null
    var nickName: String? = null
    var title: String? = null
    var thumb: String? = null
    var watchCount: Int = 0
    /**
     * Typed Long, unlike the Int watchCount, so heat values can go beyond the Int range.
     */
    var heatValue: Long = 0
    var hdvFlag: Boolean = false
    var isPk: Boolean = false
    var isLiving: Boolean = false
    /** When the room's red pack ends; above 0 while one is out. */
    var rpEtime: Long = 0
    /** 7 is a paid room or playback. */
    var permission: Int = 0
    var certification: Int = 0
    var isSoloWaiting: Boolean = false
    var recommendName: String? = null
    /** 0 to 9 pick the recommend label's background; any other value hides the label. */
    var recommendType: Int = -1
}
