package com.bellavan.b2b.qifuyun_android.app.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 类说明：多行输入框，放在ScrollView中时内容可在框内上下滑动查看
 */
public class HandleLookEditText extends EditText {
    public HandleLookEditText(Context context) {
        super(context);
    }

    public HandleLookEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HandleLookEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the text is taller than the box, the scrolling parent may not take the drag, so
        // it scrolls the text. The parent gets its touches back when the finger lifts.
        if (canScrollVertically(-1) || canScrollVertically(1)) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
