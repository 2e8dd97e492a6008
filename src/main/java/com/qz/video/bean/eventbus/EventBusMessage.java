/*
 * Carries an app-wide EventBus event. The numeric kind is fixed at construction. The object and
 * the bundle are optional, null until set, and can be replaced at any time.
 */
package com.qz.video.bean.eventbus;

import android.os.Bundle;

/**
 * An app-wide EventBus event: a numeric kind (what) with an optional object or bundle.
 */
public class EventBusMessage {
    private final int what;
    /**
     * It is up to the receiver to cast this to the type that belongs to the event's what.
     */
    private Object object;
    private Bundle bundle;

    public EventBusMessage(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
