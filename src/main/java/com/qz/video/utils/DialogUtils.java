/*
 * Builds, configures and shows the app's modal dialogs through static helpers: confirm and cancel
 * prompts, fan-club and guard notices, privilege previews, low-balance warnings, call requests,
 * progress spinners and certification prompts. Most helpers inflate a layout and wrap it with
 * createDialog or createDialogCtx. They then wire buttons that usually dismiss the dialog and then
 * call back, show the dialog, and size it with adjustDialogWidth. With createDialog, a
 * non-cancelable dialog can also finish its Activity on back; with createDialogCtx the back key
 * only dismisses. Several dialogs run one-second RxJava countdowns that are observed on the main
 * thread; each updates a label and closes its dialog at zero. Static state is shared: lastShowTime
 * throttles press-to-show previews across every anchor, and countdownDisposable holds the latest
 * auto-hang-up countdown. Some helpers return the dialog without showing it, so the caller must
 * call show().
 */
package com.qz.video.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.air.combine.R;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.lorvedor.module.livestudio.bean.solo.AnchorAcceptSoloEntity2;
import com.lorvedor.sdk.network.config.UserAvatarConfig;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.furo.bridge.dialog.agentweb.WebViewBottomDialog;
import com.furo.bridge.pay.RechargeNavigator;
import com.furo.bridge.utils.AppLocalConfig;
import com.furo.bridge.utils.permission.PermissionUtils;
import com.furo.network.bean.OneToOneEntity;
import com.qz.video.activity.BindPhoneActivity;
import com.qz.video.activity.live.LiveSoloActivity;
import com.qz.video.adapter.LiveOtherCalledAdapter;
import com.qz.video.adapter.base.recycler.CommonRcvAdapter;
import com.qz.video.bean.chat.IMReceiveEntity;
import com.qz.video.bean.eventbus.EventBusMessage;
import com.qz.video.push.NotificationHelper;
import com.qz.video.view.ThemeDialog;

