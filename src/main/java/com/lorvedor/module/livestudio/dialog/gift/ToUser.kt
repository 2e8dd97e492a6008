package com.lorvedor.module.livestudio.dialog.gift

/** Who the gift dialog sends to: the room's vid (null outside a room), the user's name, nickname and avatar. */
class ToUser(val vid: String?, val name: String, val nickname: String?, val avatar: String?)
