/*
 * Wraps a subclass's layout in a vertical root made in code: a 48dp toolbar on top and a
 * FrameLayout that takes the rest of the height. Everything is built on the first call to
 * setContentView or any setToolbar method, and ensureFrame makes sure that happens only once. Each
 * setToolbar method also makes the toolbar visible. Back and right-button clicks both go to
 * onClick; only the back button is handled here.
 */
package com.qz.video.base.mvp;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.air.combine.R;

/**
 * A screen whose content sits under a toolbar: back button, title and an optional text button on
 * the right (id toolbar_right). The toolbar stays hidden until one of the setToolbar methods is
 * called, so full-screen subclasses that set none show only their own layout. Clicks of the back
 * button and the right button arrive in {@link #onClick(View)}; the back button goes back.
 */
public class EmptyActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These stay null until ensureFrame runs, which every public method here calls first.
     */
    private LinearLayout toolbar;
    private ImageView backView;
    private TextView titleView;
    private TextView rightView;
    private FrameLayout contentFrame;

    @Override
    public void setContentView(int layoutResID) {
        // Only the frame's children are replaced; the toolbar and any settings made on it are
        // kept.
        ensureFrame();
        contentFrame.removeAllViews();
        // Inflating with the frame as parent applies the layout root's XML layout parameters as
        // FrameLayout parameters.
        LayoutInflater.from(this).inflate(layoutResID, contentFrame, true);
    }

    @Override
    public void setContentView(View view) {
        ensureFrame();
        contentFrame.removeAllViews();
        contentFrame.addView(view);
    }

    private void ensureFrame() {
        // Built once; later calls reuse the same views.
        if (contentFrame != null) {
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // A 48dp height converted to pixels (144 on a density-3 screen). It sets the toolbar
        // height, the square back button and the right button's minimum width.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        toolbar = new LinearLayout(this);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        // GONE takes no space, so a screen that never calls a setToolbar method shows only its own
        // layout.
        toolbar.setVisibility(View.GONE);
        backView = new ImageView(this);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setOnClickListener(this);
        toolbar.addView(backView, new LinearLayout.LayoutParams(height, height));
        titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // A width of 0 with weight 1 gives the title all the width left between the back and right
        // buttons.
        toolbar.addView(titleView, new LinearLayout.LayoutParams(0, height, 1));
        rightView = new TextView(this);
        rightView.setId(R.id.toolbar_right);
        rightView.setGravity(Gravity.CENTER);
        rightView.setMinWidth(height);
        // INVISIBLE still holds the minimum width, which matches the back button's width, so the
        // title stays centred in the toolbar.
        rightView.setVisibility(View.INVISIBLE);
        rightView.setOnClickListener(this);
        toolbar.addView(rightView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        contentFrame = new FrameLayout(this);
        // A height of 0 with weight 1 lets the content fill everything below the toolbar.
        root.addView(contentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Calls super directly, because this class's own setContentView would call back into
        // ensureFrame.
        super.setContentView(root);
    }

    public void setToolbarTitle(String title) {
        ensureFrame();
        // Setting any toolbar attribute shows the toolbar, even if no title is given.
        toolbar.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    public void setToolbarBackgroundColor(int color) {
        ensureFrame();
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(color);
    }

    public void setToolbarTitleColor(int color) {
        ensureFrame();
        toolbar.setVisibility(View.VISIBLE);
        titleView.setTextColor(color);
    }

    public void setToolbarBackIcon(@DrawableRes int icon) {
        ensureFrame();
        toolbar.setVisibility(View.VISIBLE);
        backView.setImageResource(icon);
    }

    /** Shows the right text button; its clicks reach onClick with the id toolbar_right. */
    public void setToolbarRight(ToolbarConfig config) {
        ensureFrame();
        toolbar.setVisibility(View.VISIBLE);
        rightView.setText(config.text);
        // textColorRes is a colour resource id resolved here; an id that does not exist throws
        // Resources.NotFoundException.
        rightView.setTextColor(ContextCompat.getColor(this, config.textColorRes));
        // A null typeface with a style keeps the default font and only changes its weight.
        rightView.setTypeface(null, config.bold ? Typeface.BOLD : Typeface.NORMAL);
        rightView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Right-button clicks are ignored here. A subclass that overrides onClick must call super,
        // or the back button stops working.
        if (v == backView) {
            onBackPressed();
        }
    }
}
