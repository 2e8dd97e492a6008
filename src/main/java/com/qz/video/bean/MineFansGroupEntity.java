/*
 * Describes one member row of a fans group. The setters let rows be filled in, or adjusted before
 * display, with the data kind, level, anchor flag and group name. The stealth flag, avatar URL and
 * nickname can only be read.
 */
package com.qz.video.bean;

/**
 * A member row of a fans group.
 */
public class MineFansGroupEntity {
    /**
     * This has a setter but no getter.
     */
    private int dataType;
    private int level;
    private boolean anchor;
    private String groupName;
    /**
     * This has a getter but no setter, so it keeps whatever value was deserialized.
     */
    private boolean stealth;
    private String logoUrl;
    private String nickname;

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAnchor(boolean anchor) {
        this.anchor = anchor;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean getStealth() {
        return stealth;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getLevel() {
        return level;
    }
}
