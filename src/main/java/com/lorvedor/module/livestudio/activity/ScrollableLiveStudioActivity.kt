/*
 * Launches the paging room screen. Both start paths build the same base intent carrying the vid
 * and studio type. startWithSource adds where the rooms come from, the category id, catFirst and
 * the page size, so the screen can load the list around the first room.
 */
package com.lorvedor.module.livestudio.activity

import android.app.Activity
import android.content.Intent
import com.lorvedor.module.livestudio.LiveStudioManager
import com.lorvedor.module.livestudio.adapter.ScrollableLiveStudioAdapter

/** The rooms a viewer pages through, starting at the room of the vid. */
class ScrollableLiveStudioActivity : BaseWatcherActivity() {
    companion object {
        const val EXTRA_VID = "extra_vid"
        const val EXTRA_STUDIO_TYPE = "extra_studio_type"
        const val EXTRA_VIDEO_SOURCE = "extra_video_source"
        const val EXTRA_CATEGORY_ID = "extra_category_id"
        const val EXTRA_CAT_FIRST = "extra_cat_first"
        const val EXTRA_PAGE_SIZE = "extra_page_size"

        /**
         * Shared by both start methods so the vid and studio type always go under the same keys.
         */
        private fun intent(activity: Activity, vid: String, studioType: ScrollableLiveStudioAdapter.StudioType) =
            Intent(activity, ScrollableLiveStudioActivity::class.java)
                .putExtra(EXTRA_VID, vid)
                .putExtra(EXTRA_STUDIO_TYPE, studioType)

        @JvmStatic
        fun start(activity: Activity, vid: String, studioType: ScrollableLiveStudioAdapter.StudioType) {
            activity.startActivity(intent(activity, vid, studioType))
        }

        /** The list the rooms come from: recommended, hot, or a category (by its id). */
        @JvmStatic
        fun startWithSource(
            activity: Activity,
            vid: String,
            studioType: ScrollableLiveStudioAdapter.StudioType,
            videoSource: LiveStudioManager.VideoSource,
            categoryId: Long?,
            catFirst: Int,
            pageSize: Int = 0,
        ) {
            activity.startActivity(
                intent(activity, vid, studioType)
                    .putExtra(EXTRA_VIDEO_SOURCE, videoSource)
                    .putExtra(EXTRA_CATEGORY_ID, categoryId ?: 0L)
                    .putExtra(EXTRA_CAT_FIRST, catFirst)
                    .putExtra(EXTRA_PAGE_SIZE, pageSize)
            )
        }
    }
}
