/*
 * Small helpers for the ranking, gift and share screens: unit and bar-size lookups, the cached
 * gift list, styled two-part text, and digit-based handling of ranking descriptions. The ranking
 * helpers share the NUMBER pattern. parseRank decides the state from whether any digit run exists,
 * and setHighlightText colours every such run. Several public methods are aliases that forward
 * unchanged to parseRank, setHighlightText or getShareTitleAndDesc. Share texts are built from the
 * app_name string, and each one falls back from one nickname or description to the other.
 */
package com.qz.video.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.air.combine.R;
import com.brivatix.commen.util.DensityUtil;
import com.furo.network.bean.GiftsBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.core.base.prefs.AppPreferences;

/** Helpers of the ranking, gift and share screens. */
public class RankUtils {
    /**
     * Matches each run of one or more digits. parseRank only asks whether one exists, while
     * setHighlightText styles every match.
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+");
    private static final int SHARE_SHORT_VIDEO = 17;

    public static int dp2px(Context context, int dp) {
        return DensityUtil.dp2px(context, dp);
    }

    /**
     * Gives the same value as StatusBarUtils.getStatusBarHeight, which is 0 when the platform has
     * no status_bar_height resource.
     */
    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    /** The gift list last loaded from the server (kept under "gift_list"); empty when none. */
    public static List<GiftsBean> getGiftList(Context context) {
        // Reads the JSON stored under gift_list and parses it as a list. The anonymous TypeToken
        // subclass keeps the GiftsBean element type, which a plain List class would lose.
        List<GiftsBean> gifts = GsonUtils.fromJson(AppPreferences.getInstance(context).getString("gift_list"),
                new TypeToken<List<GiftsBean>>() {
                }.getType());
        // A null result, whether nothing is stored or the parse fails to give a list, becomes a
        // new empty list so callers can iterate without a null check. Otherwise the parsed list
        // itself is returned.
        return gifts == null ? new ArrayList<>() : gifts;
    }

    public static boolean isNotificationEnabled(Context context) {
        // Reflects the app-level notification switch as reported by NotificationManagerCompat.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Sets two parts of text, each in its own colour and style (Typeface.NORMAL, BOLD, ...): the
     * first part, then the second.
     */
    public static void setTwoPartText(Context context, TextView view, String first, String second,
                                      int firstColorRes, int secondColorRes, int firstStyle, int secondStyle) {
        // Both parts go into one builder, so the view gets a single setText call.
        SpannableStringBuilder text = new SpannableStringBuilder();
        // The order matters because appendStyled takes the builder's current length as its start.
        // With first "Lv" and second "12", the spans cover [0,2) and then [2,4).
        appendStyled(context, text, first, firstColorRes, firstStyle);
        appendStyled(context, text, second, secondColorRes, secondStyle);
        view.setText(text);
    }

    private static void appendStyled(Context context, SpannableStringBuilder text, String part, int colorRes, int style) {
        // A null or empty part is skipped entirely, so no zero-length span is added and the other
        // part keeps its own style.
        if (TextUtils.isEmpty(part)) {
            return;
        }
        // The start is captured before appending, so both spans cover exactly this part.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the part appended next from inheriting this colour and
        // style.
        int start = text.length();
        text.append(part);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new StyleSpan(style), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The spike state of a ranking description: "1" when it names coins still needed to pass the
     * one above (the viewer can spike), "0" when it names none, "" for no description.
     */
    public static String parseRank(String rankDesc) {
        // Null and empty both give "", a third state distinct from "0".
        if (TextUtils.isEmpty(rankDesc)) {
            return "";
        }
        // find looks for a digit run anywhere in the text. "need 120 to rise" gives "1" and "first
        // place" gives "0", but any digit counts, so "No.3" also gives "1".
        return NUMBER.matcher(rankDesc).find() ? "1" : "0";
    }

    /**
     * An alias of parseRank with an identical result.
     */
    public static String parseRankState(String rankDesc) {
        return parseRank(rankDesc);
    }

    /**
     * An alias of parseRank with an identical result.
     */
    public static String parseRankDesc(String rankDesc) {
        return parseRank(rankDesc);
    }

    /**
     * Shows a ranking description in the normal colour with its numbers in the highlight colour;
     * a text size in sp above 0 is applied to the numbers too (-1 keeps the view's size).
     */
    public static void setHighlightText(Context context, TextView view, String text, int normalColorRes,
                                        int highlightColorRes, int highlightSizeSp) {
        // A null text clears the view and leaves its text colour as it was.
        if (text == null) {
            view.setText("");
            return;
        }
        // The normal colour is set on the whole view, so only the digit runs need colour spans.
        view.setTextColor(ContextCompat.getColor(context, normalColorRes));
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = NUMBER.matcher(text);
        while (matcher.find()) {
            // Each match gets a new span object, because setting one span object again moves it
            // instead of adding a second range. In "Need 120 more, 3 left" the highlighted ranges
            // are [5,8) and [15,16).
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, highlightColorRes)),
                    matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only a positive size adds an AbsoluteSizeSpan, whose true argument makes the size
            // density-scaled rather than raw pixels. A value of 0 or -1 leaves the digits at the
            // view's size.
            if (highlightSizeSp > 0) {
                builder.setSpan(new AbsoluteSizeSpan(highlightSizeSp, true), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(builder);
    }

    /**
     * An alias of setHighlightText.
     */
    public static void setColoredText(Context context, TextView view, String text, int normalColorRes,
                                      int highlightColorRes, int highlightSizeSp) {
        setHighlightText(context, view, text, normalColorRes, highlightColorRes, highlightSizeSp);
    }

    /**
     * An alias of setHighlightText.
     */
    public static void setHighlightDesc(Context context, TextView view, String text, int normalColorRes,
                                        int highlightColorRes, int highlightSizeSp) {
        setHighlightText(context, view, text, normalColorRes, highlightColorRes, highlightSizeSp);
    }

    /**
     * The title and description of a share: [0] the title, [1] the description. The title names
     * the first of the nicknames given; a short video (type 17) takes its own description, a
     * profile (other types) the app's invitation.
     */
    public static String[] getShareTitleAndDesc(Context context, int shareType, String nickname,
                                                String description, String otherName, String otherDescription) {
        // The name falls back to otherName only when nickname is null or empty. If otherName is
        // also null, the title starts with the text "null".
        String name = !TextUtils.isEmpty(nickname) ? nickname : otherName;
        String appName = context.getString(R.string.app_name);
        // For a short video the description falls back from description to otherDescription, and
        // then to a fixed line built around the app name.
        if (shareType == SHARE_SHORT_VIDEO) {
            String desc = !TextUtils.isEmpty(description) ? description : otherDescription;
            return new String[]{name + "的短视频",
                    TextUtils.isEmpty(desc) ? "快来" + appName + "看看吧" : desc};
        }
        // Every other share type uses the profile texts, which read neither description argument:
        // a fixed suffix after the name, and a fixed line around the app name.
        return new String[]{name + "的主页", "快来" + appName + "关注TA吧"};
    }

    /**
     * An alias of getShareTitleAndDesc.
     */
    public static String[] getShareTitleDescription(Context context, int shareType, String nickname,
                                                    String description, String otherName, String otherDescription) {
        return getShareTitleAndDesc(context, shareType, nickname, description, otherName, otherDescription);
    }
}
