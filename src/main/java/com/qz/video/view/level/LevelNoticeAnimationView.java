/*
 * showNotice joins the text of the notice's pieces, shows the view and schedules the shared hide
 * runnable SHOW_MS later.
 */
package com.qz.video.view.level;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.qz.video.bean.serverparam.HtmlStyleEntity;
import com.qz.video.bean.socket.ChatMessageEntity;

/** Shows a level-up notice for three seconds. */
public class LevelNoticeAnimationView extends AppCompatTextView {
    private static final long SHOW_MS = 3000;
    private final Runnable hide = () -> setVisibility(View.GONE);

    public LevelNoticeAnimationView(Context context) {
        super(context);
    }

    public LevelNoticeAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showNotice(ChatMessageEntity.LevelMessageEntity notice) {
        StringBuilder text = new StringBuilder();
        // A null piece list gives empty text, and the view is still shown for the full time.
        if (notice.getMsg_html() != null) {
            for (HtmlStyleEntity piece : notice.getMsg_html()) {
                text.append(piece.getString());
            }
        }
        setText(text);
        setVisibility(View.VISIBLE);
        // Removing the pending hide first restarts the timer: a notice at 0 s and another at 2 s
        // keep the view up until 5 s.
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MS);
    }
}
