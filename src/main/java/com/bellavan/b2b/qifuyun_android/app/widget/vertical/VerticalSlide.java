package com.bellavan.b2b.qifuyun_android.app.widget.vertical;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 类说明：上下两页的拖曳布局（商品详情）。第一个子View是上一页，第二个是下一页，各占满整个布局。
 * 上一页内容滚到底后继续上拉，或下一页内容滚到顶后继续下拉，松手时拖动够远（或够快）就翻页，
 * 否则弹回
 */
public class VerticalSlide extends ViewGroup {
    /**
     * Part of the height a drag must cover to turn the page.
     */
    private static final float TURN_RATIO = 0.15f;
    /**
     * A drag is resisted: the pages move by this part of the finger's way.
     */
    private static final float DRAG_RATIO = 0.6f;

    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;

    private OnShowNextPageListener onShowNextPageListener;
    private OnGoTopListener pendingGoTopListener;
    private int currentPage = 0;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;

    public VerticalSlide(Context context) {
        this(context, null);
    }

    public VerticalSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public void setOnShowNextPageListener(OnShowNextPageListener listener) {
        this.onShowNextPageListener = listener;
    }

    /**
     * Slides back to the upper page, then calls the listener (at once if already there).
     */
    public void goTop(OnGoTopListener listener) {
        if (currentPage == 0 && getScrollY() == 0) {
            listener.onGoTop();
            return;
        }
        pendingGoTopListener = listener;
        turnTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // The pages stand one under the other; the layout scrolls by one height to the lower one.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        if (scroller.isFinished()) {
            scrollTo(0, currentPage * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (shouldStartDrag(ev)) {
                    startDrag(ev);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * A mainly vertical move turns the page: upward on the upper page once its content can go no
     * further down, downward on the lower page once its content is at the top.
     */
    private boolean shouldStartDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) {
            return false;
        }
        if (currentPage == 0) {
            return dy < 0 && !canChildScroll(getChildAt(0), 1, downX, downY);
        }
        return dy > 0 && !canChildScroll(getChildAt(1), -1, downX, downY);
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastY = ev.getY();
        scroller.forceFinished(true);
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.clear();
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Whether some view under the touch point, in this page, can still scroll in the direction
     * (1 down, -1 up).
     */
    private boolean canChildScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            Rect rect = new Rect();
            int[] location = new int[2];
            int[] own = new int[2];
            getLocationOnScreen(own);
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                child.getLocationOnScreen(location);
                rect.set(location[0], location[1], location[0] + child.getWidth(), location[1] + child.getHeight());
                if (rect.contains((int) x + own[0], (int) y + own[1]) && canChildScroll(child, direction, x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        // Touches no child took come here directly, from the down event on.
        if (!dragging) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = lastY = ev.getY();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && shouldStartDrag(ev)) {
                startDrag(ev);
            }
            return true;
        }
        velocityTracker.addMovement(ev);
        int height = getHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int delta = (int) ((lastY - ev.getY()) * DRAG_RATIO);
                int scrollY = getScrollY() + delta;
                // The part of the move too small to scroll by is kept for the next event.
                lastY -= delta / DRAG_RATIO;
                // The drag stays between the two pages.
                scrollTo(0, Math.max(0, Math.min(height, scrollY)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                int moved = getScrollY() - currentPage * height;
                int target = currentPage;
                if (currentPage == 0 && (moved > height * TURN_RATIO || -velocity > minFlingVelocity)) {
                    target = 1;
                } else if (currentPage == 1 && (-moved > height * TURN_RATIO || velocity > minFlingVelocity)) {
                    target = 0;
                }
                turnTo(target);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Slides to a page; the listeners hear of it when the slide ends.
     */
    private void turnTo(int page) {
        int targetY = page * getHeight();
        int dy = targetY - getScrollY();
        boolean changed = page != currentPage;
        currentPage = page;
        scroller.forceFinished(true);
        scroller.startScroll(0, getScrollY(), 0, dy, Math.min(600, Math.abs(dy) + 200));
        invalidate();
        if (changed && onShowNextPageListener != null) {
            if (page == 1) {
                onShowNextPageListener.onShowNextPage();
            } else {
                onShowNextPageListener.onShowPreviousPage();
            }
        }
        if (page == 0 && pendingGoTopListener != null && dy == 0) {
            OnGoTopListener listener = pendingGoTopListener;
            pendingGoTopListener = null;
            listener.onGoTop();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
            if (scroller.isFinished() && currentPage == 0 && pendingGoTopListener != null) {
                OnGoTopListener listener = pendingGoTopListener;
                pendingGoTopListener = null;
                listener.onGoTop();
            }
        }
    }

    public interface OnShowNextPageListener {
        /**
         * The lower page has been turned to.
         */
        void onShowNextPage();

        /**
         * The upper page has been turned back to.
         */
        void onShowPreviousPage();
    }

    public interface OnGoTopListener {
        /**
         * The upper page is in view.
         */
        void onGoTop();
    }
}
