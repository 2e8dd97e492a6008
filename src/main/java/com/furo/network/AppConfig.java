/*
 * Holds the server-supplied configuration as one static, volatile instance that setCurrent swaps
 * as a whole. The static getters read fields of whichever instance is current. Each getter reads
 * current anew, so two getters called on either side of a setCurrent may see different
 * configurations.
 */
package com.furo.network;

import java.util.List;

/**
 * The app configuration the server serves (GET api/app/config), loaded at start by
 * {@code com.qz.video.utils.ConfigHelper}. Until it is loaded every value is empty/false.
 */
public class AppConfig {

    private static volatile AppConfig current = new AppConfig();

    private String appCode;
    private String authToken;
    private String partnerId;
    private String userId;
    private String token;
    private String nobleOpenConfig;
    private String shenHaoConfig;
    private List<GiftSendingOption> giftSendingOptions;
    private String partnerAgreementUrl;
    private boolean privateChatEnabled;
    private boolean matchEnabled;

    /** One choice in the gift-count picker. */
    public static class GiftSendingOption {
        private int num;

        public int getNum() {
            return num;
        }
    }

    public static void setCurrent(AppConfig config) {
        // Null resets to an empty configuration, so the getters never dereference null.
        current = config == null ? new AppConfig() : config;
    }

    /**
     * Only getAppCode, getAuthToken and getPartnerAgreementUrl pass through this. The other string
     * getters and getGiftSendingOptions return null when the value is absent.
     */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String getAppCode() {
        return orEmpty(current.appCode);
    }

    public static String getAuthToken() {
        return orEmpty(current.authToken);
    }

    public static String getPartnerId() {
        return current.partnerId;
    }

    public static String getUserId() {
        return current.userId;
    }

    public static String getToken() {
        return current.token;
    }

    public static String getNobleOpenConfig() {
        return current.nobleOpenConfig;
    }

    public static String getShenHaoConfig() {
        return current.shenHaoConfig;
    }

    public static List<GiftSendingOption> getGiftSendingOptions() {
        return current.giftSendingOptions;
    }

    public static String getPartnerAgreementUrl() {
        return orEmpty(current.partnerAgreementUrl);
    }

    public static boolean isPrivateChatEnabled() {
        return current.privateChatEnabled;
    }

    public static boolean isMatchEnabled() {
        return current.matchEnabled;
    }
}
