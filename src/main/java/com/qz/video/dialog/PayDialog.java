/*
 * A Dialog themed NoTitle_Dialog whose layout is set in onCreate; cancel dismisses it, while OK
 * calls the listener without closing.
 */
package com.qz.video.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.air.combine.R;

import java.util.UUID;

/**
 * Confirms a purchase. Each confirmation hands the listener a new pay token, which the purchase
 * request carries so the server takes it once; the dialog stays open until the caller closes it.
 */
public class PayDialog extends Dialog {
    private final OnPayListener listener;

    public interface OnPayListener {
        void onPay(String payToken);
    }

    public PayDialog(Activity activity, OnPayListener listener) {
        super(activity, R.style.NoTitle_Dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // UUID.randomUUID gives a new random token on every tap, so two taps give two different
        // tokens.
        findViewById(R.id.tv_ok).setOnClickListener(v -> listener.onPay(UUID.randomUUID().toString()));
    }
}
