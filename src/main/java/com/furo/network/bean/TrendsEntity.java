/*
 * A read-only post whose three fields are strings; time is kept as the server's text and is never
 * parsed here.
 */
package com.furo.network.bean;

/**
 * One post (trend) a user published: its text and when it was published.
 */
public class TrendsEntity {
    private String id;
    private String content;
    private String time;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
