/*
 * Shows one request's worth of hot items in a two-column grid. A tap goes to a live room or to the
 * clip detail, depending on the item's isLiving flag.
 */
package com.qz.video.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.furo.network.repository.HomeRepository
import com.qz.video.adapter.recycler.HotVideoAdapter
import com.qz.video.mvp.qz.activity.YZBTikTokOnlyDetailActivity

/** A plain list page of the main page (menu types 1 and 3): the hot live rooms, then the clips. */
class HotVideoFragment : Fragment() {
    private val adapter = HotVideoAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@HotVideoFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item.isLiving) {
                // A living item with an empty vid still falls through to the user's page in
                // openRoomOrUser.
                openRoomOrUser(requireActivity(), item.vid, item.name)
            } else {
                YZBTikTokOnlyDetailActivity.open(requireContext(), item.vid)
            }
        }
        // Only this single request for up to PAGE_SIZE items is made, and nothing here loads more
        // pages; only the response's list reaches the adapter.
        HomeRepository.hotVideos(0, PAGE_SIZE).subscribe(PageObserver(requireActivity()) { adapter.setList(it.list) })
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
