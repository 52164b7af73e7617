/*
 * A ScrollView that reports its vertical scroll offset, and the start and end of each touch, to
 * one optional listener. Scroll changes reach onScrolled after the superclass has handled them.
 * Touch down, up and cancel are reported before the event goes to the superclass, and the
 * superclass's result is returned unchanged. With no listener set, it behaves like a plain
 * ScrollView.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 自定义ScrollView
 */
public class GradationScrollView extends ScrollView {

    private OnScrollChangedListener scrollListener;

    public OnScrollChangedListener getScrollChangedListener() {
        return scrollListener;
    }

    public void setScrollChangedListener(OnScrollChangedListener scrollChangedListener) {
        scrollListener = scrollChangedListener;
    }

    public GradationScrollView(Context context) {
        this(context, null);
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);

        if (scrollListener != null) {
            // Only the new vertical offset is passed on; the horizontal and previous offsets are
            // dropped.
            scrollListener.onScrolled(y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollListener != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    scrollListener.onScrollTouchDown();
                    break;
                case MotionEvent.ACTION_UP:
                // Cancel is treated as up, so a listener that saw a down still gets an end call
                // when the gesture is taken away, for example by a parent.
                case MotionEvent.ACTION_CANCEL:
                    scrollListener.onScrollTouchUp();
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public int computeVerticalScrollRange() {
        // This only delegates to ScrollView.
        return super.computeVerticalScrollRange();
    }

    public interface OnScrollChangedListener {

        public void onScrolled(int y);

        public void onScrollTouchUp();

        public void onScrollTouchDown();
    }
}
