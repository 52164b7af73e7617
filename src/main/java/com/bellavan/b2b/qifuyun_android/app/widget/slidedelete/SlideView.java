/*
 * Builds a swipe-to-delete row as a horizontal LinearLayout: a full-width frame for the row
 * content, followed by a delete button of delWidth pixels that sits outside the row's bounds while
 * scrollX is 0. A sideways drag scrolls the whole layout between 0 and delWidth to reveal the
 * button; on release the Scroller animates it, through computeScroll, to fully open or fully
 * closed. onInterceptTouchEvent takes sideways moves away from the content's children, and
 * onTouchEvent handles drags that start on parts no child consumes. The listener hears when a drag
 * starts and where the row settles, and gets onClearState when shrink or reset closes a row that
 * was scrolled or open. With mIsEdit false, touches are left to the normal handling.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.slidedelete;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * 类说明：可侧滑删除的列表行。行内容用setContentView放入，向左滑动露出右侧的“删除”按钮，
 * 松手时滑过按钮一半宽度则停在打开状态，否则收回
 */
public class SlideView extends LinearLayout {
    /**
     * States passed to OnTouchClearState.onStateChanged.
     */
    private static final int STATE_CLOSED = 10;
    private static final int STATE_SLIDING = 11;
    private static final int STATE_OPEN = 12;

    private final FrameLayout contentHolder;
    private final TextView delBtn;
    private final Scroller scroller;
    /**
     * Distance in pixels a finger must move before the move counts as a drag.
     */
    private final int touchSlop;
    private final int delWidth;

    private OnTouchClearState onTouchClearState;
    /**
     * Whether the row may be slid open.
     */
    private boolean mIsEdit = true;
    private int state = STATE_CLOSED;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public SlideView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 80 dp in pixels; it is both the button width and the largest scroll offset, so the
        // button is fully in view when the row is open.
        delWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());

        contentHolder = new FrameLayout(context);
        // The content takes the whole width, which is what leaves no room for the button inside
        // the row's bounds.
        addView(contentHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The button is laid out just past the right edge and comes into view as the row scrolls.
        delBtn = new TextView(context);
        delBtn.setText("删除");
        delBtn.setTextColor(Color.WHITE);
        delBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        delBtn.setGravity(Gravity.CENTER);
        delBtn.setBackgroundColor(Color.parseColor("#E91E32"));
        delBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTouchClearState != null) {
                    onTouchClearState.onDeleteRequested();
                }
            }
        });
        addView(delBtn, new LayoutParams(delWidth, LayoutParams.MATCH_PARENT));
    }

    /**
     * Puts the row's own layout into the slide.
     */
    public void setContentView(View view) {
        contentHolder.removeAllViews();
        contentHolder.addView(view);
    }

    /**
     * The delete button; a click listener set on it replaces the default one, which calls
     * OnTouchClearState.onDeleteRequested.
     */
    public View getDelBtn() {
        return delBtn;
    }

    /**
     * @param isEdit false closes the row and stops it from sliding
     */
    public void setmIsEdit(boolean isEdit) {
        this.mIsEdit = isEdit;
        if (!isEdit) {
            reset();
        }
    }

    public void setOnTouchClearState(OnTouchClearState onTouchClearState) {
        this.onTouchClearState = onTouchClearState;
    }

    /**
     * Slides the row closed.
     */
    public void shrink() {
        close(true);
    }

    /**
     * Closes the row at once.
     */
    public void reset() {
        close(false);
    }

    private void close(boolean smooth) {
        // A nonzero scroll offset also catches a row caught part-way, so onClearState fires only
        // when something was actually closed.
        boolean wasOpen = getScrollX() != 0 || state == STATE_OPEN;
        if (smooth) {
            smoothScrollTo(0);
        } else {
            // Stopping the Scroller first keeps a running animation from scrolling the row back
            // out on the next frame.
            scroller.forceFinished(true);
            scrollTo(0, 0);
        }
        state = STATE_CLOSED;
        if (wasOpen && onTouchClearState != null) {
            onTouchClearState.onClearState();
        }
    }

    private void smoothScrollTo(int x) {
        scroller.forceFinished(true);
        int dx = x - getScrollX();
        // Duration is 2 ms per pixel plus 100 ms: closing from 160 px takes 420 ms.
        scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx) * 2 + 100);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs on each draw; postInvalidate asks for the next frame until the Scroller reports it
        // has finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mIsEdit) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down is recorded here because a content child may consume the gesture and
                // onTouchEvent would then never see it.
                downX = lastX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // A mainly sideways move takes the gesture from the row's content.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag(event);
                    // Returning true sends the rest of the gesture to onTouchEvent and gives the
                    // content a cancel.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void startDrag(MotionEvent event) {
        dragging = true;
        lastX = event.getX();
        scroller.forceFinished(true);
        // Keeps an enclosing list from taking the gesture for vertical scrolling while the row is
        // being dragged.
        getParent().requestDisallowInterceptTouchEvent(true);
        state = STATE_SLIDING;
        if (onTouchClearState != null) {
            onTouchClearState.onStateChanged(this, STATE_SLIDING);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsEdit) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                dragging = false;
                // Claiming the down when no child took it keeps the later move and up events
                // coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dx = event.getX() - downX;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                        startDrag(event);
                    }
                    return true;
                }
                // A finger moving left raises scrollX by the same amount: lastX 300 and x 280 add
                // 20.
                int scrollX = getScrollX() + (int) (lastX - event.getX());
                lastX = event.getX();
                // Clamped to 0..delWidth, so the row neither scrolls right of its rest position
                // nor past the button.
                scrollTo(Math.max(0, Math.min(delWidth, scrollX)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Half the button width decides: with delWidth 210 px the row opens when
                    // released beyond 105 px.
                    boolean open = getScrollX() > delWidth / 2;
                    smoothScrollTo(open ? delWidth : 0);
                    state = open ? STATE_OPEN : STATE_CLOSED;
                    if (onTouchClearState != null) {
                        onTouchClearState.onStateChanged(this, state);
                    }
                }
                // Up and cancel are consumed even without a drag, as the down was.
                return true;
            default:
                return true;
        }
    }

    /**
     * Told when the row starts sliding (11) and where it settles: open (12) or closed (10).
     */
    public interface OnTouchClearState {
        /**
         * state is one of the three state constants.
         */
        void onStateChanged(SlideView slideView, int state);

        /**
         * The row was closed from the outside by shrink or reset.
         */
        default void onClearState() {
        }

        /**
         * The delete button was tapped and has no click listener of its own.
         */
        default void onDeleteRequested() {
        }
    }
}
