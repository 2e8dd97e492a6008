/*
 * Describes one preset avatar: an id of 0 and a null URL until they are set.
 */
package com.qz.video.bean

/**
 * A preset avatar the user can pick.
 */
class TypeImageInfo {
    var id: Int = 0
    var avatarUrl: String? = null
}
