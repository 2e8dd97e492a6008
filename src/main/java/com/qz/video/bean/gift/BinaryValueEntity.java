/*
 * Holds the picture and name of the tool that composing fragments produces.
 */
package com.qz.video.bean.gift;

/** What a package tool turns into when composed: its picture and name. */
public class BinaryValueEntity {
    private String img;
    private String name;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
