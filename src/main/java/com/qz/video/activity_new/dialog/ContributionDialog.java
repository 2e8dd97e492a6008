package com.qz.video.activity_new.dialog;

import android.content.Context;
import android.widget.TextView;

import com.air.combine.R;

import java.util.Map;

/**
 * What a spike takes: the anchor, the coins needed to pass the contributor and the coins held.
 * The spike button closes it and tells the listeners.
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
        titleView.setText(anchorNickname);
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

    @Override
    void onConfirmClick() {
        super.onConfirmClick();
        if (onDoneListener != null) {
            onDoneListener.onDone();
        }
        if (onSpikeListener != null) {
            onSpikeListener.onSpike();
        }
    }
}
