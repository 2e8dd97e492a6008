/*
 * Answers every theme question with a fixed value. Nothing is read at run time, so changing a
 * theme means changing these returns.
 */
package com.qz.video.utils;

/**
 * The look and rules of this build. The app is built in several themes from one source; this is
 * the default build: the new UI, in Chinese, where anchors may leave a call. The switches of the
 * other themes (YouShou, podium, green, alternate, asset rank, three-menu) are off.
 */
public class AppThemeUtils {
    /**
     * One switch behind the three YouShou checks, so they always agree.
     */
    private static final boolean YOU_SHOU = false;
    /**
     * One switch behind the two three-menu checks, so they always agree.
     */
    private static final boolean MENU_THREE = false;

    public static boolean isNewUi() {
        return true;
    }

    public static boolean isChineseMode() {
        return true;
    }

    public static boolean canExit() {
        return true;
    }

    public static boolean isNoGuide() {
        return false;
    }

    public static boolean isMember() {
        return false;
    }

    public static boolean isYsTheme() {
        return YOU_SHOU;
    }

    public static boolean isYsFlavor() {
        return YOU_SHOU;
    }

    public static boolean isYouShouTheme() {
        return YOU_SHOU;
    }

    public static boolean isPodiumTheme() {
        return false;
    }

    public static boolean isGreenTheme() {
        return false;
    }

    public static boolean isAlternateTheme() {
        return false;
    }

    public static boolean isAssetRankTheme() {
        return false;
    }

    public static boolean isMenuThreeDefaultTheme() {
        return MENU_THREE;
    }

    public static boolean isMenuThreeDefaultVariant() {
        return MENU_THREE;
    }
}
