/*
 * ViewPager for use inside a scrolling parent, deciding on each touch which of them scrolls. On
 * ACTION_DOWN it stops the parent from intercepting the gesture. On each ACTION_MOVE it lets the
 * parent take over only when the pager is on its first or last page.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class ChildViewPager extends ViewPager{

    private static final String TAG = "ChildViewPager";

    public ChildViewPager(Context context){
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int curPosition = this.getCurrentItem();
                int maxPosition =this.getAdapter().getCount();
                Log.i(TAG, "curPosition:="+curPosition);
                // let the parent intercept only on the first or last page
                if(curPosition==(maxPosition-1)||curPosition==0){
                    getParent().requestDisallowInterceptTouchEvent(false);
                }else{
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // The event still goes to the ViewPager whatever was requested of the parent.
        return super.dispatchTouchEvent(ev);
    }
}
