/*
 * A mutable holder; tagType stays 0, outside the 1 to 3 range, until the reply sets it.
 */
package com.furo.network.bean.rank

/**
 * A live room on a ranking: the anchor's avatar, a tag (text, and type 1 blue, 2 light red,
 * 3 purple) and the room's vid.
 */
class RankLiveEntity {
    var logoUrl: String? = null
    var tagDesc: String? = null
    var tagType: Int = 0
    var vid: String? = null
}
