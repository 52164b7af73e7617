/*
 * A ListView that measures itself normally, keeps that height and then replaces only the width.
 * Under an EXACTLY width spec it takes the parent's width. Under AT_MOST it takes the widest
 * measured row. Under UNSPECIFIED the width stays 0.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.wraplistview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class WrapLisView extends ListView {
    public WrapLisView(Context context) {
        super(context);
    }
    public WrapLisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapLisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WrapLisView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height comes from ListView's own measurement and is never recomputed here.
        int heightSize=getMeasuredHeight();
        int width=0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
//如果是EXACTLY,就用父控件给的值
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
//如果是AT_MOST,就用内容的宽度
            int count = getChildCount();
            // Attached children count; before any are attached the adapter's items are measured.
            // Widths 120, 200 and 150 give 200.
            if (count == 0 && getAdapter() != null) {
                // This branch runs only before any rows are attached. When it runs, count is 0 and
                // the child loop below does nothing, so exactly one of the two loops sets the
                // width.
                for (int i = 0; i < getAdapter().getCount(); i++) {
                    // No view is passed for reuse, so the adapter must build a fresh view for
                    // every item on each measure pass.
                    View view = getAdapter().getView(i, null, this);
                    view.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    width = Math.max(width, view.getMeasuredWidth());
                }
            }
            // Attached rows are measured with the list's own specs. Rows that are scrolled off
            // screen are not counted.
            for (int i = 0; i < count; i++) {
                View view = this.getChildAt(i);
                measureChild(view, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width,view.getMeasuredWidth());
            }
        }
            // With an UNSPECIFIED width spec, neither branch runs, so the width is reported as 0.
            setMeasuredDimension(width, heightSize);
    }
}
