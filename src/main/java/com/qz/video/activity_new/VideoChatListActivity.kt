/*
 * Shows a paged, pull-to-refresh list of video-chat hosts, from which the user can play a host's
 * voice introduction, open an IM chat, start a video chat, or open the host's live room or user
 * page. initView wires the refresh layout to send LoadPage intents to the view model.
 * createObserver collects the resulting states, and renderPage merges each page into the adapter:
 * isRefresh decides whether to clear the list first, and nextPage decides whether load-more stays
 * on. The adapter rows and the activity share voice playback state through playingPosition and
 * mediaPlayer, and every playback change rebinds the whole list. A video-chat tap goes through
 * checkAndStartChat, which either shows the dialog at once or keeps the host in selectedEntity
 * until the view model reports the condition check.
 */
package com.qz.video.activity_new

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import base.common.util.audio.VoicePlayer
import base.res.core.utils.ResourceUtils
import coil.load
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorvedor.module.livestudio.LiveStudioManager
import com.lorvedor.module.livestudio.listener.ViewClickListener
import com.lorvedor.sdk.viewlibrary.extension.Orientation
import com.lorvedor.sdk.viewlibrary.extension.clipRoundCorner
import com.lorvedor.sdk.viewlibrary.extension.updateVisibility
import com.brivatix.common.util.LogUtils
import com.brivatix.common.util.dp2px
import com.gartelor.tree.databinding.ActivityVideoChatListBinding
import com.furo.bridge.activity.BaseActivity
import com.furo.bridge.utils.AppLocalConfig
import com.furo.bridge.utils.UserInfoUtils
import com.qz.video.bean.PageBean
import com.furo.network.bean.PropertyTag
import com.furo.network.bean.SoloEntity
import com.furo.network.response.UserInfoEntity
import com.gyf.immersionbar.ImmersionBar
import com.mvi_model.VideoChatListIntent
import com.mvi_model.VideoChatListState
import com.mvi_model.ViewModelVideoChatList
import com.qz.video.adapter_new.MyBaseQuickAdapter
import com.qz.video.app.YZBApplication
import com.qz.video.dialog.StartVideoChatDialog
import com.qz.video.im.IMChatActivity
import com.qz.video.utils.ToastUtils
import java.util.Locale
import kotlinx.coroutines.launch

