/*
 * Keeps no view or state; onParentHiddenChanged receives the host's hidden flag and does nothing
 * with it here.
 */
package com.qz.video.fragment.version_new;

import androidx.fragment.app.Fragment;

/**
 * The private-chat page of a main page. Its host page tells it when the host is hidden or shown
 * again, which the pager's own hidden state does not reflect.
 */
public class PrivateChatFragment extends Fragment {

    public void onParentHiddenChanged(boolean hidden) {
    }
}
