// Stand-in for FlycoDialog (com.flyco.dialog, not served by any registry): a Dialog with fluent
// settings. widthScale is the share of the screen width (0 = wrap content); the animations are
// accepted and not played.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    private float widthScale = 1f;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return self();
    }

    public T showAnim(BaseAnimatorSet showAnim) {
        return self();
    }

    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        return self();
    }

    @Override
    protected void onStart() {
        super.onStart();
        int width = widthScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthScale);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
