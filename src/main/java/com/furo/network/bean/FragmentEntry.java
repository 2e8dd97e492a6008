/*
 * This holds one tab. setTitle and setSecondMenuType return the entry, so a tab can be built in
 * one chain, while setDefaultShow returns nothing and must end the chain. The app matches
 * secondMenuType against SecondMenuType.getType(), for example 4 for RANK.
 */
package com.furo.network.bean;

/**
 * One tab of a main-page menu as the server lists it: its title, its menu type (see
 * {@link SecondMenuType}) and whether it is the tab shown first.
 */
public class FragmentEntry {
    private String title;
    private int secondMenuType;
    private boolean defaultShow;

    public String getTitle() {
        return title;
    }

    public FragmentEntry setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getSecondMenuType() {
        return secondMenuType;
    }

    public FragmentEntry setSecondMenuType(int secondMenuType) {
        this.secondMenuType = secondMenuType;
        return this;
    }

    public boolean isDefaultShow() {
        return defaultShow;
    }

    public void setDefaultShow(boolean defaultShow) {
        this.defaultShow = defaultShow;
    }
}
