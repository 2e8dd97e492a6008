package com.lorvedor.module.livestudio.dialog.gift

/** The outcome of a gift sent from the gift dialog: which gift, how many, and whether it went. */
class GiftSuccessData(
    val giftId: String,
    val name: String?,
    val icon: String?,
    val number: Int,
    val success: Boolean,
)
