/*
 * VideoApi.praise and VideoApi.buy both return this, and fields a reply lacks keep false or 0.
 */
package com.furo.network.bean

/**
 * What a clip action leaves behind: the like state after a praise, or the viewer's balances after
 * a purchase.
 */
class ClipsOutcome {
    var liked: Boolean = false
    var ecoin: Long = 0
    var barley: Long = 0
}
