/*
 * Fixes the startup order for screens that use ButterKnife: intent first, then layout, binding and
 * EventBus registration, then the subclass's view setup and data load. onDestroy undoes the
 * registration and the binding before the base class tears down. Subclasses fill in hooks: the
 * layout id through one of two methods, views through one of two methods, and loadData, which is
 * required. A few status-bar and loading-dialog helpers forward to StatusBarUtils and
 * BaseActivity.
 */
package com.qz.video.activity_new.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;

import com.qz.video.base.BaseActivity;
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
public abstract class BaseInjectActivity extends BaseActivity {
    protected Activity mActivity;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before parseIntent, so that hook can already use mActivity.
        mActivity = this;
        parseIntent(getIntent());
        // parseIntent may finish the screen, for example on a bad intent. The screen then gets no
        // layout, binding or views, and unbinder stays null, which onDestroy checks.
        if (isFinishing()) {
            return;
        }
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        try {
            // Registration throws for a class with no @Subscribe methods, and the catch below lets
            // such screens start normally.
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
        if (unbinder != null) {
            // Clears the bound fields and click listeners before BaseActivity's teardown.
            unbinder.unbind();
        }
        super.onDestroy();
    }

    protected void parseIntent(Intent intent) {
    }

    /** The layout; a screen names it here or in {@link #getLayoutResId()}. */
    protected int getLayoutId() {
        // The default chain ends in getLayoutResId's 0, so a screen that overrides neither passes
        // 0 to setContentView.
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
        StatusBarUtils.setStatusHeight(space);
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
        // A message of 0 becomes a null text rather than a resource lookup.
        showLoadingDialog(message == 0 ? null : getString(message), cancelable, cancelOnTouchOutside);
    }
}
