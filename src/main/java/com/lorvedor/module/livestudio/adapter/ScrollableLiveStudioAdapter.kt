package com.lorvedor.module.livestudio.adapter

/** The pages of ScrollableLiveStudioActivity. */
class ScrollableLiveStudioAdapter {
    /** The kind of room a page shows. */
    enum class StudioType
}
