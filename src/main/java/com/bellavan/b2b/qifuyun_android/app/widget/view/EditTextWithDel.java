/*
 * Adds no behaviour of its own: each constructor passes its arguments straight to ClearEditText,
 * so that input box can also be used in layouts under this class name.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bellavan.b2b.qifuyun_android.app.widget.ClearEditText;

/**
 * 类说明：带删除按钮的输入框，行为与ClearEditText相同
 */
public class EditTextWithDel extends ClearEditText {
    public EditTextWithDel(Context context) {
        super(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
