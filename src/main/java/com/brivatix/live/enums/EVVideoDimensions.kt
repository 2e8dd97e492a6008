/*
 * Offers only one constant, so no other push size can be chosen.
 */
package com.brivatix.live.enums

/** The size a live stream is pushed at. */
enum class EVVideoDimensions {
    W720_H1280
}
