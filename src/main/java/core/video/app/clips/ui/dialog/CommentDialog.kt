/*
 * clipsId is the clip to show, and loadedClipsId is the clip whose page last arrived. nextPage is
 * the page the server named as next. Pull-to-refresh reloads page 0, and load-more requests
 * nextPage. Every request is added to one CompositeDisposable, so release can stop them all. The
 * count starts from the caller's value and rises by one per posted comment.
 */
package core.video.app.clips.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.air.combine.R
import com.brivatix.common.util.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.furo.network.bean.ClipsComment
import com.furo.network.repository.VideoRepository
import com.gartelor.tree.databinding.YizhiboDialogShortDialogCommentBinding
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.observer.ResponseObserver
import com.lorvedor.sdk.network.response.FailResponse
import com.qz.video.bean.PageBean
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The comments of a clip, in a sheet at the bottom of the screen: the list pages in PAGE_SIZE at
 * a time (pull to reload, scroll on for more), and a comment written below is posted to the clip
 * and counted.
 */
class CommentDialog(context: Context) : Dialog(context) {
    private val binding = YizhiboDialogShortDialogCommentBinding.inflate(layoutInflater)
    private val adapter = CommentAdapter()
    private val disposables = CompositeDisposable()
    private var clipsId: String? = null
    private var loadedClipsId: String? = null
    private var nextPage = 0
    private var commentCount = 0

    init {
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        // the refresh layout needs a header and a footer to refresh and load more
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(context))
        binding.smartRefreshLayout.setRefreshFooter(RefreshFooterWrapper(ProgressBar(context)))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.smartRefreshLayout.setOnRefreshListener { loadPage(0) }
        // Requests whatever page the last reply named. Load-more is switched off by any reply
        // whose next is 0 or less.
        binding.smartRefreshLayout.setOnLoadMoreListener { loadPage(nextPage) }
        binding.close.setOnClickListener { dismiss() }
        binding.sendContent.setOnClickListener { send() }
    }

    fun getCommentCount(): Int = commentCount

    fun setCommentCount(count: Int) {
        commentCount = count
    }

    fun setCommentTitle(title: String) {
        binding.title.text = title
    }

    fun setClipsId(clipsId: String?) {
        this.clipsId = clipsId
    }

    /** Shows the sheet, loading the clip's comments if they are not loaded yet; [showInput] puts the cursor in the comment box. */
    fun showDialog(showInput: Boolean) {
        show()
        // Compares against the clip whose page last arrived. The same clip keeps its list; a
        // different one is cleared and reloaded from page 0. With no clip set both are null, so
        // nothing loads.
        if (clipsId != loadedClipsId) {
            adapter.setList(null)
            binding.stateLayout.showLoading()
            loadPage(0)
        }
        if (showInput) {
            binding.commentEdit.requestFocus()
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    private fun loadPage(page: Int) {
        val id = clipsId ?: return
        VideoRepository.comments(id, page, PAGE_SIZE).subscribe(object : Observer<PageBean<ClipsComment>>() {
            override fun onSuccess(t: PageBean<ClipsComment>) {
                // Recorded only on success, so after a failed first load the next showDialog tries
                // again.
                loadedClipsId = id
                if (page == 0) {
                    // Page 0 replaces the list, and a null list empties it. Later pages append,
                    // and a null list adds nothing.
                    adapter.setList(t.list)
                } else {
                    t.list?.let { adapter.addData(it) }
                }
                nextPage = t.next
                // Example: a reply with next 3 enables load-more, which then requests page 3. A
                // reply with next 0 turns load-more off.
                binding.smartRefreshLayout.setEnableLoadMore(nextPage > 0)
            }

            // Stops both spinners whichever gesture started the request, then redraws the state
            // view from what the adapter holds.
            override fun onFinish() {
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()
                showListState()
            }
        })
    }

    private fun showListState() {
        if (adapter.data.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
        }
    }

    /** Posts the written comment; once posted it heads the list and counts in the title. */
    private fun send() {
        val id = clipsId ?: return
        val content = binding.commentEdit.text.toString().trim()
        // Whitespace-only text trims to empty and is not sent.
        if (TextUtils.isEmpty(content)) {
            return
        }
        VideoRepository.comment(id, content).subscribe(object : Observer<ClipsComment>() {
            override fun onSuccess(t: ClipsComment) {
                // Cleared only on success, so a failed post keeps the text for another try.
                binding.commentEdit.setText("")
                // Inserted at the top without reloading, so nextPage stays as the last reply set
                // it.
                adapter.addData(0, t)
                // Example: a count of 12 becomes 13, and the title is rebuilt as the number, a
                // space and the comment_count string.
                commentCount++
                setCommentTitle(commentCount.toString() + " " + context.getString(R.string.comment_count))
                showListState()
            }
        })
    }

    /** Stops the requests in flight and closes the sheet. */
    fun release() {
        // clear disposes the running requests but leaves the container usable, so the dialog can
        // be shown and load again afterwards.
        disposables.clear()
        dismiss()
    }

    private abstract inner class Observer<T> : ResponseObserver<T, Any>() {
        override fun onSubscribe(d: Disposable) {
            disposables.add(d)
        }

        override fun onFail(failResponse: FailResponse<Any>?) {
            failResponse?.message?.let { Logger.showToastText(EVBaseNetworkClient.context, it) }
        }

        override fun onOtherError(e: Throwable) {
            Logger.showToast(EVBaseNetworkClient.context, R.string.msg_network_bad_check_retry)
        }
    }

    private class CommentAdapter : BaseQuickAdapter<ClipsComment, BaseViewHolder>(R.layout.item_clips_comment) {
        override fun convert(holder: BaseViewHolder, item: ClipsComment) {
            holder.setText(R.id.tv_user_name, item.nickname)
            holder.setText(R.id.content, item.content)
        }
    }

    companion object {
        /**
         * Sent as the page size with every request. Whether more pages follow is decided by the
         * server's next field, not by this number.
         */
        const val PAGE_SIZE = 20
    }
}
