package com.qz.video.bean.gift;

/**
 * What a composable tool (fragments) turns into: its name and picture.
 */
public class BinaryValueEntity {
    private String name;
    private String img;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
