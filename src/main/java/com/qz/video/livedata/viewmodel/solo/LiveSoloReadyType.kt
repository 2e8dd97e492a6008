/*
 * Two values; the caller picks which list to page through.
 */
package com.qz.video.livedata.viewmodel.solo

/** Which solo list the ready screen pages through: everyone offering 1-to-1, or followed users. */
enum class LiveSoloReadyType {
    ALL,
    ATTENTION
}
