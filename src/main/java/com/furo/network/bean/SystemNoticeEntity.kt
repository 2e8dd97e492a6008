/*
 * Holds a notice's title and content, either of which may be null.
 */
package com.furo.network.bean

/**
 * A platform message the server asks every user to read at start.
 */
class SystemNoticeEntity {
    var title: String? = null
    var content: String? = null
}
