/*
 * Holds an anchor's guard tiers, with the number of users guarding the anchor and a default
 * picture. Each GuardOption pairs a tier's id, title, level and monthly price with the user's
 * standing in it. That standing covers open status, upgrade progress and tips, whether the top
 * level is reached, and the expiry. The outer setters let the whole set be built or replaced on
 * the client.
 */
package com.qz.video.bean.guard;

import java.util.List;

/**
 * An anchor's guard tiers and how many users guard the anchor.
 */
public class GuardOptionsEntity {
    private List<GuardOption> list;
    /**
     * How many users guard the anchor.
     */
    private int opened_peoples;
    private String default_image_pic;

    /** One guard tier and the user's standing in it. */
    public static class GuardOption {
        private int guardian_id;
        private String guardian_title;
        private int guardian_level;
        /**
         * The tier's price for one month.
         */
        private int month_guardian_ecoin;
        private int open_status;
        /**
         * Progress toward the next level; is_level_max says there is none.
         */
        private int upgrade_progress;
        private boolean is_level_max;
        private String upgrade_tips;
        /**
         * The expiry is held as a long; is_expire gives the expired state separately.
         */
        private long expire_time;
        private boolean is_expire;
        private String present_tips;
        /**
         * These three fields are public and have no accessors, so callers read them directly.
         */
        public boolean isAdvance;
        public List<Integer> advancePrivileges;
        public int guardianType;

        public int getGuardian_id() {
            return guardian_id;
        }

        public String getGuardian_title() {
            return guardian_title;
        }

        public int getGuardian_level() {
            return guardian_level;
        }

        public int getMonth_guardian_ecoin() {
            return month_guardian_ecoin;
        }

        public int getOpen_status() {
            return open_status;
        }

        public int getUpgrade_progress() {
            return upgrade_progress;
        }

        /**
         * The getter name doubles the prefix because the field is named is_level_max.
         */
        public boolean isIs_level_max() {
            return is_level_max;
        }

        public String getUpgrade_tips() {
            return upgrade_tips;
        }

        public long getExpire_time() {
            return expire_time;
        }

        public boolean isIs_expire() {
            return is_expire;
        }

        public String getPresent_tips() {
            return present_tips;
        }
    }

    public List<GuardOption> getList() {
        return list;
    }

    public void setList(List<GuardOption> list) {
        this.list = list;
    }

    public int getOpened_peoples() {
        return opened_peoples;
    }

    public void setOpened_peoples(int opened_peoples) {
        this.opened_peoples = opened_peoples;
    }

    public String getDefault_image_pic() {
        return default_image_pic;
    }

    public void setDefault_image_pic(String default_image_pic) {
        this.default_image_pic = default_image_pic;
    }
}
