/*
 * A getter-only holder for one ranking result. Unset fields read as Java defaults: 0 for the
 * numbers and null for the page and the description. The nested Users class groups the page's rows
 * and their count.
 */
package com.qz.video.mvp.bean;

import java.util.List;

/**
 * A contributor ranking of one anchor: a page of contributors, and the viewer's own place (rank 0:
 * not on the list), score and rank description.
 */
public class ContributorBean {
    private Users users;
    private int rank;
    private long rankScore;
    private String rankDesc;

    public Users getUsers() {
        return users;
    }

    public int getRank() {
        return rank;
    }

    public long getRankScore() {
        return rankScore;
    }

    public String getRankDesc() {
        return rankDesc;
    }

    /** The page: its rows and how many came back. */
    public static class Users {
        private List<ContributorListBean> list;
        private int count;

        public List<ContributorListBean> getList() {
            return list;
        }

        public int getCount() {
            return count;
        }
    }
}
