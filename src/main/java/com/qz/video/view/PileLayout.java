/*
 * Builds a row of overlapping MyUserPhoto avatars from a list of urls. Each url is loaded with
 * Glide, except the string "secret", which shows a fixed drawable. Children are placed by margin
 * from the start or end edge, each one step of two thirds of an avatar width past the previous
 * one, so each overlaps the one before by a third. Size, ring colour and direction are read only
 * when setUrls runs, so their setters must be called first to affect the pile.
 */
package com.qz.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.air.combine.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A pile of round avatars, each overlapping the one before by a third. "secret" stands for a
 * hidden user and shows the mystery man.
 */
public class PileLayout extends FrameLayout {
    private boolean rightToLeft;
    private int borderColor;
    private int avatarWidth;
    private int avatarHeight;

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults to no ring and 24dp avatars until a caller sets a style.
        setAvatarStyle(0, 24, 24);
    }

    /** Lays the pile out from the right edge: the first avatar rightmost. */
    public void setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    /** Avatars of [widthDp] x [heightDp] with a ring of [borderColorRes] (0: none). */
    public void setAvatarStyle(@ColorRes int borderColorRes, int widthDp, int heightDp) {
        float density = getResources().getDisplayMetrics().density;
        // The colour resource is resolved once, here. A resource of 0 stays 0, which MyUserPhoto
        // treats as no ring.
        borderColor = borderColorRes == 0 ? 0 : ContextCompat.getColor(getContext(), borderColorRes);
        // Pixel sizes are truncated, so 24dp at density 2.75 gives 66.
        avatarWidth = (int) (widthDp * density);
        avatarHeight = (int) (heightDp * density);
    }

    public void setUrls(List<String> urls) {
        // Each call rebuilds the pile from scratch and drops all earlier avatars.
        removeAllViews();
        // Integer step: a 66-pixel avatar gives 44, so avatar i sits 44 * i pixels from its edge
        // and overlaps the previous one by 22.
        int step = avatarWidth * 2 / 3;
        for (int i = 0; i < urls.size(); i++) {
            MyUserPhoto avatar = new MyUserPhoto(getContext(), null);
            avatar.setBorderColor(borderColor);
            String url = urls.get(i);
            // The comparison is exact and case-sensitive, and a match skips loading from the
            // network.
            if ("secret".equals(url)) {
                avatar.setImageResource(R.drawable.ic_mystery_man);
            } else {
                Glide.with(getContext()).load(url).placeholder(R.mipmap.zj_head_n_img)
                        .error(R.mipmap.zj_head_n_img).into(avatar);
            }
            LayoutParams params = new LayoutParams(avatarWidth, avatarHeight,
                    (rightToLeft ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
            // Later children draw on top. Laid out from the left, each new avatar covers the right
            // third of the one before. Laid out from the right, it covers the left third.
            if (rightToLeft) {
                params.rightMargin = i * step;
            } else {
                params.leftMargin = i * step;
            }
            addView(avatar, params);
        }
    }
}
