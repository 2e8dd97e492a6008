/*
 * Describes a privilege to display. The icon and flag are fixed at construction, while setText can
 * replace the text later.
 */
package com.qz.video.bean.guard;

/**
 * A privilege of a guard or fan tier: its text and icon, and a flag (1: shown as not yet held).
 */
public class GuardPrivilegeEntity {
    private String text;
    private final int iconRes;
    private final int flag;

    /**
     * Defaults the flag to 0, which means the privilege is shown as held.
     */
    public GuardPrivilegeEntity(String text, int iconRes) {
        this(text, iconRes, 0);
    }

    public GuardPrivilegeEntity(String text, int iconRes, int flag) {
        this.text = text;
        this.iconRes = iconRes;
        this.flag = flag;
    }

    public String getText() {
        return text;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getFlag() {
        return flag;
    }

    /** Replaces the text. */
    public void setText(String text) {
        this.text = text;
    }
}
