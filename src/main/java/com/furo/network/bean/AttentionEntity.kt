/*
 * This is one entry of AttentionEntityArray.list, and each field is null when the reply leaves it
 * out.
 */
package com.furo.network.bean

/**
 * A user recommended to follow.
 */
class AttentionEntity {
    var name: String? = null
    var nickname: String? = null
    var logoUrl: String? = null
}
