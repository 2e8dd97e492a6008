// Stand-in for FlycoDialog (com.flyco.dialog, not served by any registry): a popup shown just
// above its anchor view, centred on it, offsetY px higher. Its content comes from
// onCreateBubbleView(), called in the constructor (so a subclass has its views from then on).
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BaseBubblePopup<T extends BaseBubblePopup<T>> extends BaseDialog<T> {
    private final View bubbleView;
    private View anchorView;
    private int offsetY;

    public BaseBubblePopup(Context context) {
        super(context);
        bubbleView = onCreateBubbleView();
        setContentView(bubbleView);
        setCanceledOnTouchOutside(true);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public abstract View onCreateBubbleView();

    public T anchorView(View anchorView) {
        this.anchorView = anchorView;
        return self();
    }

    public T offsetY(int offsetY) {
        this.offsetY = offsetY;
        return self();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (anchorView == null) return;
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        bubbleView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.START;
        params.x = Math.max(0, location[0] + anchorView.getWidth() / 2 - bubbleView.getMeasuredWidth() / 2);
        params.y = getContext().getResources().getDisplayMetrics().heightPixels - location[1] + offsetY;
        getWindow().setAttributes(params);
    }
}
