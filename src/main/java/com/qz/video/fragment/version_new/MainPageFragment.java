/*
 * Supplies BaseMainFragment with its tab entries, built by buildMenuEntries from the inherited
 * homeMenu.
 */
package com.qz.video.fragment.version_new;

import com.furo.network.bean.FragmentEntry;

import java.util.List;

/**
 * The home page: the main-page tabs of the home menu.
 */
public class MainPageFragment extends BaseMainFragment {
    @Override
    protected List<FragmentEntry> getMenuEntries() {
        return buildMenuEntries(homeMenu);
    }
}
