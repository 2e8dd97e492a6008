/*
 * Constructor-built Dialog with one number field; both buttons dismiss the dialog first and then
 * report to NumberInputListener, cancel through onCancel and confirm through onInput.
 */
package com.qz.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;

import com.air.combine.R;

/** Asks for a number of package tools; the caller checks the number (0 when none was typed). */
public class InputToolNumberDialog extends Dialog {

    public interface NumberInputListener {
        void onInput(int number);

        void onCancel();
    }

    public InputToolNumberDialog(Context context, NumberInputListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_number);
        EditText input = findViewById(R.id.et_number);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            int number;
            try {
                // An empty, non-numeric or out-of-range entry gives 0, while a negative such as -3
                // passes through as -3, so the caller's check has to cover both.
                number = Integer.parseInt(input.getText().toString().trim());
            } catch (NumberFormatException e) {
                number = 0;
            }
            // Dismissed before the listener runs, so a listener that opens another dialog does not
            // stack it on this one.
            dismiss();
            listener.onInput(number);
        });
    }
}