class VideoChatListActivity : BaseActivity<ViewModelVideoChatList,ActivityVideoChatListBinding>() {
    /**
     * Page index requested by the next load-more. renderPage sets it from PageBean.next and turns
     * load-more off when it is 0 or less.
     */
    private var nextPage = 0
    /**
     * Adapter position of the row whose voice intro is playing, or -1 for none. It is compared
     * with holder.adapterPosition in convert, and positions count the header at 0.
     */
    private var playingPosition = -1
    /**
     * True when the coming page replaces the list and false when it is appended; renderPage reads
     * it.
     */
    private var isRefresh = true
    private val mAdapterVideoChatList: VideoChatAdapter by lazy {
        VideoChatAdapter()
    }
    private val mPlayer: VoicePlayer by lazy {
        VoicePlayer()
    }
    /**
     * Player returned by the last VoicePlayer.play call, kept so stopPlayback can stop it before
     * another intro starts or when the screen pauses.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Host waiting for the chat-condition check; the ChatConditionChecked state opens the dialog
     * for it. It keeps its value after the dialog is shown.
     */
    private var selectedEntity: SoloEntity? = null
    companion object Starter{
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VideoChatListActivity::class.java))
        }
    }

    /**
     * Transparent status bar with light icons; fitsSystemWindows is off, so the layout draws under
     * the bar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(com.air.combine.R.color.transparent)
            .fitsSystemWindows(false)
            .init()
    }

    override fun createObserver() {
        super.createObserver()
        // The collection runs in lifecycleScope and ends when the activity is destroyed. A failed
        // load closes both the refresh and the load-more indicators as failed, and states other
        // than the three handled are ignored.
        this.lifecycleScope.launch {
            mViewModel.stateFlow().collect { state ->
                when (state) {
                    is VideoChatListState.LoadFailed -> mBinding.layoutContentContainer.smartRefreshLayout.run { finishRefresh(false); finishLoadMore(false) }
                    is VideoChatListState.PageLoaded -> renderPage(state.pageBean)
                    is VideoChatListState.ChatConditionChecked -> selectedEntity?.let { showStartChatDialog(it) }
                    else -> {}
                }
            }
        }
        // The view model posts the IM user here after loadImUser, which a row's chat button
        // triggers.
        mViewModel.imUserLiveData()
            .observe(this) {
                openImChat(it)
            }
    }

    override fun initView() {
        with(mBinding) {
            layoutContentContainer.emptyView.setEmptyIcon(com.air.combine.R.mipmap.data_empty_img)
            layoutHeader.setOnLeftButtonClickListener {
                finish()
            }
            //刷新容器
            layoutContentContainer.smartRefreshLayout.run {
                // With auto load-more, reaching the end of the list requests page nextPage through
                // the load-more listener below.
                setEnableAutoLoadMore(true)
                setEnableRefresh(true)
                //刷新
                setOnRefreshListener {
                    // A fresh load starts again from page 0, and the playing mark is dropped
                    // because the rows will be replaced. nextPage keeps its value until the page
                    // arrives, so after a failed refresh load-more goes on where it was.
                    isRefresh = true
                    playingPosition = -1
                    mViewModel.sendIntent(VideoChatListIntent.LoadPage(0))
                }
                //加载更多
                setOnLoadMoreListener {
                    // Load-more appends: with isRefresh false, renderPage keeps the rows already
                    // shown.
                    isRefresh = false
                    mViewModel.sendIntent(VideoChatListIntent.LoadPage(nextPage))
                }
                // Starts the first refresh, so the first page loads through the same listener as a
                // pull.
                autoRefresh()
            }
            layoutContentContainer.recyclerView.run {
                adapter = this@VideoChatListActivity.mAdapterVideoChatList
                // Any earlier header is removed before adding, so the adapter holds exactly one
                // header, at position 0.
                this@VideoChatListActivity.mAdapterVideoChatList.removeAllHeaderView()
                val headerView = layoutInflater.inflate(com.air.combine.R.layout.header_layout_video_chat_list, null)
                this@VideoChatListActivity.mAdapterVideoChatList.addHeaderView(headerView)
                layoutManager = LinearLayoutManagerWrap(this@VideoChatListActivity, RecyclerView.VERTICAL, false)
            }
        }
    }

    /**
     * Binds each SoloEntity to a row. As an inner class it reads and writes the activity's
     * playback fields and calls its view model directly.
     */
    private inner class VideoChatAdapter : MyBaseQuickAdapter<SoloEntity, BaseViewHolder>(
        com.air.combine.R.layout.item_layout_vide_chat,
        mutableListOf()
    ) {
        /**
         * Every view is looked up with getViewOrNull, so a layout missing one of them leaves that
         * part unbound. All listeners are set again on each bind and capture the current item and
         * holder.
         */
        override fun convert(holder: BaseViewHolder?, item: SoloEntity?) {
            super.convert(holder, item)
            val ivRankHint = holder?.getViewOrNull<ImageView>(com.air.combine.R.id.iv_rank_hint)
            val userAvatar = holder?.getViewOrNull<ImageView>(com.air.combine.R.id.iv_avatar)
            val userName = holder?.getViewOrNull<TextView>(com.air.combine.R.id.tv_nick_name)
            val userAge = holder?.getViewOrNull<TextView>(com.air.combine.R.id.tv_age)
            val ivStatus = holder?.getViewOrNull<ImageView>(com.air.combine.R.id.iv_voice_play_status_hint)
            val tvVoiceLength = holder?.getViewOrNull<TextView>(com.air.combine.R.id.tv_voice_total_times)
            val ivOnlineStatus = holder?.getViewOrNull<ImageView>(com.air.combine.R.id.iv_video_chat_status_point_hint)
            val tvOnlineStatus = holder?.getViewOrNull<TextView>(com.air.combine.R.id.tv_video_chat_status)
            val layoutTagContainer = holder?.getViewOrNull<LinearLayoutCompat>(com.air.combine.R.id.layout_tag_container)
            val tvSignature = holder?.getViewOrNull<TextView>(com.air.combine.R.id.tv_mood_description)
            val tvStartVideoChat = holder?.getViewOrNull<TextView>(com.air.combine.R.id.tv_start_video_chat)
            val tvImChat = holder?.getViewOrNull<TextView>(com.air.combine.R.id.tv_start_im_chat)
            val tvPrice = holder?.getViewOrNull<TextView>(com.air.combine.R.id.tv_video_chat_price)
            val livingEffectImage=holder?.getViewOrNull<ImageView>(com.air.combine.R.id.living_img)
            val layoutVideoChatContainer = holder?.getViewOrNull<View>(com.air.combine.R.id.layout_content_container)
            val layoutVoiceContainer = holder?.getViewOrNull<View>(com.air.combine.R.id.layout_voice_container)
            val layoutLivingContainer = holder?.getViewOrNull<View>(com.air.combine.R.id.layout_video_chat_online_container)
            item?.apply {
                layoutVideoChatContainer?.run {
                    this.clipRoundCorner(12.dp2px(), Orientation.ALL)
                }
                //渲染排行榜前三
                val rankPosition = holder?.layoutPosition ?: -1
                if (rankPosition in 1..3) {
                    ivRankHint?.run {
                        visibility = View.VISIBLE
                        setImageResource(ResourceUtils.getDrawableId(resources, context, "icon_video_chat_list_rank_hint_$rankPosition"))
                    }
                } else {
                    ivRankHint?.visibility = View.GONE
                }
                //头像
                userAvatar?.run {
                    this.load(logoUrl) {
                        placeholder(com.air.combine.R.mipmap.somebody)
                        error(com.air.combine.R.mipmap.somebody)
                        transformations(coil.transform.CircleCropTransformation())
                    }
                }
                //昵称
                userName?.run {
                    text = nickname
                }
                //年龄
                userAge?.run {
                    // A null birthday is passed to getAge as the string "0".
                    text = UserInfoUtils.getAge(birthday ?: "0").toString()
                }
                //年龄背景
                when (gender?.lowercase(Locale.ROOT)) {
                    "male" -> userAge?.setBackgroundResource(com.air.combine.R.drawable.personal_icon_boy_with_age)
                    "female" -> userAge?.setBackgroundResource(com.air.combine.R.drawable.personal_icon_girl_with_age)
                    else -> userAge?.setBackgroundResource(0)
                }
                //渲染在线状态
                if (status == 1){
                    ivOnlineStatus?.setBackgroundColor(Color.parseColor("#ff3dde75"))
                    tvOnlineStatus?.text = "空闲"
                }
                else {
                    ivOnlineStatus?.setBackgroundColor(Color.parseColor("#ffffbc04"))
                    tvOnlineStatus?.text = "忙碌"
                }
                //渲染主播在播结构
                if (living){
                    layoutLivingContainer?.visibility = View.VISIBLE
                    livingEffectImage?.run {
                        Glide.with(context).asGif().load(com.air.combine.R.drawable.ic_attention_living).into(this)
                    }
                } else {
                    layoutLivingContainer?.visibility = View.GONE
                    livingEffectImage?.setImageResource(0)
                }
                //个性签名
                if (TextUtils.isEmpty(signature)) {
                    tvSignature?.text = "Ta还没有发布心情哦"
                } else {
                    tvSignature?.text = "今日心情：$signature"
                }
                tvPrice?.text = price.toString()
                //视频聊天
                tvStartVideoChat?.setOnClickListener(ViewClickListener {

                    // While the application reports that it is waiting, a video chat is refused
                    // with a toast.
                    if (!YZBApplication.getInstance().isWaiting()) {
                        checkAndStartChat(this)
                    } else {
                        ToastUtils.show(context, com.air.combine.R.string.is_waiting_cant_solo)
                    }
                })
                //聊天
                tvImChat?.setOnClickListener(ViewClickListener {
                    // A row without a name does nothing; the loaded user comes back through
                    // imUserLiveData.
                    name?.let { mViewModel.loadImUser(it,price) }
                })
                //渲染标签容器
                layoutTagContainer?.run {
                    // Old views are removed first, because a recycled row still holds the tags of
                    // the item bound to it before.
                    removeAllViews()
                    tagList?.forEach {
                        addTagView(it, this)
                    }
                }
                //渲染语音介绍
                if (voiceIntroduceSeconds > 0) {
                    layoutVoiceContainer?.visibility = View.VISIBLE
                    // Only the row whose position equals playingPosition shows the playing label
                    // and animated icon. Every other row shows the length, so 15 seconds shows
                    // "15s".
                    if (holder?.adapterPosition == playingPosition) {
                        tvVoiceLength?.text = "播放中"
                        ivStatus?.setImageDrawable(ContextCompat.getDrawable(context,com.air.combine.R.drawable.ic_voice_playing2))
                    } else {
                        ivStatus?.setImageResource(com.air.combine.R.mipmap.icon_voice_play_hint)
                        tvVoiceLength?.text = "${voiceIntroduceSeconds}s"
                    }
                } else {
                    layoutVoiceContainer?.visibility = View.GONE
                }
                //播放语音
                layoutVoiceContainer?.setOnClickListener {
                    try {
                        stopPlayback()
                        if (tvVoiceLength?.text == "播放中") {
                            LogUtils.log("miliao", "3333333")
                            playingPosition = -1
                        } else {
                            playingPosition = holder!!.adapterPosition
                            mediaPlayer = mPlayer.play(voiceIntroduceUrl)
                            // When the intro ends, the icon and length label captured at bind time
                            // are restored and playingPosition is cleared, without rebinding the
                            // list.
                            mediaPlayer!!.setOnCompletionListener {
                                playingPosition = -1
                                ivStatus?.setImageResource(com.air.combine.R.mipmap.icon_voice_play_hint)
                                tvVoiceLength?.text = "${voiceIntroduceSeconds}s"
                                stopPlayback()
                            }
                        }
                        notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            //跳转用户中心或者直播间
            userAvatar?.run {
                setOnClickListener {
                    if (item!!.living){
                        item?.name?.let { name -> LiveStudioManager.openUserLiveStudio(this@VideoChatListActivity, name) }
                    }else {
                        val intent = Intent(this@VideoChatListActivity, UserCenterActivity::class.java)
                        intent.putExtra("extra_user_id", item?.name)
                        startActivity(intent)
                    }
                }
            }
        }


        //渲染标签
        private fun addTagView(tag: PropertyTag, parentContainer: LinearLayoutCompat) {
            // A view inflated with a null parent gets no layout params from its XML, so
            // wrap-content params with a 4dp right margin are set here.
            val tagView = layoutInflater.inflate(com.air.combine.R.layout.layout_item_video_chat_tag_view, null) as TextView
            tagView.text = tag.name
            val layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
            layoutParams.rightMargin = 4.dp2px()
            parentContainer.addView(tagView, layoutParams)
        }

    }

    override fun onPause() {
        // Leaving the screen stops any intro and clears the playing mark, then rebinds the rows so
        // none stays in the playing state.
        super.onPause()
        if (mAdapterVideoChatList != null){
            playingPosition = -1
            stopPlayback()
            mAdapterVideoChatList.notifyDataSetChanged()
        }
    }

    /**
     * 停止播放
     */
    private fun stopPlayback() {
        // stop is called only while the player is playing, so calling this with no player or a
        // finished one does nothing.
        if (mediaPlayer?.isPlaying == true)
            mediaPlayer?.stop()
    }

    /**
     * 开始视频聊天弹窗
     */
    private fun showStartChatDialog(item: SoloEntity) {
        StartVideoChatDialog.show(supportFragmentManager, item)
    }

    /**
     * 渲染列表
     */
    private fun renderPage(pageBean: PageBean<SoloEntity>) {
        // Both indicators are closed first, whichever one started the load. For example, next = 3
        // keeps load-more on and the next load asks for page 3, while next = 0 turns load-more
        // off. On refresh the rows are cleared before the new list is added. A null list adds
        // nothing, so a refresh that returns no list shows the empty view.
        mBinding.layoutContentContainer.smartRefreshLayout.run {
            finishRefresh()
            finishLoadMore()
            nextPage = pageBean.next
            setEnableLoadMore(nextPage > 0)
            if (isRefresh) {
                mAdapterVideoChatList.data.clear()
            }
            pageBean.list?.let { mAdapterVideoChatList.data.addAll(it) }
            // Empty or not is judged after the merge, so an empty appended page keeps the rows
            // already shown.
            if (mAdapterVideoChatList.data.isEmpty()) {
                mBinding.layoutContentContainer.recyclerView.updateVisibility(View.GONE)
                mBinding.layoutContentContainer.emptyView.updateVisibility(View.VISIBLE)
            } else {
                mBinding.layoutContentContainer.recyclerView.updateVisibility(View.VISIBLE)
                mBinding.layoutContentContainer.emptyView.updateVisibility(View.GONE)
            }
            mAdapterVideoChatList.notifyDataSetChanged()
        }
    }

    private fun checkAndStartChat(item: SoloEntity) {
        // Once the local config says the check is done, the dialog opens directly. Otherwise the
        // host is stored and the check is sent, and the dialog opens when ChatConditionChecked
        // arrives.
        if (AppLocalConfig.isVideoChatChecked()) {
            showStartChatDialog(item)
        } else {
            selectedEntity = item
            mViewModel.sendIntent(VideoChatListIntent.CheckChatCondition)
        }
    }

    private fun openImChat(imUser: UserInfoEntity) {
        // Nothing opens when the price is null; otherwise its toInt value is passed as the chat
        // cost.
        imUser.price?.toInt()?.let { cost -> IMChatActivity.start(this, imUser.imUser, cost) }
    }
}
