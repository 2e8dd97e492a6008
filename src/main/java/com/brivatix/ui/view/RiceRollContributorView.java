/*
 * Builds three vertical places in code and keeps per-place arrays of avatar, frame, name, user id
 * and secret flag, all indexed by rank. setContributor fills one rank, and each place's tap
 * handler reads that rank's id and flag at tap time, so it reports the latest values.
 */
package com.brivatix.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.air.combine.R;
import com.bumptech.glide.Glide;
import com.qz.video.view.MyUserPhoto;

/**
 * The top three contributors of a ranking side by side (second, first, third): avatar in its frame
 * and nickname. A secret contributor shows as the mystery man. A tap on a filled place reports its
 * user.
 */
public class RiceRollContributorView extends LinearLayout {

    /** Reports a tapped place's user id and whether they are secret. */
    public interface OnContributorClickListener {
        void onContributorClick(String userId, boolean isSecret);
    }

    /** Places in screen order: the first place sits in the middle. */
    private static final int[] ORDER = {1, 0, 2};

    /**
     * These arrays are indexed by rank (0 is first), not by screen position.
     */
    private final MyUserPhoto[] avatars = new MyUserPhoto[3];
    private final ImageView[] frames = new ImageView[3];
    private final TextView[] names = new TextView[3];
    private final String[] userIds = new String[3];
    private final boolean[] secrets = new boolean[3];
    private OnContributorClickListener listener;

    public RiceRollContributorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Bottom gravity lines up the taller middle place with the others along their bottoms.
        setGravity(Gravity.BOTTOM);
        // 56 dp as pixels: at density 3 this is 168.
        int unit = (int) (56 * getResources().getDisplayMetrics().density);
        // Adding the places in ORDER puts rank 1 on the left, rank 0 in the middle and rank 2 on
        // the right.
        for (int slot : ORDER) {
            LinearLayout place = new LinearLayout(context);
            place.setOrientation(VERTICAL);
            place.setGravity(Gravity.CENTER_HORIZONTAL);
            // The first place is a quarter larger: 168 becomes 210 at density 3.
            int size = slot == 0 ? unit * 5 / 4 : unit;
            FrameLayout frameBox = new FrameLayout(context);
            avatars[slot] = new MyUserPhoto(context, null);
            avatars[slot].setImageResource(R.mipmap.zj_head_n_img);
            // The avatar sits an eighth of the size inside the frame on each side: a size of 168
            // gives 21, so a 126 avatar; 210 gives 26, so 158.
            int inset = size / 8;
            FrameLayout.LayoutParams avatarParams = new FrameLayout.LayoutParams(size - 2 * inset, size - 2 * inset, Gravity.CENTER);
            frameBox.addView(avatars[slot], avatarParams);
            frames[slot] = new ImageView(context);
            // Added after the avatar, so the frame draws over it.
            frameBox.addView(frames[slot], new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            place.addView(frameBox, new LayoutParams(size, size));
            names[slot] = new TextView(context);
            names[slot].setSingleLine();
            names[slot].setEllipsize(TextUtils.TruncateAt.END);
            names[slot].setGravity(Gravity.CENTER);
            place.addView(names[slot], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Ignores taps until a user id is set for this rank, and while no listener is set.
            place.setOnClickListener(v -> {
                if (listener != null && userIds[slot] != null) {
                    listener.onContributorClick(userIds[slot], secrets[slot]);
                }
            });
            addView(place, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnContributorClickListener(OnContributorClickListener listener) {
        this.listener = listener;
    }

    /**
     * Fills place [index] (0 first .. 2 third; other indexes are ignored) with the user [name], the
     * avatar at [avatarUrl], [nickname] and the [frame] drawn round the avatar.
     */
    public void setContributor(int index, String name, String avatarUrl, String nickname,
                               @Nullable Drawable frame, boolean secret) {
        // Out-of-range indexes return before anything changes.
        if (index < 0 || index > 2) {
            return;
        }
        // The name argument is what a tap reports as the user id.
        userIds[index] = name;
        secrets[index] = secret;
        // A null frame clears the previous one.
        frames[index].setImageDrawable(frame);
        if (secret) {
            // Secret places ignore avatarUrl and nickname.
            avatars[index].setImageResource(R.drawable.ic_mystery_man);
            names[index].setText(R.string.mystery_man);
        } else {
            if (TextUtils.isEmpty(avatarUrl)) {
                avatars[index].setImageResource(R.mipmap.zj_head_n_img);
            } else {
                // The default head picture shows while loading and on failure.
                Glide.with(getContext()).load(avatarUrl).placeholder(R.mipmap.zj_head_n_img)
                        .error(R.mipmap.zj_head_n_img).into(avatars[index]);
            }
            names[index].setText(nickname);
        }
    }
}
