/*
 * ScrollView with two helpers: isAtTop reports whether the content is at its start, and
 * scrollToTop animates back there.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 类说明：VerticalSlide上一页中的滚动视图。滚到底部后继续上拉时，由VerticalSlide翻到下一页
 */
public class VerticalScrollView extends ScrollView {
    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @return true when the content is scrolled to its top
     */
    public boolean isAtTop() {
        // Using <= rather than == also counts a negative offset as the top.
        return getScrollY() <= 0;
    }

    public void scrollToTop() {
        smoothScrollTo(0, 0);
    }
}
