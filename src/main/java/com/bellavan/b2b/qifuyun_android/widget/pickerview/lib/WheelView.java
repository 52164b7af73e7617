/*
 * Keeps the wheel's position as a resting item index plus a pixel offset, and turns touch input
 * into changes of that offset. A drag changes the offset directly; on release the wheel flings,
 * scrolls a tapped row to the middle or settles on the nearest row, each by starting the Scroller.
 * computeScroll copies the Scroller's position into the offset each frame, and when it finishes
 * restOnItem folds the offset into the index and tells the listener. onDraw lays out the rows from
 * the same two values.
 */
package com.bellavan.b2b.qifuyun_android.widget.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.bellavan.b2b.qifuyun_android.widget.pickerview.adapter.WheelAdapter;
import com.bellavan.b2b.qifuyun_android.widget.pickerview.listener.OnItemSelectedListener;

/**
 * 滚轮选择控件：竖直排列的若干项，中间一行为选中项，拖动或甩动后停在最近的一项。The selected item is
 * drawn dark between two divider lines with the label after it; the others are drawn grey. A
 * cyclic wheel wraps around at its ends, otherwise scrolling stops at the first and last item.
 * The listener hears about each new item the wheel comes to rest on, not about setCurrentItem.
 */
public class WheelView extends View {

    /** Rows shown at once; the middle one is the selection. */
    private static final int VISIBLE_ITEMS = 7;
    /**
     * Row height is the text height (descent minus ascent) times this factor, so the text fills
     * about half a row.
     */
    private static final float LINE_SPACING = 2.0f;
    private static final float DEFAULT_TEXT_SIZE_DP = 16;
    private static final int COLOR_CENTER = 0xff313131;
    private static final int COLOR_OUTER = 0xffafafaf;
    private static final int COLOR_DIVIDER = 0xffd5d5d5;

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    /**
     * Animates fling, tap and settle moves; while it runs its Y position is the scrollY value,
     * read back in computeScroll.
     */
    private final Scroller scroller;
    /**
     * Pixels a finger must move from the down point before moves count as a drag; a smaller
     * movement ends as a tap.
     */
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label;
    /**
     * A new wheel wraps unless setCyclic(false) is called; clamp, scrollBy, fling, smoothScrollTo
     * and onDraw all branch on this.
     */
    private boolean cyclic = true;

    /** Item at rest in the middle row before the current scroll started. */
    private int currentItem;
    /** Scroll offset in pixels from currentItem; positive moves towards later items. */
    private int scrollY;
    /**
     * Pixel height of one row, set by setTextSize and kept at least 1 there, since positions are
     * divided by it.
     */
    private int itemHeight;

