package com.brivatix.resources.room.entities

/** A gift of the gift resources kept on the device: id, name, picture URL, cost and description. */
class DBResourcesGiftEntity(
    var id: Int = 0,
    var name: String? = null,
    var pic: String? = null,
    var cost: Int = 0,
    var description: String? = null,
)
