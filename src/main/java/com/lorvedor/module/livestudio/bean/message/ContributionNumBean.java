/*
 * Holds the list of per-type row counts, read through getRankNum; it is null until it is filled
 * in.
 */
package com.lorvedor.module.livestudio.bean.message;

import java.util.ArrayList;

/** The row counts of the contributor rankings, one per type. */
public class ContributionNumBean {
    private ArrayList<RankNum> rankNum;

    public ArrayList<RankNum> getRankNum() {
        return rankNum;
    }
}
