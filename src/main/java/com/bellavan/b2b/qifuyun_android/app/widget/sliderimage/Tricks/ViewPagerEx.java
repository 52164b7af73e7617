package com.bellavan.b2b.qifuyun_android.app.widget.sliderimage.Tricks;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager inside SliderLayout. Its listener types are those of ViewPager:
 * ViewPagerEx.SimpleOnPageChangeListener is ViewPager.SimpleOnPageChangeListener.
 */
public class ViewPagerEx extends ViewPager {

    public ViewPagerEx(Context context) {
        super(context);
    }

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
