/*
 * show opens a title-less dialog whose count text starts at request.number. The minus and plus
 * buttons step the count within 1 and owned, and the send button passes the current text to
 * LiveGiftService.useTool. The reply is observed on the main thread. A failure shows its message
 * and leaves the dialog open; completion shows the success toast and dismisses it. GiftSendRequest
 * only carries the values into that call.
 */
package com.qz.video.view.popwindow;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.air.combine.R;
import com.lorvedor.module.livestudio.service.LiveGiftService;
import com.lorvedor.sdk.network.observer.ResponseObserver;
import com.lorvedor.sdk.network.response.FailResponse;
import com.qz.video.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Sends a package tool as a gift: the count (1..owned) is confirmed here, then the tool is used. */
public class GiftSendPopup {

    /** The tool, gift name, count, target (vid or user name), PK id, room id and number owned. */
    public static class GiftSendRequest {
        final String toolId;
        final String giftName;
        final String number;
        final String vidOrName;
        final String pkId;
        final String roomId;
        final int owned;

        public GiftSendRequest(String toolId, String giftName, String number, String vidOrName, String pkId,
                               String roomId, int owned) {
            this.toolId = toolId;
            this.giftName = giftName;
            this.number = number;
            this.vidOrName = vidOrName;
            this.pkId = pkId;
            this.roomId = roomId;
            this.owned = owned;
        }
    }

    public static void show(FragmentActivity activity, GiftSendRequest request) {
        Dialog dialog = new Dialog(activity);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_gift_send);
        TextView number = dialog.findViewById(R.id.tv_tool_number);
        number.setText(request.number);
        // request.number must be an integer string, since both buttons parse the shown text; at 1
        // a press leaves 1.
        dialog.findViewById(R.id.btn_tool_reduce).setOnClickListener(v ->
                number.setText(String.valueOf(Math.max(1, Integer.parseInt(number.getText().toString()) - 1))));
        // Capped at owned: with owned 3 and the text at 3, a press leaves 3.
        dialog.findViewById(R.id.btn_tool_add).setOnClickListener(v ->
                number.setText(String.valueOf(Math.min(request.owned, Integer.parseInt(number.getText().toString()) + 1))));
        // Each press starts a new request with the count shown at that moment; the request runs on
        // the io scheduler and its results arrive on the main thread.
        dialog.findViewById(R.id.send_gift_btn).setOnClickListener(v ->
                LiveGiftService.INSTANCE.useTool(request.toolId, "1", request.vidOrName, number.getText().toString(),
                                request.giftName, request.pkId, request.roomId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseObserver<Object, Object>() {
                            @Override
                            public void onSuccess(Object o) {
                            }

                            @Override
                            public void onFail(FailResponse<Object> failResponse) {
                                // The dialog stays open with its count, so the user can change it
                                // and send again.
                                ToastUtils.showToast(activity, failResponse.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                // The success toast and dismissal happen here on completion;
                                // onSuccess above does nothing.
                                ToastUtils.showToastRes(activity, R.string.txt_use_success);
                                dialog.dismiss();
                            }
                        }));
        dialog.show();
    }
}
