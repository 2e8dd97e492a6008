/*
 * Static helpers that turn user attributes into what Android views show: noble, wealth and fan
 * badges, gender and age, titles, certifications, avatars and avatar frames. Many drawable choices
 * depend on AppThemeUtils.isYsTheme(). Several badge paths first read an image path or URL from
 * the default AppPreferences, under keys such as "ui_comment_wealth_prefix_N" or "ui_noble_N", and
 * fall back to bundled resources only when that value is empty. Remarks live in one private
 * SharedPreferences file keyed by uid: saveRemark, saveRemarks and clearRemarks write it, while
 * getRemark, getRemarkValue and setRemarkText read it. Frame images are sized against a 240-pixel
 * base scaled by the head view's size. The logout paths clear local user state and restart at the
 * login screen.
 */
package com.qz.video.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.air.combine.R;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvedor.sdk.network.EVBaseNetworkClient;
import com.lorvedor.sdk.network.config.UserAvatarConfig;
import com.brivatix.resources.bean.UserTitle;
import com.furo.bridge.utils.AppLocalConfig;
import com.furo.bridge.utils.UserInfoUtils;
import com.furo.network.AppResources;
import com.furo.network.bean.UserRemarks;
import com.google.gson.reflect.TypeToken;
import com.qz.video.activity_new.UserCenterActivity;
import com.qz.video.app.YZBApplication;
import com.qz.video.bean.serverparam.CertificationEntity;
import com.qz.video.mvp.activity.user.EntranceLoginActivity;
import com.qz.video.mvp.bean.ContributorUser;
import com.qz.video.view.CenteredImageSpan;
import com.scqj.lib_base.lifecycle.ActivityStack;

import base.res.core.utils.ResourceUtils;
import lib.core.base.prefs.AppPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields, so every method works only on the contexts, views and preference stores
 * passed in or reached statically; because they change views, callers run them on the main thread.
 */
public class UserBadgeUtils {

