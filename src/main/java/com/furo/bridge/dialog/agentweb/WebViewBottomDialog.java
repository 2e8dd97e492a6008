/*
 * A dialog fragment that shows one web page in a WebView, pinned to the bottom of the screen at
 * full width and at a chosen fraction of the screen height. A Builder fills the fragment's fields
 * before it is shown. onCreateView then loads the page, onStart sizes the window, and show() uses
 * the fragment manager the Builder was given.
 */
package com.furo.bridge.dialog.agentweb;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.air.combine.R;

/** A web page in a dialog at the bottom of the screen, a given share of the screen's height. */
public class WebViewBottomDialog extends DialogFragment {
    private FragmentManager fragmentManager;
    private String url;
    /**
     * The fraction of the display height: with the default 0.6 on a display 2000 pixels tall, the
     * dialog is 1200 pixels high.
     */
    private float heightRatio = 0.6f;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a URL the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        // This runs in onStart because the dialog's window exists by then. When there is no dialog
        // or no window, nothing is resized.
        if (window != null) {
            int height = (int) (getResources().getDisplayMetrics().heightPixels * heightRatio);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void show() {
        show(fragmentManager, "WebViewBottomDialog");
    }

    public static class Builder {
        /**
         * The Builder writes straight into this one instance, so every build() call returns the
         * same dialog.
         */
        private final WebViewBottomDialog dialog = new WebViewBottomDialog();

        public Builder(FragmentManager fragmentManager) {
            dialog.fragmentManager = fragmentManager;
        }

        /** The app's bottom-sheet look: no title, dimmed background. */
        public Builder setDefaultStyle() {
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NoBackGroundDialog);
            return this;
        }

        public Builder setHeightRatio(float ratio) {
            dialog.heightRatio = ratio;
            return this;
        }

        public Builder setUrl(String url) {
            dialog.url = url;
            return this;
        }

        public WebViewBottomDialog build() {
            return dialog;
        }
    }
}
