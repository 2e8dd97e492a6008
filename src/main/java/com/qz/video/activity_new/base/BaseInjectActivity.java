package com.qz.video.activity_new.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.brivatix.ui.view.LoadingDialog;
import com.qz.video.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen built from a layout whose views ButterKnife binds. onCreate reads the intent, sets the
 * layout, binds the views, then runs initView and loadData. Screens with @Subscribe methods get
 * EventBus events while they exist.
 */
public abstract class BaseInjectActivity extends AppCompatActivity {
    protected Activity mActivity;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        parseIntent(getIntent());
        if (isFinishing()) {
            return;
        }
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // no @Subscribe methods: this screen takes no events
        }
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        dismissLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    protected void parseIntent(Intent intent) {
    }

    /** The layout; a screen names it here or in {@link #getLayoutResId()}. */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    /** Sets up the views; a screen does it here or in {@link #initViews()}. */
    protected void initView() {
        initViews();
    }

    protected void initViews() {
    }

    protected abstract void loadData();

    /** Receives the taps that the layout's ButterKnife bindings route here. */
    public void onViewClick(View view) {
    }

    /** Makes a spacer as tall as the status bar, for layouts drawn under it. */
    protected void setStatusHeight(View space) {
        if (space == null) {
            return;
        }
        ViewGroup.LayoutParams params = space.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(this);
        space.setLayoutParams(params);
    }

    /** Draws under a transparent status bar with dark icons, for light screens. */
    protected void setFullLightStatusBar() {
        StatusBarUtils.setTranslucent(this);
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    protected void setupStatusBar() {
        setFullLightStatusBar();
    }

    protected void initStatusBar() {
        setFullLightStatusBar();
    }

    /** Draws under a transparent status bar with light icons. */
    protected void setFullscreen() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
    }

    protected void showLoadingDialog(@StringRes int message, boolean cancelable, boolean cancelOnTouchOutside) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(message == 0 ? null : getString(message));
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
