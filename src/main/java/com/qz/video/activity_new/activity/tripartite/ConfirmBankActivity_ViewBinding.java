/*
 * Butter Knife binding for ConfirmBankActivity. The constructor fills the activity's view fields
 * from the inflated layout and sends clicks on four views to onViewClick. unbind clears those
 * fields and listeners so the views stop referring to the activity. Each click listener is a
 * DebouncingOnClickListener, which ignores repeat clicks in quick succession.
 */
package com.qz.video.activity_new.activity.tripartite;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.air.combine.R;
import com.qz.video.view.TimeButton;

public class ConfirmBankActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private ConfirmBankActivity target;

    /**
     * Kept so unbind can remove the listeners it set.
     */
    private View viewComfirmBtn;
    private View viewCommonBack;
    private View viewNewTimeBtn;
    private View viewChangeBlank;

    @UiThread
    public ConfirmBankActivity_ViewBinding(ConfirmBankActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method for that error.
        View view = Utils.findRequiredView(source, R.id.new_time_btn, "field 'verifyBtn' and method 'onViewClick'");
        target.verifyBtn = Utils.castView(view, R.id.new_time_btn, "field 'verifyBtn'", TimeButton.class);
        viewNewTimeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Typed field bindings checked against the given class; these views get no click listener.
        target.verifyEt = Utils.findRequiredViewAsType(source, R.id.verification_et, "field 'verifyEt'", EditText.class);
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'commonTitle'", AppCompatTextView.class);
        target.blankNumTv = Utils.findRequiredViewAsType(source, R.id.blank_number_tv, "field 'blankNumTv'", TextView.class);
        target.blankNameTv = Utils.findRequiredViewAsType(source, R.id.blank_name_tv, "field 'blankNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.comfirm_btn, "field 'comfirmBtn' and method 'onViewClick'");
        target.comfirmBtn = Utils.castView(view, R.id.comfirm_btn, "field 'comfirmBtn'", Button.class);
        viewComfirmBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.ErrorTv = Utils.findRequiredViewAsType(source, R.id.toast_error_tv, "field 'ErrorTv'", TextView.class);
        target.vStatusSpace = Utils.findRequiredViewAsType(source, R.id.v_status_space, "field 'vStatusSpace'", Space.class);
        target.cashAmount = Utils.findRequiredViewAsType(source, R.id.cash_out_tv, "field 'cashAmount'", TextView.class);
        target.successTv = Utils.findRequiredViewAsType(source, R.id.toast_content, "field 'successTv'", TextView.class);
        // The back and change-card views are bound only for clicks, not to fields.
        view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClick'");
        viewCommonBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.changeBlank_rl, "method 'onViewClick'");
        viewChangeBlank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmBankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target reference is cleared first, so the binding no longer holds the activity.
        this.target = null;

        target.verifyBtn = null;
        target.verifyEt = null;
        target.commonTitle = null;
        target.blankNumTv = null;
        target.blankNameTv = null;
        target.comfirmBtn = null;
        target.ErrorTv = null;
        target.vStatusSpace = null;
        target.cashAmount = null;
        target.successTv = null;

        // Each listener refers to the activity, so removing it lets the views stop holding that
        // activity.
        viewNewTimeBtn.setOnClickListener(null);
        viewNewTimeBtn = null;
        viewComfirmBtn.setOnClickListener(null);
        viewComfirmBtn = null;
        viewCommonBack.setOnClickListener(null);
        viewCommonBack = null;
        viewChangeBlank.setOnClickListener(null);
        viewChangeBlank = null;
    }
}
