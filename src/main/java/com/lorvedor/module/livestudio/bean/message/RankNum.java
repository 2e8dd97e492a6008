/*
 * Pairs a ranking type with its row count; both are read-only and 0 unless set.
 */
package com.lorvedor.module.livestudio.bean.message;

/** How many rows a ranking of one type (0 all, 1 day, 2 week, 3 year) shows. */
public class RankNum {
    private int type;
    private int count;

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
