/*
 * A base for network response observers tied to an activity. Subclasses handle success, while
 * failures become toasts. A server failure shows its own message, and any other error shows a
 * fixed network-retry string. Both are skipped once the activity is finishing.
 */
package com.qz.video.utils;

import android.app.Activity;

import com.air.combine.R;
import com.lorvedor.sdk.network.observer.ResponseObserver;
import com.lorvedor.sdk.network.response.FailResponse;

/**
 * A ResponseObserver that shows a failure on [activity] as a toast while the activity is open:
 * the server's message, or the network's.
 */
public abstract class ToastObserver<T> extends ResponseObserver<T, Object> {
    /**
     * Held for the observer's whole lifetime, so isFinishing can be checked before each toast.
     */
    private final Activity activity;

    protected ToastObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(FailResponse<Object> failResponse) {
        // A null failResponse shows nothing. An empty or null message is dropped later by
        // ToastUtils.show.
        if (!activity.isFinishing() && failResponse != null) {
            ToastUtils.showToast(activity, failResponse.getMessage());
        }
    }

    @Override
    public void onOtherError(Throwable e) {
        if (!activity.isFinishing()) {
            ToastUtils.showToast(activity, R.string.msg_network_bad_check_retry);
        }
    }
}
