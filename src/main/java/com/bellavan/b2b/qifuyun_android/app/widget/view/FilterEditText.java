/*
 * EditText that limits its content by a weighted length, ASCII characters counting 1 and all
 * others 2, against a maxLength read from its XML attributes. On each change, afterTextChanged
 * removes characters next to the cursor until the weighted length fits, with its own watcher
 * detached while it edits.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

/**
 * 说明：根据中英文字符长度限制
 */

public class FilterEditText extends EditText implements TextWatcher{

    private static final int DEFAULT_MAX_LENGTH = 20;
    private int selectionStart;
    private int selectionEnd;

    private int maxLength = DEFAULT_MAX_LENGTH;

    public FilterEditText(Context context) {
        this(context, null);
    }


    public FilterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.FilterEditText
        );
        if (typedArray != null) {
            // Falls back to 20 when the attribute is absent.
            maxLength = typedArray.getInteger(
                    R.styleable.FilterEditText_maxLength, DEFAULT_MAX_LENGTH
            );
            typedArray.recycle();
        }
        registerWatcher();
    }

    private void registerWatcher() {
        this.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = getSelectionStart();
        selectionEnd = getSelectionEnd();
        // Detached because s.delete and setText fire text watchers, which would re-enter this
        // method; it is added back at the end.
        removeTextChangedListener(this);

        boolean trimmed = false;
        if (!StringUtils.isEmpty(s.toString())) {
            s.toString().trim();
            // Example with maxLength 20: nine CJK characters (18) followed by "abc" typed at the
            // end weigh 21, so the "c" before the cursor is removed and the loop stops at 20. With
            // the cursor at 0, characters are removed from the end instead.
            while (this.getByteLength(s.toString()) > maxLength) {
                trimmed = true;
                if (selectionStart > 0) {
                    // For a plain cursor this removes the one character before it and moves the
                    // cursor left by one.
                    s.delete(selectionStart - 1, selectionEnd);
                    --selectionStart;
                    --selectionEnd;
                } else {
                    s.delete(s.length() - 1, s.length());
                }
                Log.d("TextChanged", "editStart = " + selectionStart
                        + " editEnd = " + selectionEnd);
            }
        }

        // When characters were removed, setText moves the cursor, so it is put back at the start
        // position, which moved left once per removed character.
        if (trimmed) {
            setText(s);
            setSelection(selectionStart);
        }

        addTextChangedListener(this);
    }



    /**
     * 计算字符长度：中文等非ASCII字符计为2，ASCII字符计为1
     */
    private int getByteLength(String realText) {
        char[] cs = realText.toCharArray();
        int byteLen = 0;
        for (int i = 0; i < cs.length; i++) {
            // Counting is per UTF-16 char, so any char at or above 0x80 adds 2 and a surrogate
            // pair adds 4.
            if (cs[i] >= 0x2e80 && cs[i] <= 0xfe4f || cs[i] >= 0xa13f
                    && cs[i] <= 0xaa40 || cs[i] >= 0x80) {
                byteLen += 2;
            } else {
                byteLen += 1;
            }
        }
        return byteLen;
    }

}
