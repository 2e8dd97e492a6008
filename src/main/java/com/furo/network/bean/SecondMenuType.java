/*
 * Each constant carries its server number, and there is no lookup by number. Callers compare
 * getType() with FragmentEntry's int, so a value such as 1 or 3 matches no constant.
 */
package com.furo.network.bean;

/**
 * The menu types of main-page tabs that the app treats specially, with the server's number for
 * each (FragmentEntry.getSecondMenuType()). Types 1 and 3 are the plain list pages a theme may
 * open first.
 */
public enum SecondMenuType {
    ATTENTION(2),
    RANK(4),
    CYCLE(5),
    QUALITY_VIDEO(6);

    private final int type;

    SecondMenuType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
