/*
 * Wraps an anchor's guard entries. Each GuardEntity's type decides whether it is listed with the
 * guards or with the managers.
 */
package com.qz.video.bean.guard;

import java.util.List;

/** An anchor's guards. */
public class GuardListEntityArray {
    private List<GuardEntity> list;

    public List<GuardEntity> getList() {
        return list;
    }

    /** A guard (or manager); type says which list it is shown in: 1 guards, 2 managers. */
    public static class GuardEntity {
        private String name;
        private String nickname;
        private String logourl;
        private int guardian_level;
        private int type;

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLogourl() {
            return logourl;
        }

        public int getGuardian_level() {
            return guardian_level;
        }

        public int getType() {
            return type;
        }

        /**
         * Lets the client tag an entry for the list it is shown in.
         */
        public void setType(int type) {
            this.type = type;
        }
    }
}
