package com.furo.network.bean

/** One row of a room's more-actions, share or watcher menu. */
class MenuOption(
    var title: CharSequence? = null,
    var normalIcon: String? = null,
    var isChecked: Boolean = false,
    var isShowRedPoint: Boolean = false,
)
