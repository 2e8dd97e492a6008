/*
 * Every constructor parameter has a default, so Kotlin also gives PackageGift a no-argument
 * constructor. check and typeSt are transient, so Gson and Java serialization skip them, and they
 * start as false and null on each parsed item.
 */
package com.furo.network.bean

/**
 * One item of the user's package (backpack): a tool or gift the user owns [number] of. [check]
 * and [typeSt] are kept on the device: whether it is selected, and the text of its type.
 */
class PackageGift(
    var tool_id: Int = 0,
    var tool_name: String? = null,
    var icon_url: String? = null,
    var number: Int = 0,
    var type: Int = 0,
    var desc: String? = null,
) {
    @Transient
    var check: Boolean = false

    @Transient
    var typeSt: String? = null

    /**
     * This returns this so the call chains after a constructor, and the nullable return type never
     * yields null here.
     */
    fun setTypeStr(typeStr: String): PackageGift? {
        typeSt = typeStr
        return this
    }

    override fun toString(): String = "PackageGift(tool_id=$tool_id, tool_name=$tool_name, number=$number, type=$type)"
}

/** The user's package as the server sends it. */
class PackageGiftListEntity(var list: MutableList<PackageGift>? = null)
