/*
 * A plain Dialog built entirely in its constructor: it shows the tool's name, reads a receiver and
 * a count, checks them, then sends the gift through PackageRepository. All checks run before any
 * request: an empty receiver or a count that is missing, unparseable or not positive gives one
 * error toast, a count above tool.getNumber() another. Results come back on the observer, where
 * completion toasts success, closes the dialog and tells the DonateListener. setVid supplies the
 * room id sent with the request, read when confirm is tapped.
 */
package com.qz.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.air.combine.R;
import com.furo.network.repository.PackageRepository;
import com.lorvedor.sdk.network.observer.ResponseObserver;
import com.lorvedor.sdk.network.response.FailResponse;
import com.qz.video.bean.gift.PackageToolEntity;
import com.qz.video.utils.ToastUtils;

/** Gives some of a package tool to another user, named by user id, up to the number owned. */
public class DonateToolDialog extends Dialog {

    public interface DonateListener {
        void onSuccess();
    }

    /**
     * Null until setVid is called; read only at the moment confirm is tapped.
     */
    private String vid;

    public DonateToolDialog(Context context, PackageToolEntity tool, DonateListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_donate_tool);
        ((TextView) findViewById(R.id.tv_tool_name)).setText(tool.getTool_name());
        EditText receiver = findViewById(R.id.et_receiver);
        EditText count = findViewById(R.id.et_number);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String name = receiver.getText().toString().trim();
            int number;
            try {
                // Text such as letters, or a value past int's range, fails to parse and becomes 0,
                // which the next check rejects.
                number = Integer.parseInt(count.getText().toString().trim());
            } catch (NumberFormatException e) {
                number = 0;
            }
            if (TextUtils.isEmpty(name) || number <= 0) {
                ToastUtils.showToastRes(getContext(), R.string.tool_input_count_error);
                return;
            }
            // For example, owning 5 and typing 6 stops here, while typing 5 gives all of them.
            if (number > tool.getNumber()) {
                ToastUtils.showToastRes(getContext(), R.string.tool_input_count_error2);
                return;
            }
            PackageRepository.INSTANCE.donatePackageGift(tool.getTool_id(), number, name, vid)
                    .subscribe(new ResponseObserver<Object, Object>() {
                        // Success itself shows nothing; the feedback waits for onComplete.
                        @Override
                        public void onSuccess(Object o) {
                        }

                        @Override
                        public void onFail(FailResponse<Object> failResponse) {
                            ToastUtils.showToast(getContext(), failResponse.getMessage());
                        }

                        @Override
                        public void onOtherError(Throwable e) {
                            ToastUtils.showToast(getContext(), e.getMessage());
                        }

                        // The dialog is dismissed before the listener runs, so the listener acts
                        // with the window already gone.
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            ToastUtils.showToastRes(getContext(), R.string.gift_donate_success);
                            dismiss();
                            listener.onSuccess();
                        }
                    });
        });
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
