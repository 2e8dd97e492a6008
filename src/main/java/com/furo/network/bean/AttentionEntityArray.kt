/*
 * OtherApi.recommendAttention returns this. list stays null and next stays 0 when the reply omits
 * them.
 */
package com.furo.network.bean

/**
 * A page of recommended users; next is the page to ask for next.
 */
class AttentionEntityArray {
    var list: List<AttentionEntity>? = null
    var next: Int = 0
}
