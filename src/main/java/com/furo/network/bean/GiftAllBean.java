/*
 * Only the nested CanvasBean is declared, and it is static, so it can be built without a
 * GiftAllBean. Its fields have getters only and read 0 when absent. For example, minNum 10 and
 * maxNum 100 allow 10 to 100 gifts.
 */
package com.furo.network.bean;

/** The gift catalogue as the server sends it; the graffiti canvas settings among it. */
public class GiftAllBean {

    /** The graffiti canvas: the fewest and most gifts a drawing holds, and their spacing (dp). */
    public static class CanvasBean {
        private int minNum;
        private int maxNum;
        private int granularity;

        public int getMinNum() {
            return minNum;
        }

        public int getMaxNum() {
            return maxNum;
        }

        public int getGranularity() {
            return granularity;
        }
    }
}
