/*
 * Draws a row of dots, one per page of a ViewPager's adapter, with the current page's dot in
 * SELECTED_COLOR and the rest in NORMAL_COLOR. setViewPager stores the pager, copies its current
 * item and registers a listener that updates current and redraws. Until setViewPager is called,
 * pageCount is 0 and nothing is drawn. The row's size is measured from the page count, and drawing
 * centres the row in whatever size the view is given.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 类说明：ViewPager的圆点指示器，每页一个圆点，当前页的圆点高亮
 */
public class CircleIndicator extends View {
    private static final int SELECTED_COLOR = 0xFFE91E32;
    private static final int NORMAL_COLOR = 0xFFCCCCCC;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private ViewPager viewPager;
    /**
     * Set by the page listener rather than read from the pager while drawing.
     */
    private int current;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        gap = 10 * density;
    }

    /**
     * Shows one dot per page of the pager's adapter, which must be set first, and follows its
     * page changes.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        // Without a pager or an adapter this is 0, which gives a padding-only size and no dots.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // Example: 4 pages at density 2 give radius 8 and gap 20, so the row is 4 × 16 + 3 × 20 =
        // 124 px plus padding.
        int width = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        // The row of dots is centred in the view.
        float rowWidth = count * 2 * radius + Math.max(0, count - 1) * gap;
        // Example: the 124 px row in a 200 px view with no padding starts at (200 − 124) / 2 = 38,
        // so the first dot's centre is at 46.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawCircle(left + radius + i * (2 * radius + gap), cy, radius, paint);
        }
    }
}
