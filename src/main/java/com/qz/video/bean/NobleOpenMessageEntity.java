/*
 * Names the buyer of a noble title.
 */
package com.qz.video.bean;

/** Someone bought a noble title: the buyer. */
public class NobleOpenMessageEntity {
    private String name;

    public String getName() {
        return name;
    }
}
