/*
 * Every field is read-only except check, the only field with a setter, so it is the only state a
 * caller changes after parsing. Fields missing from the reply read 0, false or null. cost,
 * costType, nobleLevel and guardianLevel are plain ints taken as given.
 */
package com.furo.network.bean;

/**
 * A gift in the gift list.
 */
public class GiftsBean {
    private int id;
    private String name;
    private String description;
    private String pic;
    private int type;
    private int nobleLevel;
    private int cost;
    private int costType;
    private int tabId;
    private int guardianLevel;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPic() {
        return pic;
    }

    public int getType() {
        return type;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public int getCost() {
        return cost;
    }

    public int getCostType() {
        return costType;
    }

    public int getTabId() {
        return tabId;
    }

    public int getGuardianLevel() {
        return guardianLevel;
    }

    /**
     * This returns nothing, so unlike FragmentEntry's setters it cannot be chained.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isCheck() {
        return check;
    }
}
