/*
 * VideoApi.clipsDetail returns this. Every field has a default, so a missing count reads 0 and a
 * missing flag reads false. freeTime is a Long, unlike the Int counts, and a paid clip with
 * freeTime 15 plays 15 seconds before it must be bought.
 */
package com.furo.network.bean

/**
 * One short clip as its detail screen shows it, with the viewer's state: whether the viewer
 * follows the anchor, likes the clip and still has to buy it (a paid clip can be watched for
 * freeTime seconds first).
 */
class ShortVideoDetails {
    var clipsId: String? = null
    var anchorName: String? = null
    var nickname: String? = null
    var anchorLogo: String? = null
    var thumb: String? = null
    var description: String? = null
    var playUrl: String? = null
    var shareUrl: String? = null
    var likeCount: Int = 0
    var commentCount: Int = 0
    var shareCount: Int = 0
    var giftCount: Int = 0
    var isFollowed: Boolean = false
    var isLiked: Boolean = false
    var isNeedPay: Boolean = false
    /** The price in e-coins. */
    var price: Int = 0
    var freeTime: Long = 0
}
