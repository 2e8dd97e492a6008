/*
 * Callbacks a comment row raises, each passing the row's view and the NewComment bound to it.
 */
package com.qz.video.adapter.item.comment;

import android.view.View;

import com.qz.video.bean.socket.NewComment;

/** Taps on a comment line: its nickname, its content, a long press, its avatar. */
public interface CommentItemListener {
    void onNicknameClick(View itemView, NewComment comment);

    void onContentClick(View itemView, NewComment comment);

    void onLongClick(View itemView, NewComment comment);

    void onAvatarClick(View itemView, NewComment comment);
}
