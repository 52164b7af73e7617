/*
 * Draws five stars in a row and shows a mark from 0 to 5 by painting each star grey, then painting
 * the fill colour over the part of it the mark covers. Touches and outside callers both go through
 * setStarMark, which clamps the value, rounds it up to whole stars in integer mode and redraws.
 * The star outline is built once in the constructor as a Path inside a starSize square, and the
 * same path is reused, shifted, for every star.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 类说明：星级评分条，五颗星。手指点按或滑动设置分数，也可用setStarMark设置；
 * setIntegerMark(true)时分数只取整颗星
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private static final int FILL_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float starSize;
    private final float starGap;
    /**
     * Starts at 0 and stays within 0..5, since it is only written in setStarMark.
     */
    private float starMark;
    private boolean integerMark;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 20 * density;
        starGap = 6 * density;
        buildStar(starSize);
    }

    /**
     * @param integerMark true to round every mark up to whole stars
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
        // Reapplies the current mark under the new mode. Turning rounding off later keeps the
        // already rounded value, because the fraction is not stored.
        setStarMark(starMark);
    }

    /**
     * @param mark between 0 and 5; values outside are clamped
     */
    public void setStarMark(float mark) {
        float value = Math.max(0, Math.min(STAR_COUNT, mark));
        // Example: 2.3 becomes 3 in integer mode, so even a light touch on a star fills it; 0
        // stays 0.
        starMark = integerMark ? (float) Math.ceil(value) : value;
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Natural size is five stars and four gaps plus padding; at density 1 that is 5*20 + 4*6 =
        // 124 px wide and 20 px tall before padding.
        int width = (int) Math.ceil(STAR_COUNT * starSize + (STAR_COUNT - 1) * starGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(starSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the row vertically in the space left by the padding, so a taller view keeps the
        // stars in the middle.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starGap);
            // Saving and restoring around each star makes the translate and the clip apply to that
            // star only.
            canvas.save();
            canvas.translate(left, top);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(starPath, paint);
            // The part of this star covered by the mark: whole, partly, or not at all.
            float filled = Math.max(0, Math.min(1, starMark - i));
            if (filled > 0) {
                // Clipping to the left fraction of the square paints the fill colour over just
                // that part of the grey star.
                canvas.clipRect(0, 0, starSize * filled, starSize);
                paint.setColor(FILL_COLOR);
                canvas.drawPath(starPath, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The mark follows the finger: up to the middle of the third star gives 2.5.
                float x = event.getX() - getPaddingLeft();
                // Each star takes one slot of starSize plus gap. At density 1, x = 65 gives index
                // 65/26 = 2 and inStar (65-52)/20 = 0.65, so the mark is 2.65. A touch in a gap
                // gives a whole mark, and setStarMark clamps positions left or right of the row.
                int index = (int) (x / (starSize + starGap));
                float inStar = Math.min(1, Math.max(0, (x - index * (starSize + starGap)) / starSize));
                setStarMark(index + inStar);
                // Consuming the event keeps MOVE and UP coming to this view after DOWN.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * A five-pointed star filling a square of the given size.
     */
    private void buildStar(float size) {
        float cx = size / 2f;
        float cy = size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        starPath.reset();
        // Ten vertices 36 degrees apart, starting straight up at -90 degrees, alternate between
        // the outer radius for the points and the inner radius for the notches.
        for (int i = 0; i < 10; i++) {
            float r = i % 2 == 0 ? outer : inner;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float px = cx + (float) (r * Math.cos(angle));
            // The lowest points sit about 0.81 of the radius below the centre while the top point
            // is a full radius above, so the shape spans about 0.90 of the square; moving it down
            // by 0.05 of the size centres it vertically.
            float py = cy + (float) (r * Math.sin(angle)) + size * 0.05f;
            if (i == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }
}
