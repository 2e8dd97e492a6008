/*
 * Holds the gift dialog and the settings it opens with. Builder fills GiftParams on a new dialog
 * and stores the FragmentManager that show() uses. Selections arrive as events on an app-wide bus,
 * each one clearing the other kind. The send button acts on whichever is set: a gift goes through
 * SendGiftNumberPop and then the view model, a package item through a confirmation and then
 * PackageRepository. Results reach the caller through the GiftParams callbacks.
 */
package com.lorvedor.module.livestudio.dialog.gift

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.air.combine.R
import com.brivatix.common.util.Logger
import com.brivatix.resources.room.entities.DBResourcesGiftEntity
import com.furo.network.bean.GiftsBean
import com.furo.network.bean.PackageGift
import com.furo.network.repository.PackageRepository
import com.lorvedor.module.livestudio.databinding.DialogGiftBinding
import com.scqj.datalayer_user_related.repository.GiftRelatedRepository
import com.scqj.domainlayer_public_related.model.SendGiftRelatedViewModel
import com.scqj.lib_flow_event_bus.EventBusCore
import com.scqj.lib_flow_event_bus.FlowEventBusApplicationScopeViewModelProvider
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import lib.core.base.prefs.AppPreferences

/** What the gift dialog was opened with. */
class GiftParams {
    /** The gift goes straight to the user, not through a room. */
    var directGift = false
    var giftPlace: GiftRelatedRepository.GiftPlace? = null
    var toUser: ToUser? = null
    /**
     * In this dialog it is called only after a gift send succeeds, right after onGiftSendResult.
     */
    var onGiftSuccess: (() -> Unit)? = null
    /**
     * Receives both outcomes of a gift send, told apart by the last GiftSuccessData argument; it
     * is set on mGiftParams directly.
     */
    var onGiftSendResult: ((GiftSuccessData) -> Unit)? = null
}

/**
 * The gift dialog: the gifts and the user's package (GiftView), sending to [GiftParams.toUser].
 * A gift is sent in the count picked in SendGiftNumberPop; a package item is used one at a
 * time after a confirmation ([mPackageUseDialog]), its reply handled by
 * GiftPackageUseResponseHandler. A used item leaves the package page at once; a reply that does
 * not come refreshes the gift view (GiftViewRefreshAction) to show the server's counts.
 */
class GiftDialog : DialogFragment() {
    val mGiftParams = GiftParams()
    var mPackageUseDialog: Dialog? = null
    /**
     * Set in onCreateView, so reading it before then throws.
     */
    lateinit var mViewBinding: DialogGiftBinding

    /**
     * Set only by Builder; on a dialog made without it, show() does nothing.
     */
    private var manager: FragmentManager? = null
    /**
     * At most one of these two selections is non-null, because each event handler clears the
     * other.
     */
    private var selectedGift: GiftsBean? = null
    private var selectedPackageGift: PackageGift? = null
    /**
     * Holds the package-use requests so onDestroyView can drop them before the views they update
     * are gone.
     */
    private val disposables = CompositeDisposable()
    private val refreshGiftView = GiftViewRefreshAction(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = DialogGiftBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The noble level comes from preferences and is 0 when unset.
        mViewBinding.topNobleView.setNoble(AppPreferences.getInstance(requireContext()).getInt("NOBLE_LEVEL", 0))
        mViewBinding.giftView.attach(this, false, null)
        // A change to the package may remove the selected item, so the selection and its tip are
        // cleared.
        mViewBinding.giftView.onPackageChanged = {
            selectedPackageGift = null
            mViewBinding.tipPop.visibility = View.GONE
        }
        val bus = FlowEventBusApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
        // The event key is the class name, so a GiftsBean posted anywhere in the app selects that
        // gift here while this view exists.
        bus.observeEvent<GiftsBean>(viewLifecycleOwner, GiftsBean::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main, false) {
            selectedGift = it
            selectedPackageGift = null
            // A null pic becomes an empty string for the tip entity.
            mViewBinding.tipPop.setData(DBResourcesGiftEntity(it.id, it.name, it.pic ?: "", it.cost, it.description))
        }
        bus.observeEvent<PackageGift>(viewLifecycleOwner, PackageGift::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main, false) {
            selectedPackageGift = it
            selectedGift = null
            mViewBinding.tipPop.setData(it)
        }
        mViewBinding.sendBtn.setOnClickListener { send() }
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart, once the dialog's window exists: full width and pinned to the bottom.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        // clear rather than dispose, so the container can still be used if the view is created
        // again.
        disposables.clear()
        // Keeps the confirmation from outliving the dialog's view.
        mPackageUseDialog?.dismiss()
        super.onDestroyView()
    }

