/*
 * This is parsed from the pages of VideoApi.videoChatList. Status 1 marks the user free, so a
 * missing status reads 0 and shows as busy. birthday and gender stay strings as sent.
 */
package com.furo.network.bean

/**
 * A user offering 1-to-1 video chat, as listed on the video chat screens.
 */
class SoloEntity {
    var name: String? = null
    var nickname: String? = null
    var logoUrl: String? = null
    var birthday: String? = null
    var gender: String? = null
    /** 1 free, anything else busy. */
    var status: Int = 0
    var living: Boolean = false
    var signature: String? = null
    var price: Int = 0
    var tagList: List<PropertyTag>? = null
    var voiceIntroduceSeconds: Int = 0
    var voiceIntroduceUrl: String? = null
}
