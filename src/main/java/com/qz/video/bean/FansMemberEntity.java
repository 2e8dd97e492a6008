/*
 * Holds a page of fan-club members together with the club's level and name, all read-only.
 */
package com.qz.video.bean;

/** A page of an anchor's fan-club members, with the club's level and name. */
public class FansMemberEntity {
    /**
     * The member rows use the same type as the fans group's own member list.
     */
    private PageBean<MineFansGroupEntity> memberList;
    private int level;
    private String groupName;

    public PageBean<MineFansGroupEntity> getMemberList() {
        return memberList;
    }

    public int getLevel() {
        return level;
    }

    public String getGroupName() {
        return groupName;
    }
}
