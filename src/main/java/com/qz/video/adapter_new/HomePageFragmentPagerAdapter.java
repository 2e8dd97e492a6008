/*
 * Backs a ViewPager2 of home-page tabs from a menu list it copies, giving each tab a long id built
 * from its menu type and title. FragmentStateAdapter uses getItemId and containsItem to match old
 * fragments to new positions after setMenus, and createFragment records each new fragment under
 * the same id so getFragment can find it later.
 */
package com.qz.video.adapter_new;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.furo.network.bean.FragmentEntry;
import com.furo.network.bean.SecondMenuType;
import com.qz.video.fragment.home.AttentionFragment;
import com.qz.video.fragment.home.HotVideoFragment;
import com.qz.video.fragment.home.RankFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pages of a main page, one a menu entry. A page is known by its entry's type and title, so
 * after new menus arrive a page that is still listed keeps its fragment. Types 1 and 3 show the
 * hot list, ATTENTION the followed anchors, RANK the rank lists; the other kinds are plain.
 */
public class HomePageFragmentPagerAdapter extends FragmentStateAdapter {
    private final ArrayList<FragmentEntry> menus = new ArrayList<>();
    /**
     * Keyed by the page id from idOf and filled as createFragment makes pages.
     */
    private final Map<Long, Fragment> fragments = new HashMap<>();

    public HomePageFragmentPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void setMenus(ArrayList<FragmentEntry> menus) {
        this.menus.clear();
        this.menus.addAll(menus);
        notifyDataSetChanged();
    }

    public int getMenuCount() {
        return menus.size();
    }

    public List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        for (FragmentEntry entry : menus) {
            titles.add(entry.getTitle());
        }
        return titles;
    }

    public boolean isMenuType(int position, SecondMenuType type) {
        // Out-of-range positions give false instead of throwing.
        return position >= 0 && position < menus.size() && menus.get(position).getSecondMenuType() == type.getType();
    }

    /** The fragment made for the page at position, or null before it is made. */
    public Fragment getFragment(int position) {
        return position >= 0 && position < menus.size() ? fragments.get(getItemId(position)) : null;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        int type = menus.get(position).getSecondMenuType();
        Fragment fragment = type == 1 || type == 3 ? new HotVideoFragment()
                : type == SecondMenuType.ATTENTION.getType() ? new AttentionFragment()
                : type == SecondMenuType.RANK.getType() ? new RankFragment() : new Fragment();
        // Stored under the id, not the position, so the lookup still works after the tab moves.
        fragments.put(getItemId(position), fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public long getItemId(int position) {
        return idOf(menus.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // Linear scan over the menus; the pager drops a kept fragment whose id matches no current
        // entry.
        for (FragmentEntry entry : menus) {
            if (idOf(entry) == itemId) {
                return true;
            }
        }
        return false;
    }

    private static long idOf(FragmentEntry entry) {
        // A null title hashes like the empty string.
        String title = entry.getTitle() == null ? "" : entry.getTitle();
        // The type fills the upper 32 bits and the title hash, masked to unsigned, fills the lower
        // 32; e.g. type 2 with a title hashing to -1 gives 0x00000002FFFFFFFF.
        return ((long) entry.getSecondMenuType() << 32) | (title.hashCode() & 0xffffffffL);
    }
}
