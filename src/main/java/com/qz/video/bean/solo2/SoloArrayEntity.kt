/*
 * Kotlin page holder whose list defaults to empty rather than null and whose next cursor starts at
 * 0.
 */
package com.qz.video.bean.solo2

import com.furo.network.bean.SoloEntity

/** One page of users offering 1-to-1 chat; next is the cursor of the next page, negative at the end. */
class SoloArrayEntity {
    var next: Int = 0
    var list: List<SoloEntity> = emptyList()
}
