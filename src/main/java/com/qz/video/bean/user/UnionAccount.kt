/*
 * Plain account row; name defaults to an empty string, nickname and logoUrl may be null, and the
 * default itemType 0 makes a new instance an account row.
 */
package com.qz.video.bean.user

/**
 * An account linked to the signed-in one; itemType 0 is an account row, anything else the
 * "add account" row.
 */
class UnionAccount {
    var name: String = ""
    var nickname: String? = null
    var logoUrl: String? = null
    var itemType: Int = 0
}
