/*
 * This holds only clipsId, which VideoApi.clipsDetail takes to load the full clip.
 */
package com.furo.network.bean

/**
 * A clip in a list of clips.
 */
class ShortVideoListBean {
    var clipsId: String? = null
}
