/*
 * Builds a WebView in code as the whole screen, keeps page navigation inside it with a plain
 * WebViewClient, turns on JavaScript and loads the address from the extra "url" only when that
 * extra is present.
 */
package com.qz.video.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the web page whose address comes in the extra "url". */
public class WebViewActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Without a client, links tapped in the page would leave this view for an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing or empty extra leaves the view blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
