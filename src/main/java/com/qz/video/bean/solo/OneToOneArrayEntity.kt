/*
 * One page of followed users offering 1-to-1 chat, built as a Kotlin holder with mutable fields.
 */
package com.qz.video.bean.solo

import com.furo.network.bean.SoloEntity

/** One page of followed users offering 1-to-1 chat; next is the cursor of the next page. */
class OneToOneArrayEntity {
    var next: Int = 0
    var list: List<Item>? = null

    class Item {
        /**
         * Typed non-null and defaulting to a new SoloEntity, while list above may be null, unlike
         * SoloArrayEntity's empty default.
         */
        var soloEntity: SoloEntity = SoloEntity()
    }
}
