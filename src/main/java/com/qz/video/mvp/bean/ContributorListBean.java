/*
 * Every field but index is read-only. setIndex lets the caller number the rows itself, for example
 * 1, 2, 3 down a page.
 */
package com.qz.video.mvp.bean;

/**
 * One row of a contributor ranking: the user, their score and the 1-based place the screen
 * numbers it with.
 */
public class ContributorListBean {
    private ContributorUser user;
    private long riceRoll;
    private int index;

    public ContributorUser getUser() {
        return user;
    }

    public long getRiceRoll() {
        return riceRoll;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
