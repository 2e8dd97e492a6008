/*
 * A generic getter-only holder. toString prints all three fields, with content shown through its
 * own toString, so the whole result appears as one line of text.
 */
package com.qz.video.mvp.bean;

/**
 * A result in the old envelope: retval "ok" or a failure, reterr the message to show, content the
 * data.
 */
public class JsonApi<T> {
    private String retval;
    private String reterr;
    private T content;

    public String getRetval() {
        return retval;
    }

    public String getReterr() {
        return reterr;
    }

    public T getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "JsonApi{retval='" + retval + "', reterr='" + reterr + "', content=" + content + "}";
    }
}
