/*
 * Starts WebViewActivity with the builder's url as the EXTRA_URL extra. builder() creates an empty
 * Builder, and url sets the value and returns the same builder for chaining.
 */
package com.qz.video.utils;

import android.app.Activity;
import android.content.Intent;

import com.qz.video.activity.WebViewActivity;

/** Opens a web page in the app's web screen. */
public class WebViewLauncher {

    public static Builder builder() {
        return new Builder();
    }

    public static void launch(Activity activity, Builder builder) {
        // A null or finishing activity starts nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The builder must not be null. A url that was never set is passed as a null extra.
        activity.startActivity(new Intent(activity, WebViewActivity.class)
                .putExtra(WebViewActivity.EXTRA_URL, builder.url));
    }

    public static class Builder {
        private String url;

        public Builder url(String url) {
            this.url = url;
            return this;
        }
    }
}
