/*
 * Groups the types of incoming IM messages; the outer class itself has no fields.
 */
package com.qz.video.bean.chat;

/** A message received from the IM service. */
public class IMReceiveEntity {

    /** A user's request for a 1-to-1 call: their avatar and the request's text. */
    public static class UserCall {
        /**
         * The field name matches the sender's key, and the getter keeps the same spelling.
         */
        private String user_logo;
        private String content;

        public String getUser_logo() {
            return user_logo;
        }

        public String getContent() {
            return content;
        }
    }
}
