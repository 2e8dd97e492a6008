/*
 * Holds one page of a list: its items, the total count and the next page number to request.
 */
package com.qz.video.bean;

import java.util.List;

/**
 * One page of a list: its items, the total count and the page to ask for next.
 */
public class PageBean<T> {
    /**
     * Holds only this page's items; total counts items across all pages.
     */
    private List<T> list;
    private int total;
    private int next;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getNext() {
        return next;
    }
}
