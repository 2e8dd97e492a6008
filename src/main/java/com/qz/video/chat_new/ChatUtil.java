/*
 * One static entry point that fetches a profile through UserRepository and, on success, starts
 * IMChatActivity with the profile's IM user and its price as an int.
 */
package com.qz.video.chat_new;

import android.app.Activity;
import android.text.TextUtils;

import com.brivatix.common.util.CoinFormatUtils;
import com.furo.network.repository.UserRepository;
import com.furo.network.response.UserInfoEntity;
import com.qz.video.im.IMChatActivity;
import com.qz.video.utils.ToastObserver;

/**
 * Opening chats.
 */
public class ChatUtil {

    /**
     * Opens the chat with the user known by number (account name): loads the user for their IM
     * identity and chat price, then opens the chat screen.
     */
    public static void openChatRoomByNumber(Activity activity, String number) {
        if (TextUtils.isEmpty(number)) {
            return;
        }
        UserRepository.getUserInfo(number).subscribe(new ToastObserver<UserInfoEntity>(activity) {
            // Only success is handled here; other results are left to ToastObserver.
            @Override
            public void onSuccess(UserInfoEntity user) {
                // The request answers later, and by then the activity may be finishing; the chat
                // is then not started.
                if (!activity.isFinishing()) {
                    // 0 is passed as parseInt's default for the price string.
                    IMChatActivity.start(activity, user.getImUser(), CoinFormatUtils.parseInt(user.getPrice(), 0));
                }
            }
        });
    }
}
