/*
 * Indeterminate spinner: a faint full ring with a 270-degree arc drawn over it, whose start angle
 * comes from the uptime clock. onSizeChanged fits the circle into the padded area, and each onDraw
 * schedules the next frame while the view is VISIBLE, so the spin needs no animator or stored
 * angle.
 */
package com.bellavan.b2b.qifuyun_android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 类说明：加载中的旋转进度圈。可见时一段圆弧沿圆环不停转动
 */
public class ProgressWheel extends View {
    /**
     * Degrees the arc turns per second.
     */
    private static final float SPIN_SPEED = 230f;
    private static final float ARC_LENGTH = 270f;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    private final int defaultSize;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Preferred content size of 40dp, used when the parent imposes no exact size.
        defaultSize = (int) (40 * density);
        float barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(barWidth);
        rimPaint.setColor(0x22000000);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(0xFFE91E32);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps an EXACTLY size and caps the preferred size under AT_MOST.
        int width = resolveSize(defaultSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The wheel is a circle centred in the view, inset by half the stroke so it is not cut.
        float half = barPaint.getStrokeWidth() / 2f;
        int contentW = w - getPaddingLeft() - getPaddingRight();
        int contentH = h - getPaddingTop() - getPaddingBottom();
        // Example: 120x120 with no padding and a 9 px stroke gives a diameter of 111 and bounds
        // from 4.5 to 115.5, so the stroke's outer edge meets the view edge.
        float diameter = Math.min(contentW, contentH) - 2 * half;
        float left = getPaddingLeft() + (contentW - diameter) / 2f;
        float top = getPaddingTop() + (contentH - diameter) / 2f;
        circleBounds.set(left, top, left + diameter, top + diameter);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(circleBounds, 0, 360, false, rimPaint);
        // The start angle follows the clock, so the arc keeps turning at the same speed however
        // often frames are drawn.
        float start = (float) ((SystemClock.uptimeMillis() * (double) SPIN_SPEED / 1000d) % 360d);
        // Subtracting 90 moves angle 0 from three o'clock to twelve o'clock.
        canvas.drawArc(circleBounds, start - 90, ARC_LENGTH, false, barPaint);
        // Only the view's own visibility is checked; once it is not VISIBLE, no further frame is
        // requested.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
