// Stand-in for FlycoDialog (com.flyco.dialog, not served by any registry): an alert with a title,
// a message and up to two buttons side by side (as many as btnText names), set up by fluent
// calls; sizes are sp for text and dp for the corner radius. Button i runs the i-th OnBtnClickL.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {
    private final GradientDrawable background = new GradientDrawable();
    private final TextView title;
    private final TextView content;
    private final View divider;
    private final View buttonDivider;
    /**
     * Only two buttons are held, so a third text, size, colour or listener is ignored, whereas the
     * FlycoDialog NormalDialog also offers a middle button.
     */
    private final TextView[] buttons = new TextView[2];

    public NormalDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(3));
        root.setBackground(background);
        root.setClipToOutline(true);
        int padding = (int) dp(15);

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        title.setPadding(padding, padding, padding, 0);
        root.addView(title);

        content = new TextView(context);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setTextColor(Color.DKGRAY);
        content.setPadding(padding, padding, padding, padding);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        divider = new View(context);
        root.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttonRow = new LinearLayout(context);
        root.addView(buttonRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) dp(45)));
        buttonDivider = new View(context);
        for (int i = 0; i < buttons.length; i++) {
            if (i == 1) {
                buttonRow.addView(buttonDivider, new LinearLayout.LayoutParams(1,
                        LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            buttonRow.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            buttons[i] = button;
        }
        dividerColor(Color.LTGRAY);
        setContentView(root);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    public NormalDialog isTitleShow(boolean show) {
        title.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public NormalDialog bgColor(int color) {
        background.setColor(color);
        return this;
    }

    public NormalDialog cornerRadius(float radiusDp) {
        background.setCornerRadius(dp(radiusDp));
        return this;
    }

    public NormalDialog content(String text) {
        content.setText(text);
        return this;
    }

    public NormalDialog contentGravity(int gravity) {
        content.setGravity(gravity);
        return this;
    }

    public NormalDialog contentTextSize(float sizeSp) {
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    public NormalDialog contentTextColor(int color) {
        content.setTextColor(color);
        return this;
    }

    public NormalDialog dividerColor(int color) {
        divider.setBackgroundColor(color);
        buttonDivider.setBackgroundColor(color);
        return this;
    }

    public NormalDialog btnTextSize(float... sizesSp) {
        for (int i = 0; i < sizesSp.length && i < buttons.length; i++) {
            buttons[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, sizesSp[i]);
        }
        return this;
    }

    public NormalDialog btnTextColor(int... colors) {
        for (int i = 0; i < colors.length && i < buttons.length; i++) {
            buttons[i].setTextColor(colors[i]);
        }
        return this;
    }

    public NormalDialog btnPressColor(int color) {
        for (TextView button : buttons) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(color));
            states.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
            button.setBackground(states);
        }
        return this;
    }

    public NormalDialog btnText(String... texts) {
        for (int i = 0; i < buttons.length; i++) {
            boolean shown = i < texts.length;
            buttons[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) buttons[i].setText(texts[i]);
        }
        buttonDivider.setVisibility(texts.length > 1 ? View.VISIBLE : View.GONE);
        return this;
    }

    public NormalDialog setOnBtnClickL(OnBtnClickL... listeners) {
        for (int i = 0; i < listeners.length && i < buttons.length; i++) {
            OnBtnClickL listener = listeners[i];
            buttons[i].setOnClickListener(v -> {
                if (listener != null) listener.onBtnClick();
            });
        }
        return this;
    }
}
