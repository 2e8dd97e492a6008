/*
 * Builds its whole view in code: a scroll view around a column of two three-column grids with a
 * heading between them. The followed grid is filled from HomeRepository and the recommended grid
 * from the view model's attentionList. A follow reported on followResult reloads the followed list
 * and refreshes the recommendations, which is how a followed user moves from one grid to the
 * other.
 */
package com.qz.video.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.brivatix.commen.util.DensityUtil
import com.furo.network.repository.HomeRepository
import com.qz.video.adapter_new.youshou.YSAttentionTabLiveAdapter
import com.qz.video.fragment.youshou.data.AttentionVideoData
import com.qz.video.livedata.viewmodel.attention.MoreRecommendAttentionFriendViewModel

/**
 * The attention page of the main page: the anchors the user follows (a tap opens a live one's
 * room, else the anchor's page), then the users recommended to follow (a tap follows one, who then
 * moves to the followed anchors).
 */
class AttentionFragment : Fragment() {
    private lateinit var followed: YSAttentionTabLiveAdapter
    private lateinit var recommended: YSAttentionTabLiveAdapter
    private lateinit var model: MoreRecommendAttentionFriendViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Both grids use the same adapter class; the boolean passed here is what tells the
        // followed grid from the recommended one.
        followed = YSAttentionTabLiveAdapter(context, true)
        recommended = YSAttentionTabLiveAdapter(context, false)
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(grid(followed))
        column.addView(TextView(context).apply {
            setText(R.string.attention_recommend)
            val pad = DensityUtil.dp2px(context, 8f)
            setPadding(pad, pad, pad, pad)
        })
        column.addView(grid(recommended))
        return NestedScrollView(context).apply { addView(column) }
    }

    private fun grid(list: YSAttentionTabLiveAdapter) = RecyclerView(requireContext()).apply {
        layoutManager = GridLayoutManager(context, 3)
        // Nested scrolling is off so the outer NestedScrollView scrolls both grids as one page.
        isNestedScrollingEnabled = false
        adapter = list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        model = ViewModelProvider(this).get(MoreRecommendAttentionFriendViewModel::class.java)
        // Only a living anchor passes its vid; otherwise null makes openRoomOrUser open the
        // anchor's page.
        followed.setOnItemClickListener { item, _ ->
            openRoomOrUser(requireActivity(), if (item.living) item.vid else null, item.name)
        }
        // A recommended user with no name is followed as an empty string.
        recommended.setOnItemClickListener { item, _ -> model.follow(item.name ?: "") }
        // Recommendations are copied with name, nickname and logoUrl only, so they show as not
        // living and with no vid; a null list is passed on as null.
        model.attentionList.observe(viewLifecycleOwner) { users ->
            recommended.setData(users?.map { AttentionVideoData().apply { name = it.name; nickname = it.nickname; logoUrl = it.logoUrl } })
        }
        model.followResult.observe(viewLifecycleOwner) {
            loadFollowed()
            model.refresh()
        }
        loadFollowed()
        model.loadAttentionList()
    }

    private fun loadFollowed() {
        HomeRepository.attentionList().subscribe(PageObserver(requireActivity()) { followed.setData(it) })
    }
}
