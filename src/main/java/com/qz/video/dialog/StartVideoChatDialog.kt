/*
 * A DialogFragment whose host is handed in by show rather than through arguments, so the host
 * exists only in memory. onViewCreated fills the avatar, nickname and price from that host and
 * wires the two buttons. The confirm button starts the request in call, whose observer either
 * opens the room with the server's accept entity or shows a toast.
 */
package com.qz.video.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.air.combine.R
import com.furo.network.bean.SoloEntity
import com.lorvedor.module.livestudio.bean.solo.AnchorAcceptSoloEntity2
import com.lorvedor.sdk.network.ResponseTransformers
import com.lorvedor.sdk.network.observer.ResponseObserver
import com.lorvedor.sdk.network.response.FailResponse
import com.qz.video.activity.live.LiveSoloActivity
import com.qz.video.app.YZBApplication
import com.qz.video.utils.ToastUtils
import com.qz.video.utils.UserBadgeUtils
import core.common.base.http.api.LiveApi

/**
 * Starts a 1-to-1 video chat with a host: shows the host and the price per minute; confirming
 * asks the server for the call and opens the room (LiveSoloActivity, extra "data"); a refusal
 * shows the server's message.
 */
class StartVideoChatDialog : DialogFragment() {
    /** The host to chat with. */
    var soloEntity: SoloEntity? = null
        /**
         * Only show assigns it, so a dialog the framework recreates after a restart gets null
         * here.
         */
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_start_video_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // a dialog brought back without its host has nobody to call
        val host = soloEntity ?: return dismissAllowingStateLoss()
        UserBadgeUtils.setAvatar(context, host.logoUrl, view.findViewById<ImageView>(R.id.iv_avatar))
        view.findViewById<TextView>(R.id.tv_nickname).text = host.nickname
        view.findViewById<TextView>(R.id.tv_price).text = getString(R.string.video_chat_price_per_minute, host.price)
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.tv_ok).setOnClickListener { call(host) }
    }

    private fun call(host: SoloEntity) {
        // The request names the host by its name field, not its nickname, and each tap on confirm
        // sends a new request.
        LiveApi.call(host.name).compose(ResponseTransformers.ioMain())
            .subscribe(object : ResponseObserver<AnchorAcceptSoloEntity2, Any>() {
                override fun onSuccess(t: AnchorAcceptSoloEntity2) {
                    // If the fragment was detached before the answer came, nothing is opened and
                    // the dialog is not dismissed.
                    val activity = activity ?: return
                    activity.startActivity(Intent(activity, LiveSoloActivity::class.java).putExtra("data", t))
                    // The dialog is dismissed only after the room is launched, so a failed request
                    // leaves it open for another try.
                    dismissAllowingStateLoss()
                }

                override fun onFail(failResponse: FailResponse<Any>?) {
                    // The application context is used because the fragment may already be gone; a
                    // null failResponse passes a null message on.
                    ToastUtils.showText(YZBApplication.getApp(), failResponse?.message)
                }

                override fun onOtherError(e: Throwable) {
                    ToastUtils.showToast(YZBApplication.getApp(), R.string.network_error_cant_chat)
                }
            })
    }

    companion object {
        private const val TAG = "StartVideoChatDialog"

        @JvmStatic
        fun show(manager: FragmentManager, entity: SoloEntity) {
            val dialog = StartVideoChatDialog()
            dialog.soloEntity = entity
            dialog.show(manager, TAG)
        }
    }
}
