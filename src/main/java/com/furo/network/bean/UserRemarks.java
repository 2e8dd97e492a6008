/*
 * A read-only wrapper over the remark list; nothing here indexes it, so finding a user's remark
 * means scanning for the entry whose name equals that user's id.
 */
package com.furo.network.bean;

import java.util.List;

/** The signed-in user's remarks (aliases) for other users. */
public class UserRemarks {
    private List<RemarkListEntity> list;

    public List<RemarkListEntity> getList() {
        return list;
    }

    /** One remark: name is the other user's id. */
    public static class RemarkListEntity {
        private String name;
        private String remarks;

        public String getName() {
            return name;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
