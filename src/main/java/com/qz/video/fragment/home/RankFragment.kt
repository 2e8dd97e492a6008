/*
 * One vertical RecyclerView holds everything through RankAdapter, which has three view types:
 * position 0 is a horizontal strip reusing the lives adapter, position 1 is the podium, and every
 * later position is a ranking row. Both the podium and the rows read the shared ranked list, whose
 * two leading null placeholders keep adapter position and list index a fixed distance apart. The
 * two requests fill the strip and the ranking independently.
 */
package com.qz.video.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.furo.network.repository.HomeRepository
import com.gartelor.tree.databinding.ItemTabPersonRankingBinding
import com.qz.video.adapter.item.TopThreeRankItem
import com.qz.video.adapter.recycler.RankLiveAdapter
import com.qz.video.bean.NewAssetsRankUserEntity
import com.qz.video.utils.UserBadgeUtils

/**
 * The rank page of the main page: a strip of the ranked live rooms (a tap opens the room), then the
 * assets ranking — its podium of the first three and a row for each after them (a tap opens the
 * user's room when live, else their page; a mystery man stays hidden).
 */
class RankFragment : Fragment() {
    private val lives = RankLiveAdapter()

    /**
     * The rows of the list as the podium reads them: the strip and the podium hold no user, so the
     * first three are at indices 2 to 4 and the fourth (the first plain row) at 5.
     */
    private val ranked = ArrayList<NewAssetsRankUserEntity?>()
    private val list = RankAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = list
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        HomeRepository.rankLives().subscribe(PageObserver(requireActivity()) { lives.setList(it) })
        HomeRepository.assetsRank().subscribe(PageObserver(requireActivity()) { users ->
            ranked.clear()
            // The whole ranking is rebuilt on each response, placeholders first, so the indices
            // stay aligned.
            ranked.add(null)
            ranked.add(null)
            ranked.addAll(users)
            list.notifyDataSetChanged()
        })
    }

    private fun open(index: Int) {
        // getOrNull turns a placeholder, or a podium slot when there are fewer than three users,
        // into no action.
        val user = ranked.getOrNull(index) ?: return
        // This is the same rule as the hidden flag in bindRow: a stealth user who is not rich is
        // never opened.
        if (!user.stealth || user.isRich) {
            openRoomOrUser(requireActivity(), user.live?.vid, user.name)
        }
    }

    private inner class RankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Before the ranking arrives, only the strip shows. For example, 10 users make ranked 12
         * long, giving 2 + 7 = 9 positions; 3 users give 2 positions (the strip and the podium, no
         * rows).
         */
        override fun getItemCount() = if (ranked.size <= 2) 1 else 2 + maxOf(0, ranked.size - 5)

        /**
         * Positions 0 and 1 get types 0 and 1, and every later position shares type 2.
         */
        override fun getItemViewType(position: Int) = minOf(position, 2)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = when (viewType) {
                0 -> RecyclerView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = lives
                }
                1 -> {
                    // The podium gets the ranked list itself, so it sees later rebuilds of it; its
                    // tag lets onBindViewHolder find it again.
                    val podium = TopThreeRankItem(parent.context, ranked)
                    inflater.inflate(podium.layoutResId, parent, false).also {
                        podium.bindViews(it)
                        podium.onUpdateViews()
                        podium.setClickCallback(object : TopThreeRankItem.RankClickListener {
                            override fun onFirstAvatarClick() = open(2)
                            override fun onSecondAvatarClick() = open(3)
                            override fun onThirdAvatarClick() = open(4)
                        })
                        it.tag = podium
                    }
                }
                else -> ItemTabPersonRankingBinding.inflate(inflater, parent, false).let {
                    it.root.tag = it
                    it.root
                }
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The strip has no tag and needs no binding, since the lives adapter updates it
            // through setList.
            when (val tag = holder.itemView.tag) {
                is TopThreeRankItem -> tag.handleData(ranked[2], position)
                is ItemTabPersonRankingBinding -> bindRow(tag, position + 3)
            }
        }

        /**
         * Row position p reads index p + 3 and shows rank index - 1. For example, position 2 reads
         * index 5, the fourth user, and shows 4.
         */
        private fun bindRow(row: ItemTabPersonRankingBinding, index: Int) {
            // Rows only reach indices from 5 up, past the two null placeholders.
            val user = ranked[index]!!
            val hidden = user.stealth && !user.isRich
            row.rankingNumberTv.text = (index - 1).toString()
            row.rankingUserNameTv.text = if (hidden) getString(R.string.mystery_man) else user.nickname
            if (hidden) {
                row.rankingUserPhoto.setImageResource(R.drawable.ic_mystery_man)
            } else {
                UserBadgeUtils.loadHeadImage(requireContext(), user.logoUrl, row.rankingUserPhoto)
            }
            row.rankingUserRankEcoinTv.text = getString(R.string.e_coin_count_rear, user.riceCoin.toString())
            row.flagLiving.visibility = if (user.live?.vid.isNullOrEmpty()) View.GONE else View.VISIBLE
            row.root.setOnClickListener { open(index) }
        }
    }
}
