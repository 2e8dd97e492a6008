/*
 * Takes ViewPager2's first child, which is its inner RecyclerView, and rescales that view's
 * private touch slop through reflection.
 */
package lib.common.base.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

/**
 * Helpers for ViewPager2.
 */
public class ViewPager2Utils {

    /**
     * Makes a swipe need {@code factor} times the usual distance before the pager takes it, so
     * sideways moves inside a page are less often taken as page swipes. ViewPager2 has no setter
     * for this: the touch slop of its inner RecyclerView is changed.
     */
    public static void adjustTouchSlop(ViewPager2 viewPager, int factor) {
        View child = viewPager.getChildAt(0);
        if (!(child instanceof RecyclerView)) {
            return;
        }
        try {
            Field touchSlop = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlop.setAccessible(true);
            // Multiplies the current value, so repeated calls compound: a slop of 8 with factor 2
            // becomes 16, and a second call makes it 32. A factor of 1 leaves it unchanged.
            touchSlop.setInt(child, touchSlop.getInt(child) * factor);
        } catch (ReflectiveOperationException ignored) {
            // another RecyclerView build: the usual slop stays
        }
    }
}
