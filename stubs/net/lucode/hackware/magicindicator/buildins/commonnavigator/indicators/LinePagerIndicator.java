// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): a (rounded) line
// under the current title that slides with the swipe. MODE_MATCH_EDGE spans the title less
// xOffset at each side; MODE_EXACTLY is lineWidth wide and centred. It sits yOffset above the
// bottom and takes colors[position % colors.length].
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * MagicIndicator also has MODE_WRAP_CONTENT, value 1, which fits the line to a title's
     * content; this stub has no such mode, so 1 acts as MODE_MATCH_EDGE here.
     */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private float lineHeight;
    private float xOffset;
    private float yOffset;
    private float roundRadius;
    private List<Integer> colors = Arrays.asList(Color.BLACK);
    private List<PositionData> positions;
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /** The line as last placed, for subclasses that draw it another way. */
    public RectF getLineRect() {
        return lineRect;
    }

    public Paint getPaint() {
        return paint;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        place();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        place();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float left(PositionData data) {
        return mode == MODE_EXACTLY ? data.mLeft + (data.width() - lineWidth) / 2 : data.mLeft + xOffset;
    }

    private float right(PositionData data) {
        return mode == MODE_EXACTLY ? left(data) + lineWidth : data.mRight - xOffset;
    }

    private void place() {
        if (positions == null || positions.isEmpty()) return;
        // Out-of-range positions are clamped to the list's ends here, so -1 uses index 0;
        // MagicIndicator instead extrapolates a position beyond the list.
        PositionData current = positions.get(Math.max(0, Math.min(position, positions.size() - 1)));
        PositionData next = positions.get(Math.max(0, Math.min(position + 1, positions.size() - 1)));
        lineRect.left = left(current) + (left(next) - left(current)) * positionOffset;
        lineRect.right = right(current) + (right(next) - right(current)) * positionOffset;
        lineRect.bottom = getHeight() - yOffset;
        lineRect.top = lineRect.bottom - lineHeight;
        // The colour jumps to the current page's colour here, where MagicIndicator blends it
        // toward the next page's colour by positionOffset.
        if (!colors.isEmpty()) paint.setColor(colors.get(Math.abs(position) % colors.size()));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
