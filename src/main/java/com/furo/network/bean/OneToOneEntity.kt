/*
 * OtherApi.oneToOne returns this. price is an int per minute and stays 0 when absent.
 */
package com.furo.network.bean

/**
 * A 1-to-1 video chat offer: the other user and the price per minute.
 */
class OneToOneEntity {
    var name: String? = null
    var nickname: String? = null
    var logoUrl: String? = null
    var price: Int = 0
}