    /**
     * Obtained on the first touch event of a gesture and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        outerPaint.setColor(COLOR_OUTER);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(COLOR_CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(COLOR_DIVIDER);
        // Also sets itemHeight, so the wheel has a row height before it is first measured or
        // drawn.
        setTextSize(DEFAULT_TEXT_SIZE_DP);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Stops a running animation, so that computeScroll cannot later write its old offset into
        // scrollY and have restOnItem fold it into the new list.
        scroller.forceFinished(true);
        scrollY = 0;
        // A kept index is fitted to the new list: index 8 with a 5-item list becomes 4, or 3 when
        // cyclic.
        currentItem = clamp(currentItem);
        // The measured width depends on the item texts, so a new list needs a new layout.
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * 选中某项，不回调监听。An index outside the list is moved to the nearest end.
     */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        scrollY = 0;
        currentItem = clamp(index);
        invalidate();
    }

    public int getCurrentItem() {
        // Counts an unfinished scroll: with rows of 60 pixels, currentItem 2 and scrollY 95, 95/60
        // rounds to 2, giving item 4.
        return clamp(currentItem + Math.round((float) scrollY / Math.max(1, itemHeight)));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * 选中项后面显示的单位，例如"月"
     */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * @param size 字号，单位dp
     */
    public void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().density;
        outerPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        // With ascent -15 and descent 4 the text is 19 pixels high, giving 38-pixel rows; the int
        // cast drops any fraction.
        itemHeight = Math.max(1, (int) ((metrics.descent - metrics.ascent) * LINE_SPACING));
        requestLayout();
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            // The double modulo wraps negative indexes too: -1 with 5 items gives ((-1 % 5) + 5) %
            // 5 = 4.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = 0;
        // Width fits the widest item text in the centre paint, plus the label, the padding and one
        // row height of margin.
        for (int i = 0; i < count(); i++) {
            desiredWidth = Math.max(desiredWidth, (int) centerPaint.measureText(adapter.getItemText(i)));
        }
        if (label != null) {
            desiredWidth += (int) centerPaint.measureText(label);
        }
        desiredWidth += getPaddingLeft() + getPaddingRight() + itemHeight;
        // Height fits exactly VISIBLE_ITEMS rows plus padding; resolveSize then applies the
        // parent's limits.
        int desiredHeight = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, dividerPaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, dividerPaint);

        // shift counts whole rows scrolled and offset is the rest: with rows of 60 and scrollY 95,
        // shift is 2 and offset -25, so every row is drawn 25 pixels lower.
        int shift = Math.round((float) scrollY / itemHeight);
        int offset = scrollY - shift * itemHeight;
        // One extra row on each side (rows -4 to 4 for 7 visible) keeps a row that is partly
        // scrolled in at an edge from being missing.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int index = currentItem + shift + row;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float rowCenter = centerY + row * itemHeight - offset;
            // The row whose centre lies within half a row of the middle is drawn as the selection,
            // so the highlight moves on halfway through a scroll.
            boolean selected = Math.abs(rowCenter - centerY) < itemHeight / 2f;
            Paint paint = selected ? centerPaint : outerPaint;
            String text = adapter.getItemText(index);
            if (selected && label != null) {
                text = text + label;
            }
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Moves the baseline so the text's ascent-to-descent box is centred on rowCenter.
            float baseline = rowCenter - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text, centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is not consumed, so it reaches the views behind.
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = downY = event.getY();
                dragging = false;
                // Keeps scrolling parents from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving up makes dy positive, moving the wheel towards later items.
                    scrollBy(Math.round(lastY - y));
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at the platform's maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    // Negated because a downward finger speed is positive but must move the wheel
                    // towards earlier items, that is, to a negative scrollY.
                    fling(-velocity);
                } else if (!dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap on a row above or below the middle moves that row to the middle.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    smoothScrollTo(currentItem + Math.round((float) scrollY / itemHeight) + rows);
                } else {
                    // Slow drags and cancelled gestures just snap to the nearest row.
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void scrollBy(int dy) {
        scrollY += dy;
        if (!cyclic) {
            // The limits keep the middle row between the first and last item: with currentItem 2,
            // scrollY stays between -2 and count-3 rows.
            int min = -currentItem * itemHeight;
            int max = (count() - 1 - currentItem) * itemHeight;
            scrollY = Math.max(min, Math.min(max, scrollY));
        }
        invalidate();
    }

    private void fling(int velocityY) {
        // A cyclic wheel gets half the int range as limits, which leaves the fling in effect
        // unbounded.
        int min = cyclic ? Integer.MIN_VALUE / 2 : -currentItem * itemHeight;
        int max = cyclic ? Integer.MAX_VALUE / 2 : (count() - 1 - currentItem) * itemHeight;
        scroller.fling(0, scrollY, 0, velocityY, 0, 0, min, max);
        // The fling's end is moved onto the nearest row, so the wheel always rests on an item.
        int end = scroller.getFinalY();
        // Rounds to a whole row: an end of 170 with rows of 60 becomes 3 rows, 180 pixels.
        int snapped = Math.round((float) end / itemHeight) * itemHeight;
        scroller.setFinalY(Math.max(min, Math.min(max, snapped)));
        postInvalidateOnAnimation();
    }

    private void smoothScrollTo(int index) {
        // A cyclic target is left unwrapped here; restOnItem's clamp wraps it once the wheel
        // stops.
        int target = cyclic ? index : Math.max(0, Math.min(count() - 1, index));
        // The distance is the target's row distance minus the offset already scrolled: from
        // scrollY 95 to two rows of 60 it moves 25 more pixels.
        scroller.startScroll(0, scrollY, 0, (target - currentItem) * itemHeight - scrollY);
        postInvalidateOnAnimation();
    }

    private void settle() {
        int rows = Math.round((float) scrollY / itemHeight);
        smoothScrollTo(currentItem + rows);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            postInvalidateOnAnimation();
            // The last frame of an animation still reports progress, so isFinished turns true here
            // and restOnItem runs once per move.
            if (scroller.isFinished()) {
                restOnItem();
            }
        }
    }

    /**
     * Folds the scroll offset into currentItem once the wheel stands still on a row, and tells the
     * listener when that row is a new item.
     */
    private void restOnItem() {
        int previous = currentItem;
        // Cyclic targets past the ends wrap here: currentItem 4 plus 2 rows in a 5-item list rests
        // on item 1.
        currentItem = clamp(currentItem + Math.round((float) scrollY / itemHeight));
        // The offset is now part of currentItem, so it must be cleared or the move would count
        // twice.
        scrollY = 0;
        invalidate();
        // Called only when the item changed, and never for setCurrentItem, which bypasses this
        // path.
        if (currentItem != previous && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
