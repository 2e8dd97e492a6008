/*
 * Binds the views of a posting screen (text box, character counter, image list, publish button,
 * image area) to fields of the given activity, and sends clicks on three more views to its
 * onClick. Butter Knife's Utils throws if a required id is missing or has the wrong view type. The
 * three clickable views are kept here so unbind can remove their listeners. unbind works once
 * after construction, and a second call throws.
 */
package com.qz.video.activity_new.activity.userInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.air.combine.R;

public class PulishDynamicActivity_ViewBinding implements Unbinder {
    private PulishDynamicActivity target;

    /**
     * These are held only so that unbind can detach the listeners, since the activity has no
     * fields for these three views.
     */
    private View closeView;
    private View takePhotoView;
    private View selectImageView;

    @UiThread
    public PulishDynamicActivity_ViewBinding(final PulishDynamicActivity target, View source) {
        this.target = target;

        View view;
        target.vStatusSpace = Utils.findRequiredViewAsType(source, R.id.v_status_space, "field 'vStatusSpace'", Space.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", TextView.class);
        target.mLlImage = Utils.findRequiredView(source, R.id.ll_image, "field 'mLlImage'");
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        // The debouncing listener ignores a click that comes before its reset is posted to the
        // main thread, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // All three listeners share target.onClick, which must tell them apart by the clicked
        // view's id.
        view = Utils.findRequiredView(source, R.id.ll_take_photo, "method 'onClick'");
        takePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_iamge, "method 'onClick'");
        selectImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PulishDynamicActivity target = this.target;
        // Because target is set to null right after this check, a second unbind fails here instead
        // of on null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vStatusSpace = null;
        target.etContent = null;
        target.tvTextNumber = null;
        target.rvImage = null;
        target.btnPublish = null;
        target.mLlImage = null;

        // Clearing each listener drops the anonymous class's hold on the activity.
        closeView.setOnClickListener(null);
        closeView = null;
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
        selectImageView.setOnClickListener(null);
        selectImageView = null;
    }
}