import lib.core.base.callback.CountdownCallback;
import lib.core.base.callback.DialogCallback;
import lib.core.base.callback.SelectCallback;
import lib.core.base.callback.SoloRequestCallback;
import lib.core.base.prefs.AppPreferences;
import common.widget.dialog.listener.ActionCallback;
import common.widget.dialog.view.BottomDialogBuilder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class DialogUtils {


    /**
     * Holds the subscription of the most recent startAutoHangUpCountdown; each new countdown
     * overwrites it in onSubscribe. Disposing it stops that countdown before onComplete, so
     * neither the dismiss nor callback.onClose runs.
     */
    private static Disposable countdownDisposable;

    private static List<Object> cachedObjects = new ArrayList<>();

    private static volatile boolean dialogReady = false;

    /**
     * Milliseconds timestamp shared by every anchor that createTouchDismissDialog wires up. It is
     * stamped when such a dialog is created and again each time one is shown, and a press less
     * than 500 ms after it is ignored.
     */
    private static long lastShowTime;

    /**
     * Sets the dialog window to three quarters of the screen width in portrait and to half in
     * landscape, and leaves the height as the style set it. Many helpers here call it right after
     * show(); showPermissionTipsDialog calls it before returning the dialog unshown.
     */
    public static void adjustDialogWidth(Context context, Dialog dialog) {
        // A null dialog is a no-op; the context and the dialog's window are used without checks,
        // so both must be present.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The division runs before the multiplication, so the remainder is dropped first: a
            // 1080 px screen gives 270 * 3 = 810, and 1083 px gives 810 as well.
            windowParams.width = ScreenUtils.getScreenWidth(context) / 4 * 3;
        } else {
            // In landscape, for example, a 2340 px width gives 1170.
            windowParams.width = ScreenUtils.getScreenWidth(context) / 2;
        }
        window.setAttributes(windowParams);
    }

    /**
     * Shows a centered two-button prompt whose message comes from tipsRes. It returns silently
     * when the context is not an Activity, since the dialog is built on that context. Each button
     * dismisses first and then calls the matching callback method, and callback may be null.
     * Closing by back or by an outside tap calls neither method.
     */
    public static final void showClearViewedDialog(Context context, @StringRes int tipsRes, ConfirmCancelCallback callback) {
        if(!(context instanceof Activity)){
            return;
        }
        Dialog dialog = new CloseKeyboardDialog(context,
                R.style.NoTitle_Dialog);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_layout_clear_my_viewed, null);
        TextView tv_title_hint = view
                .findViewById(R.id.tv_title_hint);
        tv_title_hint.setText(tipsRes);
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams whl = window.getAttributes();
            whl.gravity = Gravity.CENTER;
            // Width is four fifths of the display width, multiplied before dividing: 1080 px gives
            // 4320 / 5 = 864 px.
            whl.width = context.getResources().getDisplayMetrics()
                    .widthPixels * 4 / 5;
            whl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(whl);
        }
        dialog.show();
    }


    /**
     * Shows a two-button choice dialog in which isUser picks the picture for the positive button.
     * Because createDialog gets cancelable false, an outside tap does nothing, and back dismisses
     * the dialog and finishes the activity without calling onCancel or onConfirm. Both buttons
     * dismiss only if the dialog is showing and then call back. The shown dialog is returned so
     * the caller can close it later.
     */
    public static Dialog showSoloChoiceDialog(Activity context, String message, boolean isUser, @NonNull DialogCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_double_click_dialog, null, true);
        // The -1 theme id makes createDialog fall back to the full-screen style; the two false
        // flags mean neither an outside tap nor a normal back cancel applies.
        Dialog dialog = createDialog(context, view, false, false, -1);
        TextView textTitle = view.findViewById(R.id.tv_title);
        ImageView positive = view.findViewById(R.id.positive_image);
        if(isUser) {
            positive.setImageResource(R.drawable.chat_solo_dialog_img);
        } else {
            positive.setImageResource(R.drawable.chat_solo_dialog_busy_img);
        }
        textTitle.setText(message);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() { //取消
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                callback.onCancel();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() { //确定
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                callback.onConfirm();
            }
        });
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        // The width is applied to the already-shown window: three quarters of the screen in
        // portrait, half in landscape.
        adjustDialogWidth(context, dialog);
        return dialog;
    }

    /**
     * 粉丝团开通成功
     */
    public static Dialog showFansOpenDialog(WeakReference<Activity> weakReference, String fansName, int fansType, boolean newFan) {
        // Every resource lookup goes through weakReference.get() with no null check, here and
        // inside the countdown. The activity must therefore still be referenced for the whole
        // setup and for each tick until the dialog closes.
        View dialogView = View.inflate(weakReference.get(), R.layout.dialog_open_fans, null);
        AlertDialog dialog = new AlertDialog.Builder(weakReference.get(), R.style.NoBackGroundDialog)
                .setView(dialogView)
                .create();
        // The dialog is cancelable and closes on an outside tap; the dismiss listener below
        // disposes the countdown for those cases as well.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        TextView sureTextView = dialogView.findViewById(R.id.tv_sure);
        TextView fansTipsTextView = dialogView.findViewById(R.id.fans_tips);
        TextView fansTypeTextView = dialogView.findViewById(R.id.tvFansType);
        // The string template is chosen by newFan, and fansName is substituted into it with
        // String.format.
        String tips = "";
        if (newFan) {
            tips = String.format(weakReference.get().getResources().getString(R.string.anchor_new_fans), fansName);
        } else {
            tips = String.format(weakReference.get().getResources().getString(R.string.sucess_open_fans), fansName);
        }
        // indexOf returns the first place fansName appears in the formatted text, which is where
        // the span goes. If the name is not found, the index is -1, setSpan throws inside the try,
        // and the tips view keeps its layout text. If fansName is null, the lookup throws outside
        // the try.
        int entityTipsStart = tips.indexOf(fansName);
        int colorRes = weakReference.get().getResources().getColor(R.color.color_3);
        int entityTextSize = weakReference.get().getResources().getDimensionPixelSize(R.dimen.text_middle_common_second_size);
        ColorStateList textColor = ColorStateList.valueOf(colorRes);
        TextAppearanceSpan textAppearanceSpanRemark = new TextAppearanceSpan(null,
                Typeface.NORMAL, entityTextSize, textColor, null);
        try {
            SpannableStringBuilder style = new SpannableStringBuilder(tips);
            // The span covers exactly the name. With SPAN_EXCLUSIVE_INCLUSIVE, text later inserted
            // at the end of the name would take the style and text inserted at its start would
            // not.
            style.setSpan(textAppearanceSpanRemark, entityTipsStart, entityTipsStart + fansName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new StyleSpan(Typeface.BOLD), entityTipsStart, entityTipsStart + fansName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            //在使用了以后，直接把内容设置为TextView的View的Text就OK了
            fansTipsTextView.setText(style);
        } catch (Exception we) {
            we.printStackTrace();
        }

        // Only types 1, 2 and 3 get a label; any other value clears the view to an empty string.
        switch (fansType) {
            case 1:
                fansTypeTextView.setText(weakReference.get().getResources().getString(R.string.silent_fans));
                break;
            case 2:
                fansTypeTextView.setText(weakReference.get().getResources().getString(R.string.life_fans));
                break;
            case 3:
                fansTypeTextView.setText(weakReference.get().getResources().getString(R.string.love_fans));
                break;
            default:
                fansTypeTextView.setText("");
                break;
        }
        // interval emits 0 at once and then one number per second, and take(11) stops after tick
        // 10. Ticks 0 to 9 show 10 down to 1, and tick 10 (10 - 10 = 0) dismisses, so the dialog
        // closes about ten seconds after it opens. Updates are moved to the main thread because
        // interval ticks on a background scheduler.
        Disposable countdown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(11)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long o) throws Exception {
                        if (10 - o > 0) {
                            sureTextView.setText(String.format(weakReference.get().getString(R.string.count_down_sure), 10 - o));
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
        // However the dialog closes (button, outside tap, back), the countdown stops with it.
        dialog.setOnDismissListener(d -> countdown.dispose());
        // The dismiss triggers the listener that already disposes the countdown; the isDisposed
        // check keeps a second dispose from being issued.
        sureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (countdown != null && !countdown.isDisposed()) {
                    countdown.dispose();
                }
            }
        });
        // The dialog is returned already showing, with its countdown running.
        return dialog;

    }


    /**
     * 开启专属礼物弹框
     *
     * @param activity
     * @param fansName
     */
    public static void showSpecialGiftFansDialog(Activity activity, String fansName) {
        // Shows the fan-club gift notice with the name emphasized as in showFansOpenDialog.
        // createDialog gets canceledOutside true and cancelable false, so an outside tap closes
        // the dialog, and back dismisses and finishes the activity. Only the open button posts an
        // event; the close icon just dismisses.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_special_gift_open_fans, null, true);
        Dialog dialog = createDialog(activity, view, true, false, -1);
        TextView fansTipsTextView = view.findViewById(R.id.fans_tips);
        TextView openFans = view.findViewById(R.id.open_fans);
        // INVISIBLE rather than GONE keeps the button's space in the layout while hiding it inside
        // LiveSoloActivity.
        if (activity instanceof LiveSoloActivity) {
            openFans.setVisibility(View.INVISIBLE);
        } else {
            openFans.setVisibility(View.VISIBLE);
        }
        String tips = String.format(activity.getResources().getString(R.string.open_fans_first), fansName);
        // As in showFansOpenDialog, a name that is not found makes setSpan throw inside the try,
        // and the view then keeps its layout text.
        int entityTipsStart = tips.indexOf(fansName);
        int colorRes = activity.getResources().getColor(R.color.color_3);
        int entityTextSize = activity.getResources().getDimensionPixelSize(R.dimen.text_middle_common_second_size);
        ColorStateList textColor = ColorStateList.valueOf(colorRes);
        TextAppearanceSpan textAppearanceSpanRemark = new TextAppearanceSpan(null,
                Typeface.NORMAL, entityTextSize, textColor, null);
        try {
            SpannableStringBuilder style = new SpannableStringBuilder(tips);
            style.setSpan(textAppearanceSpanRemark, entityTipsStart, entityTipsStart + fansName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new StyleSpan(Typeface.BOLD), entityTipsStart, entityTipsStart + fansName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            //在使用了以后，直接把内容设置为TextView的View的Text就OK了
            fansTipsTextView.setText(style);
        } catch (Exception we) {
            we.printStackTrace();
        }

        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        openFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts EventBusMessage code 55 on the default bus, the same code the guard
                // dialogs' open buttons post; what opens in response is up to the bus subscribers.
                EventBus.getDefault().post(new EventBusMessage(55));

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 开启专属礼物弹框
     *
     * @param context
     * @param fansName
     */
    public static void showOpenFansDialog(Context context, String fansName) {
        // Same content as showSpecialGiftFansDialog, but built with createDialogCtx so any Context
        // works. The open button is always visible, and the back key only dismisses.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_special_gift_open_fans, null, true);
        Dialog dialog = createDialogCtx(context, view, true, false, -1);
        TextView fansTipsTextView = view.findViewById(R.id.fans_tips);
        TextView openFans = view.findViewById(R.id.open_fans);
        openFans.setVisibility(View.VISIBLE);
        String tips = String.format(context.getResources().getString(R.string.open_fans_first), fansName);
        int entityTipsStart = tips.indexOf(fansName);
        int colorRes = context.getResources().getColor(R.color.color_3);
        int entityTextSize = context.getResources().getDimensionPixelSize(R.dimen.text_middle_common_second_size);
        ColorStateList textColor = ColorStateList.valueOf(colorRes);
        TextAppearanceSpan textAppearanceSpanRemark = new TextAppearanceSpan(null,
                Typeface.NORMAL, entityTextSize, textColor, null);
        try {
            SpannableStringBuilder style = new SpannableStringBuilder(tips);
            style.setSpan(textAppearanceSpanRemark, entityTipsStart, entityTipsStart + fansName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new StyleSpan(Typeface.BOLD), entityTipsStart, entityTipsStart + fansName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            //在使用了以后，直接把内容设置为TextView的View的Text就OK了
            fansTipsTextView.setText(style);
        } catch (Exception we) {
            we.printStackTrace();
        }

        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        openFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusMessage(55));

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 开通守护弹框显示
     *
     * @param activity
     * @param grade
     * @param buyGuardGrade
     */
    public static void showGuardExclusiveGiftDialog(Activity activity, int grade, String buyGuardGrade) {
        // Shows the guard gift notice. A grade of 0 hides guardGet and shows buyGuardGrade as
        // passed in; any other grade replaces that text with can_get_exclusive_gift2 formatted
        // with the grade. The open button posts code 55 and leaves the dialog open. The close icon
        // or an outside tap closes it, and back dismisses it and finishes the activity.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_guard_exclusive_gift_layout, null, true);
        Dialog dialog = createDialog(activity, view, true, false, -1);
        TextView guardGift = view.findViewById(R.id.guard_gift);
        TextView guardGet = view.findViewById(R.id.guard_get);
        TextView openGuard = view.findViewById(R.id.open_guard);
        if (activity instanceof LiveSoloActivity) {
            openGuard.setVisibility(View.INVISIBLE);
        } else {
            openGuard.setVisibility(View.VISIBLE);
        }
        // The formatted text is built before the grade check but only used when grade is non-zero;
        // for example, grade 3 is passed as the format argument to can_get_exclusive_gift2.
        String extraDesStr = activity.getResources().getString(R.string.can_get_exclusive_gift2, grade);
        if (grade == 0) {
            guardGet.setVisibility(View.GONE);
        } else {
            guardGet.setVisibility(View.VISIBLE);
            buyGuardGrade = extraDesStr;
        }

        guardGift.setText(buyGuardGrade);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        openGuard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusMessage(55));
            }
        });
        dialog.show();

    }

    /**
     * 开通守护弹框显示
     *
     * @param context
     * @param guardGrade    //守护等级
     * @param guardDesc     //显示播报提示
     * @param totalRecvGift //每天送出的礼物
     */
    public static void showGuardGiftDialog(Context context, int guardGrade, int totalRecvGift, String guardDesc) {
        // Context variant of the guard gift notice. guardGrade 1 labels the button ready_know and
        // other grades label it open_guard. totalRecvGift decides the text below: 0 keeps
        // guardDesc and hides guardGet, while any other count shows can_get_exclusive_gift2
        // formatted with that count. The open button posts code 55 and then dismisses.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_guard_exclusive_gift_layout, null, true);
        Dialog dialog = createDialogCtx(context, view, true, false, -1);
        TextView guardGift = view.findViewById(R.id.guard_gift);
        TextView guardGet = view.findViewById(R.id.guard_get);
        TextView openGuard = view.findViewById(R.id.open_guard);
        if (guardGrade == 1) {
            openGuard.setText(context.getString(R.string.ready_know));
        } else {
            openGuard.setText(context.getString(R.string.open_guard));
        }

        switch (guardGrade) {
            case 1:
                context.getResources().getString(R.string.silent_guard);
                break;
            case 2:
                context.getResources().getString(R.string.life_guard);
                break;
            case 3:
                context.getResources().getString(R.string.love_guard);
                break;
            default:
                break;
        }
        String extraDesStr = context.getResources().getString(R.string.can_get_exclusive_gift2, totalRecvGift);
        if (totalRecvGift == 0) {
            guardGet.setVisibility(View.GONE);
        } else {
            guardGet.setVisibility(View.VISIBLE);
            guardDesc = extraDesStr;
        }

        // guardDesc at this point is either the caller's text or the formatted count, depending on
        // the branch above.
        guardGift.setText(guardDesc);

        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        openGuard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusMessage(55));
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * vip 特权展示
     *
     * @param activity
     */
    public static void showGuardPrivilegeDialog(Activity activity, View anchorView, String errorCode, int vipType) {
        // Prepares a press-and-hold preview of one privilege. Nothing is shown here:
        // createTouchDismissDialog replaces anchorView's touch listener, so the dialog appears
        // while the anchor is pressed. errorCode picks the title and image, and vipType 1 to 3
        // picks the variant. Any other code or type leaves the layout's own title and image in
        // place. A null errorCode throws in the string switch.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_guard_privileges_layout, null);
        ImageView logoImageView = view.findViewById(R.id.guard_iv_logo);
        TextView titleTextView = view.findViewById(R.id.guard_tv_title);
        // The window is shrunk to wrap its content, overriding the full-screen style that
        // createTouchDismissDialog uses when themeId is -1.
        Window window = createTouchDismissDialog(activity, anchorView, view, -1).getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        switch (errorCode) {
            case "special_gift":
                //专属礼物权限
                titleTextView.setText(R.string.exclusive_gift);
                logoImageView.setImageResource(R.mipmap.ic_guard_exclusive_gift);
                break;
            case "comment_bg":
                //专属评论背景
                titleTextView.setText(R.string.exclusive_comment_bg);
                switch (vipType) {
                    case 1:
                        logoImageView.setImageResource(R.mipmap.ic_guard_normal_comment);
                        break;
                    case 2:
                        logoImageView.setImageResource(R.mipmap.ic_guard_live_comment);
                        break;
                    case 3:
                        logoImageView.setImageResource(R.mipmap.ic_guard_love_comment);
                        break;
                }
                break;
            case "logo_tag":
                //专属头像标志
                titleTextView.setText(R.string.exclusive_head_tag);
                switch (vipType) {
                    case 1:
                        // A badge URL saved in preferences wins; an empty value falls back to the
                        // bundled icon, which also serves as Glide's error image if the load
                        // fails.
                        String normalBadge = AppPreferences.get().getString("buy_guard_avatar_1", "");
                        if (TextUtils.isEmpty(normalBadge)) {
                            logoImageView.setImageResource(R.mipmap.ic_guard_normal_head);
                        } else {
                            Glide.with(activity).load(normalBadge).error(R.mipmap.ic_guard_normal_head).into(logoImageView);
                        }
                        break;
                    case 2:
                        String lifeBadge = AppPreferences.get().getString("buy_guard_avatar_2", "");
                        if (TextUtils.isEmpty(lifeBadge)) {
                            logoImageView.setImageResource(R.mipmap.ic_guard_live_head);
                        } else {
                            Glide.with(activity).load(lifeBadge).error(R.mipmap.ic_guard_live_head).into(logoImageView);
                        }
                        break;
                    case 3:
                        String loveBadge = AppPreferences.get().getString("buy_guard_avatar_3", "");
                        if (TextUtils.isEmpty(loveBadge)) {
                            logoImageView.setImageResource(R.mipmap.ic_guard_love_head);
                        } else {
                            Glide.with(activity).load(loveBadge).error(R.mipmap.ic_guard_love_head).into(logoImageView);
                        }
                        break;
                }
                break;
            case "update_form_bg":
                switch (vipType) {
                    case 1:
                        logoImageView.setImageResource(R.mipmap.ic_update_grade_form_bg1);
                        titleTextView.setText(R.string.update_grade_form_momo);
                        break;
                    case 2:
                        logoImageView.setImageResource(R.mipmap.ic_update_grade_form_bg2);
                        titleTextView.setText(R.string.update_grade_form_one_life);
                        break;
                    case 3:
                        logoImageView.setImageResource(R.mipmap.ic_update_grade_form_bg3);
                        titleTextView.setText(R.string.update_grade_form_true_love);
                        break;
                }
                break;
            case "gift_extra_exp":
                //专属礼物经验卡
                switch (vipType) {
                    case 1:
                        // vipType 1 fills the template with "50%", and types 2 and 3 with "100%".
                        // Any other type keeps the layout's title, but the experience-card image
                        // is still set.
                        titleTextView.setText(activity.getResources().getString(R.string.guard_exp, "50%"));
                        break;
                    case 2:
                        titleTextView.setText(activity.getResources().getString(R.string.guard_exp, "100%"));
                        break;
                    case 3:
                        titleTextView.setText(activity.getResources().getString(R.string.guard_exp, "100%"));
                        break;
                }
                logoImageView.setImageResource(R.mipmap.ic_guard_exp);
                break;
            case "SET_MANAGER":
                //管理员
                titleTextView.setText(R.string.set_manager_beyond);
                logoImageView.setImageResource(R.mipmap.ic_set_manager);
                break;
            case "update_special_gift":
                titleTextView.setText(R.string.update_special_gift);
                logoImageView.setImageResource(R.mipmap.ic_update_grade_gift);
                break;
            case "update_comment_bg":
                switch (vipType) {
                    case 1:
                        logoImageView.setImageResource(R.mipmap.ic_update_grade_comment_bg1);
                        titleTextView.setText(R.string.update_grade_comment_momo);
                        break;
                    case 2:
                        logoImageView.setImageResource(R.mipmap.ic_update_grade_comment_bg2);
                        titleTextView.setText(R.string.update_grade_comment_one_life);
                        break;
                    case 3:
                        logoImageView.setImageResource(R.mipmap.ic_update_grade_comment_bg3);
                        titleTextView.setText(R.string.update_grade_comment_true_love);
                        break;
                }
                break;
            case "update_join_bg":
                switch (vipType) {
                    case 1:
                        logoImageView.setImageResource(R.mipmap.ic_update_grade_join_bg1);
                        titleTextView.setText(R.string.update_grade_join_momo);
                        break;
                    case 2:
                        logoImageView.setImageResource(R.mipmap.ic_update_grade_join_bg2);
                        titleTextView.setText(R.string.update_grade_join_one_life);
                        break;
                    case 3:
                        logoImageView.setImageResource(R.mipmap.ic_update_grade_join_bg3);
                        titleTextView.setText(R.string.update_grade_join_true_love);
                        break;
                }
                break;
        }
    }

    /**
     * Shows a guard level-up or award dialog. The soft reference is read right after it is made
     * while ctx is still held, so activity is the same object as ctx. Null or empty urls use the
     * level-up layout with only the tip. One URL fills the big image, and two fill the pair of
     * small images. Three or more URLs use the award layout with its images left as laid out.
     */
    public static void showGuardAwardDialog(Activity ctx, String upgrateTip, ArrayList<String> urls) {
        SoftReference<Activity> reference = new SoftReference<Activity>(ctx);
        Activity activity = reference.get();
        View view = null;
        ImageView ivGift1 = null;
        ImageView ivGift2 = null;
        ImageView ivGiftBig = null;
        if (urls == null || urls.size() == 0) {
            view = LayoutInflater.from(activity).inflate(R.layout.dialog_guard_level_up_layout, null, true);
            TextView tip = view.findViewById(R.id.update_tip);
            tip.setText(upgrateTip);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.dialog_guard_award_layout, null, true);
            ivGift1 = view.findViewById(R.id.iv_gift1);
            ivGift2 = view.findViewById(R.id.iv_gift2);
            ivGiftBig = view.findViewById(R.id.iv_gift_big);
            TextView tip = view.findViewById(R.id.update_tip);
            tip.setText(upgrateTip);
            if (urls.size() == 1) {
                ivGift1.setVisibility(View.GONE);
                ivGift2.setVisibility(View.GONE);
                ivGiftBig.setVisibility(View.VISIBLE);
                PicLoadUtils.loadImage(activity, ivGiftBig, urls.get(0), R.drawable.default_image);
            } else if (urls.size() == 2) {
                ivGift1.setVisibility(View.VISIBLE);
                ivGift2.setVisibility(View.VISIBLE);
                ivGiftBig.setVisibility(View.GONE);
                PicLoadUtils.loadImage(activity, ivGift1, urls.get(0), R.drawable.default_image);

                PicLoadUtils.loadImage(activity, ivGift2, urls.get(1), R.drawable.default_image);
            }
        }
        // Created non-cancelable, so an outside tap is ignored and back dismisses the dialog and
        // finishes the activity.
        Dialog dialog = createDialog(activity, view, false, false, -1);
        TextView confirmBtn = view.findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Counts 10 down to 1 on the confirm button and closes the dialog at tick 10. The
        // subscription is not kept, so it runs all 11 ticks even after the user confirms; the
        // isShowing check turns the last tick into a no-op in that case.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(11)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long o) throws Exception {
                        if (10 - o > 0) {
                            confirmBtn.setText(String.format(activity.getString(R.string.count_down_sure), 10 - o));
                        } else {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                });
        dialog.show();

    }

    /**
     * Shows a centered input dialog for a gift quantity. Submit passes the raw text, which may be
     * empty or non-numeric, to onInput, and parsing is left to the caller. Every way of closing
     * the dialog, including submit, cancel, the bg view, an outside tap and back, runs the dismiss
     * listener, so callback.dismiss follows onInput after a submit.
     */
    public static final void showGiftQuantityDialog(Context con, InputCallback callback) {
        final Dialog dialog = new CloseKeyboardDialog(con,
                R.style.NoTitle_Dialog);
        View view = LayoutInflater.from(con).inflate(
                R.layout.dialog_input_gift_quantity, null);
        EditText etInputNumber = view.findViewById(R.id.et_input_number);
        view.findViewById(R.id.bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // onInput is called before dismiss, so the caller sees the input while the dialog is still
        // open, and callback.dismiss runs next.
        view.findViewById(R.id.btn_suxbmit).setOnClickListener(new View.OnClickListener() { //提交
            @Override
            public void onClick(View v) {
                String inputNumber = etInputNumber.getText().toString();
                if (callback != null) {
                    callback.onInput(inputNumber);
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != callback) {
                    callback.dismiss();
                }
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams whl = window.getAttributes();
            whl.gravity = Gravity.CENTER;
            whl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            whl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(whl);
        }
        dialog.show();
    }

    /**
     * onInput receives the text exactly as typed. dismiss is called on every close, including
     * right after onInput.
     */
    public interface InputCallback {
        void onInput(String inputNumber);

        void dismiss();
    }

    /**
     * Used by showClearViewedDialog, which calls onConfirm or onCancel only from its buttons and
     * neither on back or an outside tap.
     */
    public interface ConfirmCancelCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * 余额不足提示框
     */
    public static void showMoneyNotEnoughDialog(Activity context, boolean isFinish) {
        // Shorthand for the full variant with the normal low-balance text.
        showMoneyNotEnoughDialogFull(context, isFinish, false);
    }

    /**
     * Shows the low-balance dialog on an Activity. isEnoughForRecharge true swaps the tip for
     * enough_money and hides the notice. The confirm button dismisses, finishes the activity when
     * isFinish is true, and then opens the recharge screen. The decline button always finishes the
     * activity and then dismisses. An outside tap only closes the dialog, while back dismisses it
     * and finishes the activity.
     */
    public static void showMoneyNotEnoughDialogFull(Activity context, boolean isFinish, boolean isEnoughForRecharge) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_money_not_enough, null, true);
        Dialog dialog = createDialog(context, view, true, false, -1);
        if(isEnoughForRecharge){
            TextView textTips = view.findViewById(R.id.tip);
            textTips.setText(context.getString(R.string.enough_money));
            TextView textNotice = view.findViewById(R.id.tv_notice);
            textNotice.setVisibility(View.GONE);
        }

        //确定充值
        TextView tvOk = view.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(v -> {
            if(dialog.isShowing()){
                dialog.dismiss();
            }
            //如果需要关闭当前页面
            if(isFinish && null != context) {
                // The recharge screen is opened after finish() from the same activity; finishing
                // only schedules the activity to close, so the start still takes place.
                context.finish();
            }
            if (null != context) {
                RechargeNavigator.openRecharge(context, true);
            }
        });

        //不想充值
        TextView tvNO = view.findViewById(R.id.tv_no);
        tvNO.setOnClickListener(v -> {
            if (null != context) {
                context.finish();
            }
            if(dialog.isShowing()){
                dialog.dismiss();
            }
        });
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        adjustDialogWidth(context, dialog);
    }

    /**
     * 余额不足提示框
     */
    public static void showMoneyNotEnoughDialogCtx(Context context, boolean isEnoughForRecharge) {
        // Context variant of the low-balance dialog that never finishes anything: confirm
        // dismisses and opens recharge, decline only dismisses, and back only dismisses.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_money_not_enough, null, true);
        Dialog dialog = createDialogCtx(context, view, true, false, -1);
        if(isEnoughForRecharge){
            TextView textTips = view.findViewById(R.id.tip);
            textTips.setText(context.getString(R.string.enough_money));
            TextView textNotice = view.findViewById(R.id.tv_notice);
            textNotice.setVisibility(View.GONE);
        }


        //确定充值
        TextView tvOk = view.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(v -> {
            if(dialog.isShowing()){
                dialog.dismiss();
            }
            if (null != context) {
                RechargeNavigator.openRecharge(context, true);
            }
        });

        //不想充值
        TextView tvNO = view.findViewById(R.id.tv_no);
        tvNO.setOnClickListener(v -> {
            if(dialog.isShowing()){
                dialog.dismiss();
            }
        });
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        adjustDialogWidth(context, dialog);
    }

    /**
     * 余额不足提示框
     */
    public static void showMoneyNotEnoughDialogRef(WeakReference<Activity> context) {
        // The referent must still be alive; a cleared reference passes null into the Context
        // variant, where inflating needs a Context.
        showMoneyNotEnoughDialogCtx(context.get(), false);
    }

    /**
     * 通知权限提示
     *
     * @param context
     */
    public static void showNotificationSettingDialog(Context context) {
        // Returns at once when RankUtils.isNotificationEnabled reports true. Otherwise it asks the
        // user to open settings and builds the settings intent by SDK level. From API 26 it
        // creates the channel and opens the app notification page with EXTRA_APP_PACKAGE. For 21
        // to 25 it uses the same action with app_package and app_uid extras. API 19 opens the app
        // details page, and other levels go to the final branch.
        if (RankUtils.isNotificationEnabled(context)) {
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.friend_tip)
                .setMessage(R.string.open_notification)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();

                        // The channel is created before settings open, so the app's notification
                        // page already lists it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // android 8.0引导
                            NotificationHelper builder = NotificationHelper.getInstance(context);
                            builder.createChannel(context);

                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // android 5.0-7.0
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra("app_package", context.getPackageName());
                            intent.putExtra("app_uid", context.getApplicationInfo().uid);
                        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                            // android 4.4
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse("package:" + context.getPackageName()));
                        } else {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                intent.setAction(Intent.ACTION_VIEW);

                                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                                intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
                            }
                        }
                        context.startActivity(intent);
                    }
                })
                .setCancelable(false)
                .create();
        // Called after create(), so the outside-touch flag turns cancelable back on despite
        // setCancelable(false); back and outside taps both close the prompt.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();

    }


    /**
     * 自定义dialog
     *
     * @param title
     * @param callback
     */
    public static void showSingleClickDialog(Activity context, String title, @NonNull DialogCallback.SingleClickCallback callback) {
        // Nothing is shown while the activity is finishing; otherwise the single button dismisses
        // and calls onConfirm. Back dismisses the dialog and finishes the activity without
        // onConfirm.
        if (context.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_single_click_dialog, null, true);
        Dialog dialog = createDialog(context, view, false, false, -1);
        TextView textTitle = view.findViewById(R.id.tv_title);
        textTitle.setText(title);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() { //确定
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                callback.onConfirm();
            }
        });

        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        adjustDialogWidth(context, dialog);
    }




    /**
     * 获取谁呼叫我的提示信息
     *
     * @param callback
     */
    public static void showCallOtherInfoDialog(Activity context, String name, List<OneToOneEntity> userCall, @NonNull SelectCallback<OneToOneEntity> callback, View.OnClickListener onClickListener) {
        // Shows a horizontal list of other users with the given name in the title. Picking a row
        // passes the item at that position in userCall, the same list the adapter draws, so
        // userCall must not change while the dialog is open. The close icon only dismisses.
        // tv_cancel runs onClickListener, which must be non-null, and then dismisses.
        View view = LayoutInflater.from(context).inflate(R.layout.live_dialog_call_other_info, null, true);
        Dialog dialog = createDialog(context, view, false, false, -1);
        RecyclerView userList = view.findViewById(R.id.cv_user);
        userList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        TextView tvTitle = view.findViewById(R.id.tv_title);
        View ivClose = view.findViewById(R.id.iv_close);
        tvTitle.setText(context.getString(R.string.recommend_other_recorder, name));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        LiveOtherCalledAdapter liveOtherCalledAdapter = new LiveOtherCalledAdapter(context, userCall);
        liveOtherCalledAdapter.setOnItemClickListener(new CommonRcvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // onSelect runs before the dismiss, so the callback sees the dialog still open.
                callback.onSelect(userCall.get(position));
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        userList.setAdapter(liveOtherCalledAdapter);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
                dialog.dismiss();
            }
        });

        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        adjustDialogWidth(context, dialog);
    }

    /**
     * 权限提示
     *
     * @param activity
     * @param txt
     */
    public static Dialog showPermissionTipsDialog(Activity activity, String txt) {
        // Returns the dialog unshown, already sized by adjustDialogWidth, and the caller must show
        // it. The button opens the app settings and dismisses only while the dialog is showing.
        // Back dismisses the dialog and finishes the activity.
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_permission_tips, null, true);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        tvTips.setText(txt);
        Dialog dialog = createDialog(activity, view, false, false, -1);

        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() { //确定
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    PermissionUtils.openAppSettings(activity, false);
                    dialog.dismiss();
                }
            }
        });
        adjustDialogWidth(activity, dialog);
        return dialog;
    }

    /**
     * 一呼一应弹窗-唤醒主播
     *
     * @param activity
     */
    public static Dialog showSoloRequestDialog(Activity activity, IMReceiveEntity.UserCall userCall, @NonNull SoloRequestCallback callback) {
        // Shows an incoming call request with a 60-second countdown and returns it shown. userCall
        // must be non-null for the avatar and name. The three buttons each dismiss the dialog and
        // then call onSayDelay, onAccept or onCancelPrepare. Back dismisses the dialog and
        // finishes the activity, and the dismiss listener then stops the countdown with no
        // callback.
        View view = LayoutInflater.from(activity).inflate(R.layout.live_dialog_live_someone_want_solo, null);
        Dialog dialog = createDialog(activity, view, false, false, -1);
        ImageView imgLogo = view.findViewById(R.id.iv_head);
        UserBadgeUtils.loadHead(activity, userCall.getUser_logo(), imgLogo, R.drawable.ic_solo_chat_default);
        TextView tvCountDown = view.findViewById(R.id.count_down);
        TextView acceptButton = view.findViewById(R.id.tv_ok);
        TextView name = view.findViewById(R.id.tv_name);
        name.setText(userCall.getContent());
        // take(61) keeps ticks 0 to 60: ticks 0 to 59 show 60s down to 1s, and tick 60 calls
        // onTimeout and then dismisses.
        Disposable countdown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long o) throws Exception {
                        if (60 - o > 0) {
                            // The subtraction runs before the string join, so tick 5 shows "55s".
                            tvCountDown.setText(60 - o + "s");
                        } else {
                            if (callback != null) {
                                callback.onTimeout();
                            }
                            dialog.dismiss();
                        }
                    }
                });
        // Closing the dialog any way (a button, or back) stops the countdown, so no late onTimeout.
        dialog.setOnDismissListener(d -> countdown.dispose());
        view.findViewById(R.id.tv_sayDelay).setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The dismiss above has already disposed the countdown through the listener, so the
            // check usually finds it disposed.
            if (!countdown.isDisposed()) {
                countdown.dispose();
            }
            callback.onSayDelay();
        });
        acceptButton.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (!countdown.isDisposed()) {
                countdown.dispose();
            }
            callback.onAccept();
        });
        view.findViewById(R.id.tv_cancelPrepare).setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (!countdown.isDisposed()) {
                countdown.dispose();
            }
            callback.onCancelPrepare();
        });
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        adjustDialogWidth(activity, dialog);
        return dialog;
    }



    /**
     * 视频聊天无蓝心币弹框
     *
     * @param callback
     */
    public static void showVideoChatNoMoneyDialog(Activity context, AnchorAcceptSoloEntity2 soloEntity2, long time, @NonNull CountdownCallback callback) {
        // Shows the out-of-coins dialog during a video chat. Setup runs in a try, so any exception
        // is only printed and no dialog appears. The shown price comes from soloEntity2, or is 10
        // when it is null. Closing the dialog does not stop the hang-up countdown: onClose still
        // runs when it reaches zero, unless countdownDisposable is disposed first.
        try {
            if (context.isFinishing()) {
                return;
            }
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_video_chat_no_money, null, true);
            // Non-cancelable, so back dismisses the dialog and finishes the activity; an outside
            // tap is ignored.
            Dialog dialog = createDialog(context, view, false, false, -1);
            TextView btnGetCoin = view.findViewById(R.id.tv_vedio_chat_coin);
            TextView tvHangUpDesc = view.findViewById(R.id.tv_hang_up_desc);
            ImageView anchorImg = view.findViewById(R.id.anchor_img);
            ImageView customerImg = view.findViewById(R.id.customer_img);
            if (soloEntity2 != null) {
                // The empty-string prefix turns the numeric price into text for setText.
                btnGetCoin.setText("" + soloEntity2.getPrice());
                LogUtils.debug("eeeeeee", "" + soloEntity2.getPrice());
            } else {
                btnGetCoin.setText("10");
            }
            // Glide shows the fallback image while loading and again if the load fails; without a
            // URL the fallback is loaded straight away.
            if (soloEntity2 != null && !TextUtils.isEmpty(soloEntity2.getLogoUrl())) {
                Glide.with(context).load(soloEntity2.getLogoUrl()).placeholder(R.mipmap.somebody).error(R.mipmap.somebody).into(anchorImg);
            } else {
                Glide.with(context).load(R.mipmap.somebody).into(anchorImg);
            }
            // The user's own avatar comes from the UserAvatarConfig singleton, with a different
            // placeholder but the same error image as the anchor.
            String userIcon = UserAvatarConfig.INSTANCE.getAvatarUrl(); //用户头像
            if (!TextUtils.isEmpty(userIcon)) {
                Glide.with(context).load(userIcon).placeholder(R.mipmap.icon_heart).error(R.mipmap.somebody).into(customerImg);
            } else {
                Glide.with(context).load(R.mipmap.somebody).into(customerImg);
            }
            // Converts time from milliseconds to whole minutes and subtracts that from 60. For
            // example, time 125000 gives 125 s, then 2 minutes, then count 58. From 60 minutes on,
            // count is 0 and the hang-up follows at once.
            long count = Math.max(0, 60 - (time / 1000) / 60);

            //开启挂断自动倒计时
            startAutoHangUpCountdown(count, dialog, callback, tvHangUpDesc);

            view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() { //取消
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            // Dismisses and asks for coins. The auto hang-up countdown keeps running, so onClose
            // can still follow later.
            view.findViewById(R.id.btn_get_coin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    callback.onGetCoin();
                }
            });

            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
            adjustDialogWidth(context, dialog);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static Dialog showVipDialog(final Activity context, View.OnClickListener onClickListener, int vipType) {
        // Shows the VIP notice and returns it shown. vipType 0 sets the please-open background and
        // hands the button to the caller's listener, so the dialog stays open unless that listener
        // closes it. Any other vipType shows the i-know background and dismisses on tap. The close
        // icon and an outside tap dismiss, and back dismisses the dialog and finishes the
        // activity.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_layout, null, true);
        Dialog dialog = createDialog(context, view, true, false, -1);
        TextView openButton = view.findViewById(R.id.vip_please_open);
        ImageView closeButton = view.findViewById(R.id.iv_close);
        if (context instanceof LiveSoloActivity) {
            openButton.setVisibility(View.INVISIBLE);
        } else {
            openButton.setVisibility(View.VISIBLE);
        }

        if (vipType == 0) { //显示立即开通
            openButton.setBackground(context.getResources().getDrawable(R.drawable.ic_please_open));
            openButton.setOnClickListener(onClickListener);
        } else {
            openButton.setBackground(context.getResources().getDrawable(R.drawable.ic_i_know));
            openButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
        return dialog;

    }

    public static void showCashOutFailDialog(Activity context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_cash_out_fail, null, true);
        // cancelable true means no key listener is installed; back and outside taps just close the
        // dialog without affecting the activity.
        Dialog dialog = createDialog(context, view, true, true, -1);
        TextView tvOk = view.findViewById(R.id.bind_alipay_fail);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    public static Dialog showVipDialogCtx(final Context context, View.OnClickListener onClickListener, int vipType) {
        // Context variant of showVipDialog; back only dismisses. The LiveSoloActivity check still
        // applies when the passed context is that activity.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_layout, null, true);
        Dialog dialog = createDialogCtx(context, view, true, false, -1);
        TextView openButton = view.findViewById(R.id.vip_please_open);
        ImageView closeButton = view.findViewById(R.id.iv_close);
        if (context instanceof LiveSoloActivity) {
            openButton.setVisibility(View.INVISIBLE);
        } else {
            openButton.setVisibility(View.VISIBLE);
        }

        if (vipType == 0) { //显示立即开通
            openButton.setBackground(context.getResources().getDrawable(R.drawable.ic_please_open));
            openButton.setOnClickListener(onClickListener);
        } else {
            openButton.setBackground(context.getResources().getDrawable(R.drawable.ic_i_know));
            openButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
        return dialog;

    }


    public static void showCashOutSuccessDialog(Activity context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_cash_out_success, null, true);
        // Same setup as the cash-out failure dialog: cancelable, with one dismissing button.
        Dialog dialog = createDialog(context, view, true, true, -1);
        TextView tvOk = view.findViewById(R.id.bind_alipay_success);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //挂断倒计时，结束时关闭弹框并回调
    private static void startAutoHangUpCountdown(long count, Dialog dialog, CountdownCallback callback, TextView tvHangUpDesc) {
        // take(1 + count) and mapping count - tick emit count, count - 1, ..., 0, one per second
        // starting at once. For example, count 3 shows 3, 2, 1, 0 over three seconds, and
        // onComplete then closes the dialog. A count of 0 shows 0 and completes at once.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(1 + count)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return count - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Each setForegroundColor applies to the text appended just before it, so
                        // the number and the trailing words get separate colors.
                        SpannableStringBuilder text = new SpanUtils()
                                .append(aLong.toString())
                                .setForegroundColor(Color.parseColor("#FF5353"))
                                .append("s后自动挂断")
                                .setForegroundColor(Color.parseColor("#333333"))
                                .create();
                        tvHangUpDesc.setText(text);
                    }

                    @Override
                    public void onComplete() {
                        // Runs whether or not the user already closed the dialog; dismiss is then
                        // harmless and onClose is still called.
                        dialog.dismiss();
                        callback.onClose();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only the latest countdown is kept here; starting another replaces the
                        // reference to the previous one.
                        DialogUtils.countdownDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * A bottom confirm dialog, unshown: confirm closes it and runs the action, cancel only closes.
     */
    public static BottomDialogBuilder createConfirmDialog(Activity activity, String message, String confirmText,
                                                          ActionCallback callback) {
        return new BottomDialogBuilder(activity).setMessage(message).setConfirm(confirmText, callback);
    }

    public static NormalDialog createNormalConfirmDialog(Context context, String content, String confirmText,
                                                         OnBtnClickL listener) {
        // Returns a configured but unshown dialog without a title. The left button is cancel and
        // only dismisses; the right button shows confirmText, dismisses and then calls listener,
        // which must be non-null. The dialog is 85% of the screen wide.
        NormalDialog normalDialog = new NormalDialog(context);
        normalDialog.isTitleShow(false)
                .bgColor(Color.parseColor("#FFFFFF"))
                .cornerRadius(10f)
                .content(content)
                .contentGravity(Gravity.CENTER)
                .contentTextSize(14f)
                .contentTextColor(ContextCompat.getColor(context, R.color.color_2))
                .dividerColor(Color.parseColor("#D8D8D8"))
                .btnTextSize(14f, 14f)
                .btnTextColor(ContextCompat.getColor(context, R.color.color_6),
                        ContextCompat.getColor(context, R.color.color_2))
                .btnPressColor(Color.parseColor("#903C6DF8"))
                .widthScale(0.85f)
                .btnText(context.getString(R.string.cancel), confirmText)
                .showAnim(null)
                .setOnBtnClickL(normalDialog::dismiss, () -> {
                    normalDialog.dismiss();
                    listener.onBtnClick();
                });
        return normalDialog;
    }


    /**
     * 显示二次确认dialog
     *
     * @param context
     * @param tipsRes
     * @param callback
     */
    public static Dialog showConfirmDialogRes(final Activity context, int tipsRes,
                                              final DialogInterface.OnClickListener callback) {
        // Despite the name, the dialog is returned unshown. It can be cancelled by back or an
        // outside tap, and the cancel button has no listener, so it just closes.
        String tips = context.getString(tipsRes);
        return createTwoButtonDialog(context, tips, true, true, callback, null);
    }

    public static Dialog showConfirmDialog(final Activity context, String tips,
                                           final DialogInterface.OnClickListener callback) {
        // Same as the resource variant with literal text; the caller must show the result.
        return createTwoButtonDialog(context, tips, true, true, callback, null);
    }


    /**
     * canceledOutside is applied separately after create(). The dialog is returned unshown.
     */
    public static Dialog createTwoButtonDialog(final Activity context, String tips, boolean canceledOutside,
                                               boolean cancelable,
                                               final DialogInterface.OnClickListener callback,
                                               final DialogInterface.OnClickListener cancelListener) {
        // As with any AlertDialog, each button runs its listener, if any, and then closes the
        // dialog; a null listener just closes it.
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setNegativeButton(R.string.cancel, cancelListener)
                .setPositiveButton(R.string.confirm, callback)
                .setCancelable(cancelable)
                .setMessage(tips)
                .create();
        // On the platform Dialog a true value here also turns cancelable on, even when cancelable
        // was false.
        alertDialog.setCanceledOnTouchOutside(canceledOutside);

        return alertDialog;
    }


    public static Dialog showBindPhoneDialog(final Activity context, final int requestCode) {
        // Neither back nor an outside tap closes this prompt, so the user must choose. Confirm
        // starts BindPhoneActivity for a result with requestCode, and cancel finishes the calling
        // activity. The dialog is returned unshown.
        return createTwoButtonDialog(context, context.getString(R.string.dialog_title_bind_phone), false, false,
                (dialog, which) -> {
                    //跳转绑定手机
                    Intent intent = new Intent(context, BindPhoneActivity.class);
                    context.startActivityForResult(intent, requestCode);
                },
                (dialog, which) -> {
                    context.finish();
                }
        );
    }



    public static Dialog showBindPhoneDialogWithUrl(final Activity context, final int requestCode,String url) {
        return createTwoButtonDialog(context, context.getString(R.string.dialog_title_bind_phone), false, false,
                (dialog, which) -> {
                    //跳转绑定手机
                    Intent intent = new Intent(context, BindPhoneActivity.class);
                    // The request code is also sent as the certification extra alongside the URL,
                    // so the bind screen receives both.
                    intent.putExtra("extra_is_certification", requestCode);
                    intent.putExtra("extra_is_certification_url", url);
                    context.startActivityForResult(intent, requestCode);
                },
                (dialog, which) -> {
                }
        );
    }

    public static Dialog showPostCertificationDialog(FragmentActivity activity) {
        String title = activity.getString(R.string.dialog_title_certification);
        // In Chinese mode a fixed Chinese-language title replaces the resource string.
        if (AppThemeUtils.isChineseMode()) {
            title = "发布动态前请先进行实名认证";
        }
        return createTwoButtonDialog(activity, title, false, false,
                (dialog, which) -> {
                    // The certification URL saved in preferences gets the current session id
                    // appended as a query parameter before the web dialog opens at full height
                    // ratio.
                    String url = AppPreferences.get().getString("key_param_certifacation_url");
                    url += "?sessionid=" + AppLocalConfig.INSTANCE.getSessionId();
                    WebViewBottomDialog webViewBottomDialog = new WebViewBottomDialog.Builder(activity.getSupportFragmentManager()).setDefaultStyle().setHeightRatio(1f)
                            .setUrl(url)
                            .build();
                    webViewBottomDialog.show();

                }, (dialog, which) -> {
                }
        );
    }


    public static Dialog showCertificationDialog(final FragmentActivity activity) {
        // Same prompt as showPostCertificationDialog without the Chinese-mode title, and it reads
        // the URL through AppPreferences.with(activity).
        return createTwoButtonDialog(activity, activity.getString(R.string.dialog_title_certification), false, false,
                (dialog, which) -> {
                    WebViewBottomDialog webViewBottomDialog = new WebViewBottomDialog.Builder(activity.getSupportFragmentManager()).setDefaultStyle().setHeightRatio(1f)
                            .setUrl(AppPreferences.with(activity).getString("key_param_certifacation_url") + "?sessionid=" + AppLocalConfig.INSTANCE.getSessionId())
                            .build();
                    webViewBottomDialog.show();
                }, (dialog, which) -> {
                }
        );
    }

    /**
     * Builds but does not show a dialog: a positive themeId selects ThemeDialog, and otherwise the
     * full-screen style is used. When cancelable is false, releasing back dismisses the dialog and
     * finishes the activity. onKey returns false, so the key still gets its default handling.
     * Because setCanceledOnTouchOutside(true) turns cancelable back on, a (true, false) call is
     * cancelable yet still installs this listener.
     */
    public static Dialog createDialog(final Activity context, final View view, final boolean canceledOutside,
                                      final boolean cancelable, int themeId) {
        Dialog dialog;
        if (themeId > 0) {
            dialog = new ThemeDialog(context, themeId);
        } else {
            dialog = new Dialog(context, R.style.Dialog_FullScreen);
        }
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOutside);

        if (!cancelable) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the key-up matches, so one back press runs this once and not on both
                    // down and up.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                        context.finish();
                    }
                    return false;
                }
            });
        }
        return dialog;
    }


    /**
     * Same as createDialog but takes any Context, and the back key here only dismisses without
     * finishing anything.
     */
    public static Dialog createDialogCtx(final Context context, final View view, final boolean canceledOutside,
                                         final boolean cancelable, int themeId) {
        Dialog dialog;
        if (themeId > 0) {
            dialog = new ThemeDialog(context, themeId);
        } else {
            dialog = new Dialog(context, R.style.Dialog_FullScreen);
        }
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOutside);

        if (!cancelable) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                    }
                    return false;
                }
            });
        }
        return dialog;
    }

    /**
     * Builds an unshown one-button dialog. When cancelable is false, releasing back dismisses the
     * dialog and finishes the activity. canceledOutside is applied after create(), so passing true
     * makes the dialog cancelable as well.
     */
    public static Dialog createPositiveDialog(final Activity context, String tips, final boolean canceledOutside,
                                              final boolean cancelable,
                                              final DialogInterface.OnClickListener callback) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setPositiveButton(R.string.confirm, callback)
                .setCancelable(cancelable)
                .setMessage(tips)
                .create();
        alertDialog.setCanceledOnTouchOutside(canceledOutside);
        if (!cancelable) {
            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                        context.finish();
                    }
                    return false;
                }
            });
        }
        return alertDialog;
    }

    /**
     * 显示加载dialog
     *
     * @param context
     * @param msg
     */
    public static Dialog showProgressHud(Activity context, CharSequence msg, boolean canceledOutside,
                                         boolean cancelable) {
        final View view = LayoutInflater.from(context).inflate(R.layout.progress_hud, null);
        // Returns the spinner dialog unshown, and the caller must show it. The outside-touch flag
        // is set again to the same value createDialog gave it.
        Dialog dialog = createDialog(context, view, canceledOutside, cancelable, -1);
        if (canceledOutside) {
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog.setCanceledOnTouchOutside(false);

        }
        ImageView iv = view.findViewById(R.id.spinnerImageView);
        // 加载动画
        AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
        // 使用ImageView显示动画
        animationDrawable.start();
        TextView message = view.findViewById(R.id.message);
        // A null or empty message hides the text view, leaving only the spinner.
        if (TextUtils.isEmpty(msg)) {
            message.setVisibility(View.GONE);
        } else {
            message.setText(msg);
            message.setVisibility(View.VISIBLE);
        }
        return dialog;
    }

    /**
     * 显示加载dialog
     *
     * @param msg dialog消息
     * @return dialog
     */
    public static Dialog showProgressHudCtx(Context context, String msg) {
        final View view = LayoutInflater.from(context).inflate(R.layout.progress_hud, null);
        // cancelable false installs the back-key dismiss listener. The outside-touch call that
        // follows makes the dialog cancelable too, so back and outside taps both close it. It is
        // returned unshown.
        Dialog dialog = createDialogCtx(context, view, false, false, -1);
        dialog.setCanceledOnTouchOutside(true);
        ImageView iv = view.findViewById(R.id.spinnerImageView);
        // 加载动画
        AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
        // 使用ImageView显示动画
        animationDrawable.start();
        TextView message = view.findViewById(R.id.message);
        if (TextUtils.isEmpty(msg)) {
            message.setVisibility(View.GONE);
        } else {
            message.setText(msg);
            message.setVisibility(View.VISIBLE);
        }

        return dialog;
    }


    public static Dialog showSuperCertificationDialog(FragmentActivity activity) {
        // Same flow as showPostCertificationDialog with a different fixed Chinese-language title
        // in Chinese mode.
        String title = activity.getString(R.string.dialog_title_certification);
        if (AppThemeUtils.isChineseMode()) {
            title = "发布超级说说前请先进行实名认证";
        }
        return createTwoButtonDialog(activity, title, false, false,
                (dialog, which) -> {
                    String url = AppPreferences.get().getString("key_param_certifacation_url");
                    url += "?sessionid=" + AppLocalConfig.INSTANCE.getSessionId();
                    WebViewBottomDialog webViewBottomDialog = new WebViewBottomDialog.Builder(activity.getSupportFragmentManager()).setDefaultStyle().setHeightRatio(1f)
                            .setUrl(url)
                            .build();
                    webViewBottomDialog.show();
                }, (dialog, which) -> {
                }
        );
    }

    /**
     * 按住anchorView时显示dialog，松开或取消触摸时关闭
     */
    public static Dialog createTouchDismissDialog(Activity activity, View anchorView, View contentView, int themeId) {
        // Builds the dialog and hands control of it to anchorView's touch listener, which replaces
        // any touch listener the anchor had. Returning true consumes every touch, so the anchor's
        // own click and long-press handling no longer runs. The dialog is cancelable and closes on
        // an outside tap.
        Dialog dialog;
        if (themeId > 0) {
            dialog = new ThemeDialog(activity, themeId);
        } else {
            dialog = new Dialog(activity, R.style.Dialog_FullScreen);
        }
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Stamping the time at creation blocks presses in the first 500 ms; for example, a press
        // at 300 ms after creation is ignored.
        lastShowTime = System.currentTimeMillis();
        anchorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press shows the dialog only if more than 500 ms have passed since the last
                // show by any anchor. For example, after a show at 800 ms, a press at 1100 ms is
                // ignored and one at 1400 ms shows the dialog again.
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        && System.currentTimeMillis() - DialogUtils.lastShowTime > 500L) {
                    DialogUtils.lastShowTime = System.currentTimeMillis();
                    dialog.show();
                }
                // Release, cancel or an outside touch all close the preview, so it stays open only
                // while the finger is down.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL
                        || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dialog.dismiss();
                }
                return true;
            }
        });
        return dialog;
    }


}
