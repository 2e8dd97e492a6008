/*
 * Turns MessageDialog into a spike dialog: setData fills the request map, the title and the
 * message, then shows the dialog. A confirm tap sends that map to LiveGiftService.spike on an IO
 * thread and handles the answer on the main thread. Only a successful answer updates the user's
 * stored assets, closes the dialog and calls both listeners. A failure or network error only shows
 * a toast.
 */
package com.qz.video.activity_new.dialog;

import android.content.Context;
import android.widget.TextView;

import com.air.combine.R;
import com.lorvedor.module.livestudio.service.LiveGiftService;
import com.lorvedor.sdk.network.observer.ResponseObserver;
import com.lorvedor.sdk.network.response.FailResponse;
import com.qz.video.utils.ToastUtils;
import com.scqj.datalayer_user_related.bean.UserProperty;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.user.data.asset.UserAssetManager;

/**
 * What a spike takes: the anchor, the coins needed to pass the contributor and the coins held.
 * The spike button sends the spike; once the server has taken the coins it closes and tells the
 * listeners (a refusal, such as too few coins, is toasted and the dialog stays).
 */
public class ContributionDialog extends MessageDialog {

    public interface OnDoneListener {
        void onDone();
    }

    public interface OnSpikeListener {
        void onSpike();
    }

    private OnDoneListener onDoneListener;
    private OnSpikeListener onSpikeListener;
    /**
     * Reused across setData calls; it holds the parameters of the spike last shown and is what a
     * confirm tap sends.
     */
    private final Map<String, Object> request = new HashMap<>();

    public ContributionDialog(Context context) {
        super(context);
        ((TextView) confirmButton).setText(R.string.spike_rank);
    }

    /**
     * Shows [anchorNickname]'s spike: [needEcoin] to pass, [currentEcoin] held. The ranking type,
     * the request fields (anchorName, rankName, type) and the vid name which spike it is.
     */
    public void setData(String anchorNickname, long needEcoin, long currentEcoin, int rankType,
                        Map<String, ?> params, String vid) {
        // Cleared first so keys from an earlier spike don't leak into this request.
        request.clear();
        request.putAll(params);
        // Put after the caller's params, so rankType and vid overwrite any same-named keys in
        // params.
        request.put("rankType", rankType);
        request.put("vid", vid);
        titleView.setText(anchorNickname);
        // The counts are passed as strings, so the resource's placeholders receive, for example,
        // "500" and "120" as text.
        messageView.setText(getContext().getString(R.string.spike_need_ecoin, String.valueOf(needEcoin),
                String.valueOf(currentEcoin)));
        show();
    }

    public void setOnDoneListener(OnDoneListener listener) {
        onDoneListener = listener;
    }

    public void setOnSpikeListener(OnSpikeListener listener) {
        onSpikeListener = listener;
    }

    /**
     * This override does not dismiss; the dialog stays open until the server answers.
     */
    @Override
    void onConfirmClick() {
        LiveGiftService.spike(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<UserProperty, Object>() {
                    @Override
                    public void onSuccess(UserProperty property) {
                        // The returned UserProperty replaces the stored assets, so the coin
                        // balance shown elsewhere reflects the spent coins.
                        UserAssetManager.INSTANCE.updateProperty(property);
                        spiked();
                    }

                    @Override
                    public void onFail(FailResponse<Object> failResponse) {
                        // The server's own message, for example too few coins, is shown, and the
                        // dialog stays open for another try.
                        ToastUtils.showMessage(getContext(), failResponse.getMessage());
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        // Errors that are not a server answer get a generic network message.
                        ToastUtils.showToast(getContext(), R.string.msg_network_bad_check_retry);
                    }
                });
    }

    private void spiked() {
        // Dismisses via MessageDialog, then calls the done listener before the spike listener;
        // either listener may be unset.
        super.onConfirmClick();
        if (onDoneListener != null) {
            onDoneListener.onDone();
        }
        if (onSpikeListener != null) {
            onSpikeListener.onSpike();
        }
    }
}
