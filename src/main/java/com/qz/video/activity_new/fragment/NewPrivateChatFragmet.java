/*
 * Extends Fragment with one public method the host page calls with its hidden state; the method
 * body is empty.
 */
package com.qz.video.activity_new.fragment;

import androidx.fragment.app.Fragment;

/**
 * The newer private-chat page of a main page. Its host page tells it when the host is hidden or
 * shown again, which the pager's own hidden state does not reflect.
 */
public class NewPrivateChatFragmet extends Fragment {

    public void onHostHiddenChanged(boolean hidden) {
    }
}