    /**
     * Maps noble levels 1 to 7 to bundled comment icons and shows the view; any other level,
     * including 0 or negatives, hides it. A null user or view returns with nothing changed. Unlike
     * setBadgeDrawable level 5, no downloaded image path is consulted here.
     */
    public static void setNobleIcon(ContributorUser user, ImageView imageView) {
        if (user == null || imageView == null) return;
        int res;
        switch (user.getNobleLevel()) {
            case 1:
                res = R.drawable.ic_vip_comment1;
                break;
            case 2:
                res = R.drawable.ic_vip_comment2;
                break;
            case 3:
                res = R.drawable.ic_vip_comment3;
                break;
            case 4:
                res = R.drawable.ic_vip_comment4;
                break;
            case 5:
                res = R.drawable.ic_vip_comment5;
                break;
            case 6:
                res = R.drawable.ic_vip_comment6;
                break;
            case 7:
                res = R.drawable.ic_vip_comment7;
                break;
            default:
                // Zero serves as the "no icon" marker tested below; every valid case assigns a
                // nonzero resource id.
                res = 0;
        }

        if (res != 0) {
            imageView.setImageResource(res);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Age comes from the birthday and is 0 when the birthday is empty. For example, an empty
     * birthday with gender "male" shows the boy background with the text "0". Any gender other
     * than exactly "male", null included, takes the girl branch.
     */
    public static void setGenderAge(TextView textView, String gender, String birthday) {
        if (textView == null) return;
        int age = TextUtils.isEmpty(birthday) ? 0 : UserInfoUtils.getAge(birthday);
        // The YS theme uses the icon-plus-padding badge instead of a full background image, so the
        // rest of this method is skipped.
        if (AppThemeUtils.isYsTheme()) {
            setGenderBadge(textView, gender, age);
            return;
        }
        Drawable drawable;
        if ("male".equals(gender)) {
            drawable = ResourcesCompat.getDrawable(
                    textView.getResources(), R.drawable.personal_icon_boy_with_age, null);
        } else {
            drawable = ResourcesCompat.getDrawable(
                    textView.getResources(), R.drawable.personal_icon_girl_with_age, null);
        }
        // A missing resource hides the view rather than leaving stale text on an old background.
        if (drawable == null) {
            textView.setVisibility(View.GONE);
            return;
        }

        // setBackgroundDrawable is the older name for setBackground; the whole background is
        // replaced and the age is drawn as text over it.
        textView.setBackgroundDrawable(drawable);
        textView.setText("" + age);
    }

    /**
     * Level picks the badge kind: 1 is a numeric user level, 2 wealth, 5 noble. Type 0 hides the
     * view for each of these three kinds. The view is made visible first, so each branch only
     * needs to hide it. Levels other than 1, 2 and 5 leave the view visible with its content
     * unchanged.
     */
    public static void setUserBadge(View view, int level, int type) {
        if (view == null) return;
        view.setVisibility(View.VISIBLE);
        if (level == 1) {
            if (type == 0) {
                view.setVisibility(View.GONE);
            } else {
                // For level 1 the tier background comes from setBadgeDrawable and the raw number
                // is the text. For example, type 75 gives the live_icon_level_50 background with
                // the text "75". A view that is not a TextView gets only the background.
                setBadgeDrawable(view.getContext(), level, type, view);
                if (view instanceof TextView) {
                    ((TextView) view).setText("" + type);
                }
            }
        } else if (level == 2) {
            // Level 2 requires an ImageView; any other view class throws ClassCastException at
            // this cast.
            final ImageView imageView = (ImageView) view;
            if (type == 0) {
                imageView.setVisibility(View.GONE);
            } else {
                setBadgeDrawable(view.getContext(), level, type, view);
            }
        } else if (level == 5) {
            //贵族
            setBadgeDrawable(view.getContext(), level, type, view);
            // For level 5, setBadgeDrawable has already run before type is checked. With type 0 it
            // changes the image only if a path is stored under the type-0 noble key; the view is
            // then hidden anyway.
            final ImageView imageView = (ImageView) view;
            if (type == 0) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets a badge image on the view according to level. Level 1 is a tiered level background; 2
     * is a wealth icon; 5 is a noble icon; 6 is an entry-effect background; 7 is an avatar frame;
     * 8 is an info background. A null context returns at once. Other levels do nothing. For levels
     * 2, 5, 6, 7 and 8, an ImageView gets the image, a TextView gets a start compound drawable,
     * and any other view gets a background.
     */
    public static void setBadgeDrawable(Context context, int level, int type, View view) {
        if (context == null) return;
        int resId = 0;
        Drawable drawable;
        if (level == 1) {
            // Tier bounds: below 51, 51–100, 101–130, 131–150, 151–200, and 201 or more. For
            // example, type 140 falls in 131–150 and gets live_icon_level_150. Negative values
            // land in the first tier. Because the chain covers every int, resId is never 0 here.
            if (type < 51) {
                resId = R.drawable.live_icon_level_0;
            } else if (51 <= type
                    && type < 101) {
                resId = R.drawable.live_icon_level_50;
            } else if (101 <= type
                    && type < 131) {
                resId = R.drawable.live_icon_level_100;
            } else if (131 <= type
                    && type < 151) {
                resId = R.drawable.live_icon_level_150;
            } else if (151 <= type
                    && type < 201) {
                resId = R.drawable.live_icon_level_200;
            } else if (201 <= type) {
                resId = R.drawable.live_icon_level_300;
            }
            // Unlike the other levels, this branch does not check view for null, so level 1 needs
            // a non-null view.
            view.setBackgroundResource(resId);
        } else if (level == 2) {
            // A stored image path for this wealth type wins over the bundled icon named
            // "icon_vip_" plus the type. For example, type 12 reads key
            // ui_comment_wealth_prefix_12 and looks up the resource name icon_vip_12.
            String prefsKey = "ui_comment_wealth_prefix_" + type;
            String imagePath = AppPreferences.getDefault().getString(prefsKey, "");

            // The resource is looked up by name at run time; a result of 0 is treated as "no such
            // drawable".
            resId = ResourceUtils.getDrawableId(context.getResources(), context, "icon_vip_" + type);
            if (TextUtils.isEmpty(imagePath)) {
                // With neither a stored path nor a bundled icon, the view is left unchanged.
                if (resId == 0) return;
                drawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
            } else {
                // If the file cannot be decoded, BitmapFactory.decodeFile returns null, and the
                // BitmapDrawable then draws nothing.
                drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(imagePath));
            }

            // Setting a relative start drawable with intrinsic bounds puts the icon on the left in
            // left-to-right layouts and on the right in right-to-left ones.
            if (view != null) {
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(drawable);
                } else if (view instanceof TextView) {
                    ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    view.setBackground(drawable);
                }
            }
        } else if (level == 5) {
            //贵族
            String prefsKey = "ui_comment_noble_prefix_" + type;
            // Reads the noble type's stored image path. Types 1 to 7 map to the same bundled icons
            // that setNobleIcon uses.
            String imagePath = AppPreferences.getDefault().getString(prefsKey, "");

            if (type == 1) {
                //资源文件获取
                resId = R.drawable.ic_vip_comment1;
            } else if (type == 2) {
                //资源文件获取
                resId = R.drawable.ic_vip_comment2;
            } else if (type == 3) {
                //资源文件获取
                resId = R.drawable.ic_vip_comment3;
            } else if (type == 4) {
                //资源文件获取
                resId = R.drawable.ic_vip_comment4;
            } else if (type == 5) {
                //资源文件获取
                resId = R.drawable.ic_vip_comment5;
            } else if (type == 6) {
                //资源文件获取
                resId = R.drawable.ic_vip_comment6;
            } else if (type == 7) {
                //资源文件获取
                resId = R.drawable.ic_vip_comment7;
            }
            // Returns without touching the view when nothing is stored and the type has no bundled
            // icon; for example, type 8 with an empty preference.
            if (TextUtils.isEmpty(imagePath) && resId <= 0) return;
            if (TextUtils.isEmpty(imagePath)) {
                if (resId == 0) return;
                drawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
            } else {
                // A stored path is used even for types outside 1 to 7, so downloaded icons can
                // cover types that have no bundled resource.
                drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(imagePath));
            }

            if (view != null) {
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(drawable);
                } else if (view instanceof TextView) {
                    ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    view.setBackground(drawable);
                }
            }
        } else if (level == 6) {
            //进房特效 房间背景UI设置
            drawable = new ColorDrawable();
            // Types 0 to 2 and any unlisted type keep an empty ColorDrawable, which is transparent
            // with color 0. The view is therefore cleared rather than left as it was. Types 3 to 7
            // use the bundled entry backgrounds.
            switch (type) {
                case 0:
                    drawable = new ColorDrawable();
                    break;
                case 1:
                    //资源文件获取
                    drawable = new ColorDrawable();
                    break;
                case 2:
                    //资源文件获取
                    drawable = new ColorDrawable();
                    break;
                case 3:
                    //资源文件获取
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_vip_join_bg3, null);
                    break;
                case 4:
                    //资源文件获取
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_vip_join_bg4, null);
                    break;
                case 5:
                    //资源文件获取
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_vip_join_bg5, null);
                    break;
                case 6:
                    //资源文件获取
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_vip_join_bg6, null);
                    break;
                case 7:
                    //资源文件获取
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_vip_join_bg7, null);
                    break;
            }
            if (view != null) {
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(drawable);
                } else if (view instanceof TextView) {
                    ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    view.setBackground(drawable);
                }
            }
        } else if (level == 7) {
            //房间头像框背景UI设置
            drawable = new ColorDrawable();
            // Avatar-frame variant: 1 to 7 load ic_vip_head1 to ic_vip_head7, while 0 and unlisted
            // types clear the view with a transparent drawable.
            switch (type) {
                case 0:
                    drawable = new ColorDrawable();
                    break;
                case 1:
                    //资源文件获取
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_vip_head1, null);
                    break;
                case 2:
                    //资源文件获取
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_vip_head2, null);
                    break;
                case 3:
                    //资源文件获取
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_vip_head3, null);
                    break;
                case 4:
                    //资源文件获取
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_vip_head4, null);
                    break;
                case 5:
                    //资源文件获取
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_vip_head5, null);
                    break;
                case 6:
                    //资源文件获取
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_vip_head6, null);
                    break;
                case 7:
                    //资源文件获取
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_vip_head7, null);
                    break;
            }

            if (view != null) {
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(drawable);
                } else if (view instanceof TextView) {
                    ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    view.setBackground(drawable);
                }
            }
        } else if (level == 8) {
            drawable = new ColorDrawable();
            // Info-background variant with the same pattern: 1 to 7 load ic_vip_info1 to
            // ic_vip_info7, and anything else clears the view.
            switch (type) {
                case 0:
                    drawable = new ColorDrawable();
                    break;
                case 1:
                    //资源文件获取
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_vip_info1, null);
                    break;
                case 2:
                    //资源文件获取
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_vip_info2, null);
                    break;
                case 3:
                    //资源文件获取
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_vip_info3, null);
                    break;
                case 4:
                    //资源文件获取
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_vip_info4, null);
                    break;
                case 5:
                    //资源文件获取
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_vip_info5, null);
                    break;
                case 6:
                    //资源文件获取
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_vip_info6, null);
                    break;
                case 7:
                    //资源文件获取
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_vip_info7, null);
                    break;
            }
            if (view != null) {
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(drawable);
                } else if (view instanceof TextView) {
                    ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    view.setBackground(drawable);
                }
            }
        }
    }

    /**
     * 备注配置文件
     */
    private static SharedPreferences getRemarkPrefs(Context context) {
        // All remarks share this one private file, with uid as the key and remark text as the
        // value. Using the application context means the preferences lookup does not depend on
        // which activity or view context the caller passes.
        return context.getApplicationContext()
                .getSharedPreferences("user_remarks.dbfile", Context.MODE_PRIVATE);
    }

    /**
     * 保存备注
     */
    public static void saveRemark(Context context, String uid, String remark) {
        // An empty remark is stored as an empty string, which getRemark treats the same as no
        // remark and answers with its default.
        putRemark(context, uid, remark);
    }

    /**
     * 获取用户的备注信息
     */
    public static String getRemark(Context context, String uid, String defRemark) {
        // If the stored remark is empty or uid is empty, the caller's default comes back. For
        // example, uid "42" with no entry returns defRemark.
        final String remark = getRemarkPrefs(context).getString(uid, "");
        return TextUtils.isEmpty(remark) || TextUtils.isEmpty(uid) ? defRemark : remark;
    }

    public static String getRemarkValue(Context context, String uid) {
        // Returns the raw stored value, or "" when no remark exists; unlike getRemark there is no
        // fallback.
        return getRemarkPrefs(context).getString(uid, "");
    }

    /**
     * Searches the title list held by AppResources for titleId, then loads that title's icon as a
     * bitmap with Glide. When the load finishes, the view becomes the background image at 1.5
     * times its intrinsic size. A null list, or no matching id, leaves the view alone. Only the
     * first matching title is loaded, because of the break.
     */
    public static void setTitleIcon(Context context, TextView view, int titleId) {
        List<UserTitle> titleList = AppResources.INSTANCE.getUserTitles();
        if (titleList == null) {
            return;
        }

        for (UserTitle title : titleList) {
            if (title.getId() == titleId) {
                com.bumptech.glide.Glide.with(context)
                        .asBitmap()
                        .load(title.getIcon())
                        .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    Drawable iconDrawable = new BitmapDrawable(context.getResources(), bitmap);
                                    // The view must already have layout params, for example from
                                    // being inflated inside a parent; the callback changes them in
                                    // place.
                                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                                    // Casting truncates. For example, an intrinsic width of 33
                                    // times 1.5 gives 49.5, so the width becomes 49 pixels.
                                    layoutParams.width = (int) (iconDrawable.getIntrinsicWidth() * 1.5);
                                    layoutParams.height = (int) (iconDrawable.getIntrinsicHeight() * 1.5);
                                    view.setLayoutParams(layoutParams);

                                    view.setBackground(iconDrawable);
                                }
                            });
                break;
            }
        }
    }

    /**
     * 称号显示
     *
     * @param context
     * @param titleType
     */
    public static Drawable getIconDrawable(Context context, int titleType) {
        // A null context yields a transparent drawable instead of null, so callers can still set
        // it.
        if (context == null) {
            return new ColorDrawable();
        } else {
            return ResourcesCompat.getDrawable(context.getResources(), getTitleBackground(titleType), null);
        }
    }

    /**
     * 1 is blue, 2 black, 3 purple; 0, negatives and every other value fall to red through
     * default.
     */
    public static int getTitleBackground(int titleType) {
        int resId = R.drawable.bg_title_red_new;
        switch (titleType) {
            case 1:
                resId = R.drawable.bg_title_blue_new;
                break;
            case 2:
                resId = R.drawable.bg_title_black_new;
                break;

            case 3:
                resId = R.drawable.bg_title_purple_new;
                break;
            default:
                resId = R.drawable.bg_title_red_new;
                break;
        }
        return resId;
    }

    /**
     * True only when uid is non-empty and equals the locally stored user id; an empty uid is never
     * the current user.
     */
    public static boolean isCurrentUser(String uid) {
        if (!TextUtils.isEmpty(uid) && uid.equals(AppLocalConfig.getUserId())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The placeholder is the theme's default profile image. On the non-YS path, loadHead ignores
     * this argument and uses its own fixed resource.
     */
    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        if (AppThemeUtils.isYsTheme()) {
            loadHead(context, url, imageView, R.mipmap.ys_default_profile);
        } else {
            loadHead(context, url, imageView, R.mipmap.zj_head_n_img);
        }
    }

    /**
     * Same as loadHeadImage.
     */
    public static void setAvatar(Context context, String url, ImageView imageView) {
        loadHeadImage(context, url, imageView);
    }

    /**
     * Same as loadHeadImage.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        loadHeadImage(context, url, imageView);
    }

    /**
     * A null context returns before any load starts, leaving the image view as it was. In the YS
     * theme, the error image is always ys_default_profile and the placeholder is the argument.
     * Otherwise both are fixed to zj_head_n_img.
     */
    public static void loadHead(Context context, String url, ImageView imageView, @DrawableRes int placeholder) {
        if (context == null) return;
        if (AppThemeUtils.isYsTheme()) {
            com.bumptech.glide.Glide.with(context).load(url).error(R.mipmap.ys_default_profile).placeholder(placeholder).into(imageView);
        } else {
            com.bumptech.glide.Glide.with(context).load(url).placeholder(R.mipmap.zj_head_n_img).error(R.mipmap.zj_head_n_img).into(imageView);
        }
    }

    /**
     * 加载本地头像文件，文件不存在时显示默认头像
     */
    private static void loadHeadFromFile(Context context, File file, ImageView imageView) {
        // An existing file is loaded through Glide with center crop, no fade, and the theme
        // default as placeholder and error image. A missing or null file sets the theme default
        // directly. A null context with an existing file returns without changing the view.
        if (imageView == null) return;
        if (file != null && file.exists()) {
            if (context != null) {
                if (AppThemeUtils.isYsTheme()) {
                    com.bumptech.glide.Glide.with(context).load(file).dontAnimate().centerCrop()
                            .error(R.mipmap.ys_default_profile)
                            .placeholder(R.mipmap.ys_default_profile).into(imageView);
                } else {
                    com.bumptech.glide.Glide.with(context).load(file).dontAnimate().centerCrop()
                            .error(R.mipmap.zj_head_n_img).placeholder(R.mipmap.zj_head_n_img)
                            .into(imageView);
                }
            }
            return;
        }
        if (AppThemeUtils.isYsTheme()) {
            imageView.setImageResource(R.mipmap.ys_default_profile);
        } else {
            imageView.setImageResource(R.mipmap.zj_head_n_img);
        }
    }

    /**
     * 根据地址类型显示头像：网络地址、本地文件或神秘人
     */
    public static void displayHead(Context context, String path, ImageView imageView) {
        // Chooses a source by path prefix. Empty gives the theme default. A prefix of "http"
        // (which also matches "https") means a network load. A prefix of "/" means an absolute
        // local file. A prefix of "secret" gives the mystery-man icon. Any other string gives the
        // theme default. A null context or view does nothing.
        if (imageView != null && context != null) {
            if (TextUtils.isEmpty(path)) {
                if (AppThemeUtils.isYsTheme()) {
                    imageView.setImageResource(R.mipmap.ys_default_profile);
                } else {
                    imageView.setImageResource(R.mipmap.zj_head_n_img);
                }
            } else if (path.startsWith("http")) {
                loadHeadImage(context, path, imageView);
            } else if (path.startsWith("/")) {
                loadHeadFromFile(context, new File(path), imageView);
            } else if (path.startsWith("secret")) {
                imageView.setImageResource(R.drawable.ic_mystery_man);
            } else if (AppThemeUtils.isYsTheme()) {
                imageView.setImageResource(R.mipmap.ys_default_profile);
            } else {
                imageView.setImageResource(R.mipmap.zj_head_n_img);
            }
        }
    }

    /**
     * showDialog is a boxed Boolean and is unboxed here, so it must not be null. When it is true,
     * the cleanup runs only after the user confirms in the dialog. When it is false, logout runs
     * at once and the cleanup below is skipped.
     */
    public static void showLogoutDialog(Activity context, Boolean showDialog) {
        if (showDialog) {
            DialogUtils.showConfirmDialog(context,
                    context.getString(R.string.content_confirm_exit),
                    (di, i) -> {
                        // Clears the saved playback position and sets per-user flags before
                        // logout, so these changes are made while the session is still present.
                        // Resetting the network client happens before the login screen starts.
                        AppPreferences.getInstance(context).remove("last_watch_playback_vid");
                        AppPreferences.getInstance(context).remove("last_watch_playback_position");
                        AppPreferences.getInstance(context).putBoolean("user_show_set_password", true);
                        AppPreferences.getDefault().putBoolean("ling_qu_big_bless_bag_status", false);
                        EVBaseNetworkClient.getInstance().reset();
                        logout(context);
                    }).show();
        } else {
            logout(context);
        }
    }

    /**
     * Clears stored user info, marks the logout flag true, and starts the login screen with
     * CLEAR_TASK. It then finishes every activity tracked by ActivityStack, so no logged-in screen
     * stays on the back stack.
     */
    public static void logout(Context context) {
        AppLocalConfig.clearUserInfo();

        AppPreferences.getInstance(YZBApplication.getContext()).setLogoutFlag(true);
        final Intent intent = new Intent(context, EntranceLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        ActivityStack.getInstance().finishAll();
    }

    /**
     * 写入用户备注
     */
    private static void putRemark(Context context, String uid, String content) {
        // apply() writes to disk in the background, but the new value is visible to reads of the
        // same preferences at once.
        SharedPreferences.Editor editor = getRemarkPrefs(context).edit();
        editor.putString(uid, content);
        editor.apply();
    }

    /**
     * 批量保存用户备注
     */
    public static void saveRemarks(Context context, List<UserRemarks.RemarkListEntity> remarkList) {
        // remarkList must not be null. Each entry's getName() value becomes the key. If two
        // entries share a key, the later one in the list wins.
        for (int i = 0; i < remarkList.size(); i++) {
            UserRemarks.RemarkListEntity entity = remarkList.get(i);
            putRemark(context, entity.getName(), entity.getRemarks());
        }
    }

    /**
     * Does nothing when the current activity is one of the two login screens, so no second login
     * screen is stacked. Otherwise it shows a long toast and opens login from the application
     * context. NEW_TASK is required because that context is not an activity. The logout flag is
     * set false here, the opposite of logout().
     */
    public static void checkForcedLogout() {
        if ("com.yizhibo.flavor.activity.LoginActivity".equals(ActivityState.currentActivityName)
                || "com.qz.video.mvp.activity.user.EntranceLoginActivity".equals(ActivityState.currentActivityName)) {
        } else {
            ToastUtils.show(YZBApplication.getContext(), "账号从其他设备登录，请重新登录", Toast.LENGTH_LONG);
            final Intent intent = new Intent(YZBApplication.getContext(), EntranceLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            YZBApplication.getContext().startActivity(intent);
            AppPreferences.getInstance(YZBApplication.getContext()).setLogoutFlag(false);
        }
    }

    /**
     * 打开用户个人中心
     *
     * @param c      Context
     * @param userId 用户编号
     */
    public static void openUserCenter(Context c, String userId) {
        // An empty userId opens nothing. NEW_TASK lets a non-activity context start the screen.
        if (c == null) return;
        if (!TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(c, UserCenterActivity.class);
            intent.putExtra("extra_user_id", userId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(intent);
        }
    }

    public static void openUserCenterWithContact(Context context, String userId, String name) {
        if (context == null) return;

        // Skips the signed-in user's own id. The stored id must be non-null, because equals is
        // called on it. The contact name is passed as an extra even when it is null.
        if (!UserAvatarConfig.INSTANCE.getUserId().equals(userId) && !TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(context, UserCenterActivity.class);
            intent.putExtra("extra_user_id", userId);
            intent.putExtra("extra_contact_name", name);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 清空所有用户的备注信息
     */
    public static void clearRemarks(Context context) {
        // Removes every remark at once. The write is asynchronous through apply(), but reads see
        // the empty store immediately.
        getRemarkPrefs(context).edit().clear().apply();
    }

    /**
     * 设置认证信息
     */
    public static void setCertificationText(Context context, TextView view, int certificationId) {
        // Ids below 1 and ids with no known name both hide the view, so an empty label is never
        // shown.
        if (context == null || view == null) return;

        if (certificationId < 1) {
            view.setVisibility(View.GONE);
        } else {
            final String certification = getCertificationName(context, certificationId);
            if (TextUtils.isEmpty(certification)) {
                view.setVisibility(View.GONE);
            } else {
                view.setText(certification);
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取认证信息
     */
    private static String getCertificationName(Context context, int certificationId) {
        if (context == null) {
            return "";
        }

        // The certification list is parsed from JSON on every call, without caching. If it is
        // unparsable or missing, the list becomes empty and "" is returned. The first entity whose
        // id matches is used.
        String certificationStr = AppPreferences.getInstance(context).getStringValue("key_param_certification");
        List<CertificationEntity> list = GsonUtils.fromJson(certificationStr, new TypeToken<List<CertificationEntity>>() { }.getType());
        if (list == null) {
            Logger.log("Utils", "getCertification() list is null");
            list = new ArrayList<>();
        }

        for (CertificationEntity entity : list) {
            if (entity.id == certificationId) {
                return entity.name;
            }
        }

        return "";
    }

    /**
     * 设置备注信息
     */
    public static void setRemarkText(TextView nameTv, String uid) {
        // A view with an empty uid or no stored remark is hidden rather than showing a blank line.
        if (nameTv == null) {
            return;
        }
        String remarks = "";
        if (!TextUtils.isEmpty(uid)) {
            remarks = getRemarkValue(nameTv.getContext(), uid);
        }
        if (TextUtils.isEmpty(remarks)) {
            nameTv.setVisibility(View.GONE);
        } else {
            nameTv.setText(remarks);
            nameTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置性别图标背景和年龄
     */
    public static void setGenderBackground(Context context, View itemView, TextView ageTv, ImageView ivGender, String sex, String birthdayStr) {
        // No argument is null-checked, so all views and the context are required. The age text is
        // shown even when it is 0. Any value of sex other than "male" gets the female icon and
        // background.
        int age = TextUtils.isEmpty(birthdayStr) ? 0 : UserInfoUtils.getAge(birthdayStr);
        ageTv.setText("" + age);
        ageTv.setVisibility(View.VISIBLE);
        if ("male".equals(sex)) {
            itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_male_bg));
            ivGender.setImageResource(R.drawable.ic_male);
        } else {
            itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_female_bg));
            ivGender.setImageResource(R.drawable.ic_female);
        }


        // This runs after the default background is set, so in the YS theme the YS shape replaces
        // it while the gender icon stays.
        if (AppThemeUtils.isYsTheme()) {
            if ("male".equals(sex)) {
                itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_man_bg_ys));
            } else {
                itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_woman_bg_ys));
            }
        }
    }

    public static void showSexAndAge(Context context, View itemView, TextView ageTv, ImageView ivGender, String sex, String birthdayStr) {
        setGenderBackground(context, itemView, ageTv, ivGender, sex, birthdayStr);
    }

    /**
     * Passing an empty birthday makes age 0, which selects the icon-only form in setGenderAgeIcon.
     */
    public static void setGenderIcon(TextView ageTv, String sex) {
        setGenderAgeIcon(ageTv,sex,"");
    }

    /**
     * 设置性别年龄图标，使用默认背景显示年龄或者紧显示性别图标
     */
    public static void setGenderAgeIcon(TextView ageTv, String sex, String birthdayStr) {
        // With age above 0, the age is shown over a gender background, or as the YS badge. With
        // age 0, the background is cleared and only a gender icon is drawn at the end of the text.
        // Only the male icon-only form has a YS variant.
        if (ageTv == null) return;
        int age = TextUtils.isEmpty(birthdayStr) ? 0 : UserInfoUtils.getAge(birthdayStr);
        Drawable drawable;
        if ("male".equals(sex)) {
            if (age > 0) {
                drawable = ResourcesCompat.getDrawable(ageTv.getResources(), R.drawable.personal_icon_boy_with_age, null);
            } else {
                drawable = ResourcesCompat.getDrawable(ageTv.getResources(), AppThemeUtils.isYsTheme() ? R.mipmap.icon_man : R.drawable.personal_icon_boy, null);
            }
        } else {
            if (age > 0) {
                drawable = ResourcesCompat.getDrawable(ageTv.getResources(), R.drawable.personal_icon_girl_with_age, null);
            } else {
                drawable = ResourcesCompat.getDrawable(ageTv.getResources(), R.drawable.personal_icon_girl, null);
            }
        }
        if (drawable == null) {
            ageTv.setVisibility(View.GONE);
        } else {
            if (age > 0) {
                if (AppThemeUtils.isYsTheme()) {
                    // setGenderBadge sets its own background and start icon, so the with-age
                    // drawable chosen above is not used on this path.
                    setGenderBadge(ageTv, sex, age);
                } else {
                    ageTv.setBackgroundDrawable(drawable);
                    // Removes any end icon left from an earlier icon-only state, so a reused view
                    // does not show both the icon and the age.
                    ageTv.setCompoundDrawables(null, null, null, null);
                    ageTv.setText("" + age);
                }
            } else {
                // setCompoundDrawables uses the drawable's current bounds. Without setBounds the
                // icon would have zero size and not appear.
                ageTv.setBackgroundDrawable(null);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ageTv.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    /**
     * 设置从左到右的渐变圆角背景
     */
    public static void setGradientBackground(View view, List<String> colorList) {
        // colorList must not be null. Each entry must be a string that Color.parseColor accepts,
        // such as "#FF8800"; otherwise it throws IllegalArgumentException. Colors run left to
        // right in list order, and the corner radius is 32 pixels.
        if (view == null) return;
        int[] colors = new int[colorList.size()];
        for (int i = 0; i < colorList.size(); i++) {
            colors[i] = Color.parseColor(colorList.get(i));
        }
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(32.0F);
        view.setBackground(drawable);
    }

    /**
     * 按类型把徽章图标作为图片 span 追加到 builder
     */
    public static void appendBadgeSpans(Context context, int type, int badgeType, String logo, SpannableString logoSpan, SpannableString wealthSpan, SpannableString nobleSpan, SpannableStringBuilder builder) {
        // Type 2 adds a wealth icon, 5 a noble icon and 9 a logo. Any other type appends nothing.
        // The chosen SpannableString is changed in place, so that its whole text is drawn as the
        // image. A space and then that span are appended to builder.
        if (context == null) return;
        Drawable drawable;
        int resId = 0;
        drawable = new ColorDrawable();

        if (type == 2) {//财富值
            // Uses the same key and by-name resource lookup as setBadgeDrawable level 2, so both
            // show the same wealth icon for a given badgeType.
            String prefsKey = "ui_comment_wealth_prefix_" + badgeType;
            String imagePath = AppPreferences.getDefault().getString(prefsKey, "");

            resId = ResourceUtils.getDrawableId(context.getResources(), context, "icon_vip_" + badgeType);
            if (TextUtils.isEmpty(imagePath)) {
                if (resId == 0) return;
                drawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
            } else {
                drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(imagePath));
            }

            if (drawable != null) {
                // The icon is forced to 40 x 40 pixels whatever its source size. The span covers
                // the whole of wealthSpan, so its text is replaced by the image, preceded by one
                // space.
                drawable.setBounds(0, 0, 40, 40);
                wealthSpan.setSpan(new CenteredImageSpan(drawable), 0, wealthSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
                builder.append(wealthSpan);
            }
        } else if (type == 5) {

            String prefsKey = "ui_comment_noble_prefix_" + badgeType;
            String imagePath = AppPreferences.getDefault().getString(prefsKey, "");
            //贵族
            if (badgeType == 1) {
                //资源文件获取
                resId = R.drawable.ic_vip_comment1;
            } else if (badgeType == 2) {
                //资源文件获取
                resId = R.drawable.ic_vip_comment2;
            } else if (badgeType == 3) {
                //资源文件获取
                resId = R.drawable.ic_vip_comment3;
            } else if (badgeType == 4) {
                //资源文件获取
                resId = R.drawable.ic_vip_comment4;
            } else if (badgeType == 5) {
                //资源文件获取
                resId = R.drawable.ic_vip_comment5;
            } else if (badgeType == 6) {
                //资源文件获取
                resId = R.drawable.ic_vip_comment6;
            } else if (badgeType == 7) {
                //资源文件获取
                resId = R.drawable.ic_vip_comment7;
            }

            // A stored path for this noble type wins over the bundled icon.
            if (TextUtils.isEmpty(imagePath)) {
                if (resId == 0) return;
                drawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
            } else {
                drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(imagePath));
            }

            if (drawable != null) {
                // Noble icons are also forced to 40 by 40 pixels, matching the wealth icon so both
                // sit level in the text line.
                drawable.setBounds(0, 0, 40, 40);
                nobleSpan.setSpan(new CenteredImageSpan(drawable), 0, nobleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
                builder.append(nobleSpan);
            }
        } else if (type == 9) {
            // Here logo is a local file path that is decoded directly; an empty logo adds nothing
            // to builder.
            if (TextUtils.isEmpty(logo)) {
                return;
            }
            drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(logo));
            // Keeps the bitmap's intrinsic width but forces the height to 40 pixels, without
            // keeping the aspect ratio. For example, an intrinsic size of 120 by 60 becomes a 120
            // by 40 span image.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), 40);
            logoSpan.setSpan(new CenteredImageSpan(drawable), 0, logoSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
            builder.append(logoSpan);
        }

    }

    /**
     * Builds the YS-style badge: a gender shape background, a gender icon at the start, the age as
     * text, and fixed pixel padding of 9, 3, 15 and 3 with a 3-pixel gap after the icon. tv must
     * not be null.
     */
    public static void setGenderBadge(TextView tv, String sex, int age) {
        Drawable drawable;

        if ("male".equals(sex)) {
            tv.setBackgroundResource(R.drawable.shape_man_bg_ys);
            drawable = ResourcesCompat.getDrawable(tv.getResources(), R.drawable.ic_male, null);
        } else {
            drawable = ResourcesCompat.getDrawable(tv.getResources(), R.drawable.ic_female, null);
            tv.setBackgroundResource(R.drawable.shape_woman_bg_ys);
        }
        // setCompoundDrawables needs explicit bounds; minimum size equals intrinsic size for
        // ordinary bitmap drawables.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
        tv.setPadding(9, 3, 15, 3);
        tv.setText("" + age);
        tv.setCompoundDrawablePadding(3);
    }

    /**
     * Type 1 gives icon_silent_fan, 2 icon_life_fan, 3 icon_love_fan.
     */
    public static void setFanIcon(int fansType, ImageView imageView) {
        // Types other than 1 to 3 leave the image unchanged.
        switch (fansType) {
            case 1://沉默
                imageView.setImageResource(R.drawable.icon_silent_fan);
                break;
            case 2://生活
                imageView.setImageResource(R.drawable.icon_life_fan);
                break;
            case 3://热爱
                imageView.setImageResource(R.drawable.icon_love_fan);
                break;
        }
    }

    /**
     * Sets both the fan icon and the matching background shape on the container, so the two stay
     * consistent for each type.
     */
    public static void setFanBadge(int fansType, ImageView iv, ViewGroup vg) {

        // Types other than 1 to 3 leave both the icon and the background unchanged.
        switch (fansType) {
            case 1://沉默
                iv.setImageResource(R.drawable.icon_silent_fan);
                vg.setBackgroundResource(R.drawable.shape_silent_fans_bg);
                break;
            case 2://生活
                iv.setImageResource(R.drawable.icon_life_fan);
                vg.setBackgroundResource(R.drawable.shape_life_fans_bg);
                break;
            case 3://热爱
                iv.setImageResource(R.drawable.icon_love_fan);
                vg.setBackgroundResource(R.drawable.shape_love_fans_bg);
                break;
        }
    }

    /**
     * Levels 1 to 9 map to icon_fan_level1 to icon_fan_level9. Any other level leaves the current
     * image in place.
     */
    public static void setFanLevelIcon(int level, ImageView imageView) {
        switch (level) {
            case 1:
                imageView.setImageResource(R.drawable.icon_fan_level1);
                break;
            case 2:
                imageView.setImageResource(R.drawable.icon_fan_level2);
                break;
            case 3:
                imageView.setImageResource(R.drawable.icon_fan_level3);
                break;
            case 4:
                imageView.setImageResource(R.drawable.icon_fan_level4);
                break;
            case 5:
                imageView.setImageResource(R.drawable.icon_fan_level5);
                break;
            case 6:
                imageView.setImageResource(R.drawable.icon_fan_level6);
                break;
            case 7:
                imageView.setImageResource(R.drawable.icon_fan_level7);
                break;
            case 8:
                imageView.setImageResource(R.drawable.icon_fan_level8);
                break;
            case 9:
                imageView.setImageResource(R.drawable.icon_fan_level9);
                break;
        }
    }

    /**
     * For nobles 1 to 5, a stored URL under "ui_noble_N" hides defaultImg, shows imgOtherBg and
     * loads the URL at scaled size. Without a URL, defaultImg shows the bundled frame, and
     * imgOtherBg's visibility is not changed. Nobles 6 and 7 always show imgOtherBg and hide
     * defaultImg. Other values change nothing.
     */
    public static void setNobleAvatar(int noble, ImageView defaultImg, AppCompatImageView imgHead, ImageView imgOtherBg) {
        switch (noble) {
            case 1:
                String nobleUrl = AppPreferences.getDefault().getString("ui_noble_1", "");
                if (TextUtils.isEmpty(nobleUrl)) {
                    defaultImg.setVisibility(View.VISIBLE);
                    defaultImg.setImageResource(R.drawable.ic_vip_head1);
                } else {
                    defaultImg.setVisibility(View.GONE);
                    imgOtherBg.setVisibility(View.VISIBLE);
                    loadScaledImage(imgOtherBg.getContext(), imgOtherBg, imgHead, nobleUrl);
                }
                break;
            case 2:
                String nobleUrl2 = AppPreferences.getDefault().getString("ui_noble_2", "");
                if (TextUtils.isEmpty(nobleUrl2)) {
                    defaultImg.setVisibility(View.VISIBLE);
                    defaultImg.setImageResource(R.drawable.ic_vip_head2);
                } else {
                    defaultImg.setVisibility(View.GONE);
                    imgOtherBg.setVisibility(View.VISIBLE);
                    loadScaledImage(imgOtherBg.getContext(), imgOtherBg, imgHead, nobleUrl2);
                }
                break;
            case 3:
                String nobleUrl3 = AppPreferences.getDefault().getString("ui_noble_3", "");
                if (TextUtils.isEmpty(nobleUrl3)) {
                    defaultImg.setVisibility(View.VISIBLE);
                    defaultImg.setImageResource(R.drawable.ic_vip_head3);
                } else {
                    defaultImg.setVisibility(View.GONE);
                    imgOtherBg.setVisibility(View.VISIBLE);
                    loadScaledImage(imgOtherBg.getContext(), imgOtherBg, imgHead, nobleUrl3);
                }
                break;
            case 4:
                String nobleUrl4 = AppPreferences.getDefault().getString("ui_noble_4", "");
                if (TextUtils.isEmpty(nobleUrl4)) {
                    defaultImg.setVisibility(View.VISIBLE);
                    defaultImg.setImageResource(R.drawable.ic_vip_head4);
                } else {
                    defaultImg.setVisibility(View.GONE);
                    imgOtherBg.setVisibility(View.VISIBLE);
                    loadScaledImage(imgOtherBg.getContext(), imgOtherBg, imgHead, nobleUrl4);
                }
                break;
            case 5:
                String nobleUrl5 = AppPreferences.getDefault().getString("ui_noble_5", "");
                if (TextUtils.isEmpty(nobleUrl5)) {
                    defaultImg.setVisibility(View.VISIBLE);
                    defaultImg.setImageResource(R.drawable.ic_vip_head5);
                } else {
                    defaultImg.setVisibility(View.GONE);
                    imgOtherBg.setVisibility(View.VISIBLE);
                    loadScaledImage(imgOtherBg.getContext(), imgOtherBg, imgHead, nobleUrl5);
                }
                break;
            case 6:
                String nobleUrl6 = AppPreferences.getDefault().getString("ui_noble_6", "");
                imgOtherBg.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(nobleUrl6)) {
                    // The bundled image is sized as if its source were 310 by 368 on the 240 base.
                    // For example, a 120 by 120 head gives a 155 by 184 view.
                    setScaledImageResource(imgOtherBg, imgHead, R.drawable.ic_king, 310, 368);
                    defaultImg.setVisibility(View.GONE);
                } else {
                    defaultImg.setVisibility(View.GONE);
                    loadScaledImage(imgOtherBg.getContext(), imgOtherBg, imgHead, nobleUrl6);
                }
                break;
            case 7:
                String nobleUrl7 = AppPreferences.getDefault().getString("ui_noble_7", "");
                imgOtherBg.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(nobleUrl7)) {
                    setScaledImageResource(imgOtherBg, imgHead, R.drawable.ic_emperor, 310, 368);
                    defaultImg.setVisibility(View.GONE);
                } else {
                    defaultImg.setVisibility(View.GONE);
                    loadScaledImage(imgOtherBg.getContext(), imgOtherBg, imgHead, nobleUrl7);
                }
                break;
            default:
        }
    }


    /**
     * Frame size comes from preferences keys built from imgId plus "_wd" and "_ht", each
     * defaulting to 1. For example, imgId 3 reads "3_wd". With a head 120 pixels wide and a stored
     * width of 300, the frame is 150 pixels wide. When nothing is stored, a head under 240 pixels
     * gives a size of 0.
     */
    public static void loadFrameImage(Context context, AppCompatImageView iv, AppCompatImageView imgHead, String imgUrl, int imgId) {
        int wdFrame = AppPreferences.getDefault().getInt(imgId + "_wd", 1);
        int htFrame = AppPreferences.getDefault().getInt(imgId + "_ht", 1);

        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        // Dividing by 240f keeps the fraction; integer division would round a 120-pixel head down
        // to 0. The head's layout params must hold fixed pixel sizes, since MATCH_PARENT or
        // WRAP_CONTENT are negative and would give a negative size.
        layoutParams.width = (int) ((imgHead.getLayoutParams().width / 240f) * wdFrame);
        layoutParams.height = (int) ((imgHead.getLayoutParams().height / 240f) * htFrame);

        LogUtils.d("自定义-frameRelative", "url=" + imgUrl + "   head.width=" + imgHead.getLayoutParams().width +
                "   head.height=" + imgHead.getLayoutParams().height +
                "   layp.width:=" + layoutParams.width + "   layp.height=" + layoutParams.height);

        iv.setLayoutParams(layoutParams);
        // The size is already fixed from preferences, so the image loads straight into the view.
        com.bumptech.glide.Glide.with(context).load(imgUrl).into(iv);
    }

    /***
     * 先读取图片长宽 设置imageView 然后加载图片
     * @param iv
     * @param imgHead
     * @param url
     */
    public static void loadScaledImage(final Context context, final ImageView iv, final AppCompatImageView imgHead, final String url) {
        // Loads the URL twice. The first load only reads the bitmap's pixel size to size iv. The
        // second load then fills iv. The layout params object is captured before the callback and
        // changed inside it.
        final ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        com.bumptech.glide.Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Same 240-base formula as loadFrameImage, but using the decoded bitmap's width
                // and height. For example, a 300 by 360 image with a 240 by 240 head gives 300 by
                // 360.
                layoutParams.width = (int) ((imgHead.getLayoutParams().width / 240f) * resource.getWidth());
                layoutParams.height = (int) ((imgHead.getLayoutParams().height / 240f) * resource.getHeight());

                LogUtils.d("自定义-frameRelativeold", "url=" + url + "   head.width=" + imgHead.getLayoutParams().width +
                        "   head.height=" + imgHead.getLayoutParams().height +
                        "   layp.width:=" + layoutParams.width + "   layp.height=" + layoutParams.height);

                iv.setLayoutParams(layoutParams);
                com.bumptech.glide.Glide.with(context).asBitmap().load(url).into(iv);
            }
        });
    }

    /**
     * 按头像尺寸比例和给定长宽设置imageView大小 然后设置图片
     *
     * @param iv
     * @param imgHead
     * @param imgRes
     */
    public static void setScaledImageResource(final ImageView iv, final AppCompatImageView imgHead, final int imgRes, final int wd, final int ht) {
        // Uses the caller's wd and ht as the source size instead of reading an image, so the size
        // is known at once without a load.
        final ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width = (int) ((imgHead.getLayoutParams().width / 240f) * wd);
        layoutParams.height = (int) ((imgHead.getLayoutParams().height / 240f) * ht);

        LogUtils.d("自定义-frameRelativeold_rs", "   wd=" + wd + "   ht=" + ht + "   head.width=" + imgHead.getLayoutParams().width +
                "   head.height=" + imgHead.getLayoutParams().height +
                "   layp.width:=" + layoutParams.width + "   layp.height=" + layoutParams.height);

        iv.setLayoutParams(layoutParams);
        // The resource is set after the new size so it is drawn in the resized view.
        iv.setImageResource(imgRes);
    }

}
