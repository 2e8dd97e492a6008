/*
 * HomeApi.mainTabs returns this. Each getter returns the list itself, not a copy, so a change made
 * through it is seen by every holder, and a menu the reply omits reads null.
 */
package com.furo.network.bean;

import java.util.ArrayList;

/**
 * The tabs of the three main pages (home, discovery, follow) as the server sends them.
 */
public class MainTabFragmentEntry {
    private ArrayList<FragmentEntry> homeMenu;
    private ArrayList<FragmentEntry> discoveryMenu;
    private ArrayList<FragmentEntry> followMenu;

    public ArrayList<FragmentEntry> getHomeMenu() {
        return homeMenu;
    }

    public ArrayList<FragmentEntry> getDiscoveryMenu() {
        return discoveryMenu;
    }

    public ArrayList<FragmentEntry> getFollowMenu() {
        return followMenu;
    }
}