    fun show() {
        manager?.let { show(it, TAG) }
    }

    /**
     * A direct gift sends no room vid; otherwise the receiver's vid is sent, e.g. a toUser with
     * vid v1 sends v1 unless directGift is true.
     */
    private fun roomVid(): String? = if (mGiftParams.directGift) null else mGiftParams.toUser?.vid

    private fun send() {
        // A selected package item is handled before any gift.
        selectedPackageGift?.let {
            confirmPackageUse(it)
            return
        }
        // With nothing selected, the button does nothing.
        val gift = selectedGift ?: return
        SendGiftNumberPop(requireContext()).showAt(mViewBinding.sendBtn) { number -> sendGift(gift, number) }
    }

    private fun sendGift(gift: GiftsBean, number: Int) {
        val viewModel = ViewModelProvider(this).get(SendGiftRelatedViewModel::class.java)
        // The id and count are sent as strings, e.g. gift 7 sent 10 times as "7" and "10"; the
        // first lambda handles success, the second a failure message.
        viewModel.sendGift("${gift.id}", "$number", roomVid(), mGiftParams.toUser?.name, null, {
            mGiftParams.onGiftSendResult?.invoke(GiftSuccessData("${gift.id}", gift.name, gift.pic, number, true))
            mGiftParams.onGiftSuccess?.invoke()
        }, { message ->
            Logger.showToast(context, message)
            mGiftParams.onGiftSendResult?.invoke(GiftSuccessData("${gift.id}", gift.name, gift.pic, number, false))
        })
    }

    /** Asks before one of the package item goes; the question stays until the reply succeeds. */
    private fun confirmPackageUse(gift: PackageGift) {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.gift_use_package_gift, gift.tool_name))
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm, null)
            .show()
        // The positive button's listener is replaced after show(), so a click does not close the
        // dialog; it stays open until it is dismissed elsewhere.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { usePackageGift(gift) }
        mPackageUseDialog = dialog
    }

    private fun usePackageGift(gift: PackageGift) {
        val handler = GiftPackageUseResponseHandler(this, gift, requireActivity())
        disposables.add(
            PackageRepository.usePackageGift(gift.tool_id, 1, mGiftParams.toUser?.name, roomVid())
                .subscribe({
                    if (it.isSuccess) {
                        // Updates this item's count for the one used at once, only on success,
                        // before the handler sees the reply.
                        mViewBinding.giftView.refreshGiftNumber(gift.tool_id, 1)
                    }
                    handler(it)
                }, {
                    // When the request fails, the message is shown and the gift view is reloaded
                    // so its counts match the server again.
                    Logger.showToast(context, it.message)
                    refreshGiftView()
                })
        )
    }

    class Builder(manager: FragmentManager) {
        /**
         * The dialog is created up front: each setter writes into its GiftParams, and build
         * returns that same instance.
         */
        private val dialog = GiftDialog().also { it.manager = manager }

        fun setDirectGift(directGift: Boolean) = apply { dialog.mGiftParams.directGift = directGift }

        fun setGiftPlace(giftPlace: GiftRelatedRepository.GiftPlace) = apply { dialog.mGiftParams.giftPlace = giftPlace }

        fun setToUser(toUser: ToUser) = apply { dialog.mGiftParams.toUser = toUser }

        fun setOnGiftSuccess(onGiftSuccess: () -> Unit) = apply { dialog.mGiftParams.onGiftSuccess = onGiftSuccess }

        fun build(): GiftDialog = dialog
    }

    companion object {
        const val TAG = "GiftDialog"
    }
}
