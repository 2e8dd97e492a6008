/*
 * This is one element of SoloEntity.tagList, and name is null when absent.
 */
package com.furo.network.bean

/**
 * A tag shown on a video chat user's card.
 */
class PropertyTag {
    var name: String? = null
}
