package com.scqj.datalayer_user_related.bean

/**
 * The user's balances: barley and ecoin.
 */
class UserProperty(val barley: Long, val ecoin: Long)
