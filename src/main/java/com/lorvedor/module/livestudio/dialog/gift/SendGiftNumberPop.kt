/*
 * Bubble popup that lets the user pick how many gifts to send. showAt anchors it below a view
 * without animation, stores the callback, and fills a reversed list from AppConfig's sending
 * options. A list tap passes that option's num and dismisses; the custom-number path sends the
 * typed number to the same callback.
 */
package com.lorvedor.module.livestudio.dialog.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvedor.module.livestudio.adapter.SendGiftNumberAdapter
import com.lorvedor.module.livestudio.databinding.PopSendGiftNumbberBinding
import com.lorvedor.module.livestudio.dialog.CustomNumberDialog
import com.brivatix.common.util.DisplayUtils
import com.furo.network.AppConfig
import com.flyco.dialog.widget.popup.base.BaseBubblePopup

class SendGiftNumberPop(context: Context) : BaseBubblePopup<SendGiftNumberPop>(context) {

    private lateinit var binding: PopSendGiftNumbberBinding

    init {
        // Uses the onNumberSelected stored by the latest showAt, and leaves this popup open.
        binding.zdyTv.setOnClickListener {
            //自定义数量
            CustomNumberDialog(context) { number ->
                onNumberSelected?.invoke(number)
            }.show()
        }
    }

    /**
     * Binding is created here as the bubble's content, so it exists only once the popup builds its
     * view.
     */
    override fun onCreateBubbleView(): View {
        binding = PopSendGiftNumbberBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }


    fun showAt(v: View, call: (Int) -> Unit) {
        anchorView(v).showAnim(null)
            .dismissAnim(null).offsetY(DisplayUtils.dp2px(context, 10))
            .widthScale(0F)
        super.show()
        onNumberSelected = call
        // reverseLayout true puts the first option at the bottom, nearest the anchor.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        val adapter = SendGiftNumberAdapter()
        binding.recyclerView.adapter = adapter
        // A null options list leaves the list empty; each call builds a fresh adapter, so options
        // never pile up.
        AppConfig.getGiftSendingOptions()?.forEach {
            adapter.addData(it)
        }
        // The chosen num goes to the callback before the popup closes.
        adapter.setOnItemClickListener { _, _, position ->
            onNumberSelected?.invoke(adapter.getItem(position).num)
            dismiss()
        }
    }

    //选择数量后回调
    private var onNumberSelected: ((Int) -> Unit)? = null
}
