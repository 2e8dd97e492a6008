/*
 * Holds one boolean outcome, which reads false unless it was set.
 */
package com.qz.video.bean;

/**
 * A reply whose only content is a yes/no outcome.
 */
public class DataEntity {
    private boolean data;

    public boolean getData() {
        return data;
    }
}
