/*
 * Builds text in two styles for a TextView: getSpannableText sets one dp size and one parsed
 * colour over the whole text, then a second size and colour over [start, end). The other public
 * methods pass their arguments to it unchanged, so each gives the same result, and the class holds
 * no state.
 */
package com.bellavan.b2b.qifuyun_android.widget.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 两段样式的文字：[start, end) 一段用第一组字号和颜色，其余用第二组。Sizes are in dp and colours
 * are "#RRGGBB" strings, e.g. ("*联系人", 14, "#E91E32", 0, 1, 14, "#666666") gives a red "*"
 * before a grey label.
 */
public class TextUtils {

    /**
     * Only static methods are offered, so no instance is made.
     */
    private TextUtils() {
    }

    /**
     * Returns a new SpannableString on each call; a colour string that Color.parseColor cannot
     * read makes it throw IllegalArgumentException, so nothing is returned.
     */
    public static SpannableString getSpannableText(CharSequence text, int startSize, String startColor, int start, int end,
                                                   int restSize, String restColor) {
        SpannableString span = new SpannableString(text);
        // The whole-text spans run from 0 to this length; for "*联系人" that is 0 to 4, while start 0
        // and end 1 cover only the "*".
        int length = text.length();
        // The rest of the text is styled first; the [start, end) spans then sit on top of it.
        span.setSpan(new AbsoluteSizeSpan(restSize, true), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor(restColor)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan's true means the size is in dp, not pixels, as with restSize above;
        // with equal sizes, as 14 and 14 in the example, only the colour differs.
        span.setSpan(new AbsoluteSizeSpan(startSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor(startColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString getSpannable(CharSequence text, int startSize, String startColor, int start, int end,
                                               int restSize, String restColor) {
        // Same as getSpannableText, with every argument passed straight through.
        return getSpannableText(text, startSize, startColor, start, end, restSize, restColor);
    }

    public static SpannableString getSpannableString(CharSequence text, int startSize, String startColor, int start, int end,
                                                     int restSize, String restColor) {
        return getSpannableText(text, startSize, startColor, start, end, restSize, restColor);
    }

    public static SpannableString getColorSpan(CharSequence text, int startSize, String startColor, int start, int end,
                                               int restSize, String restColor) {
        return getSpannableText(text, startSize, startColor, start, end, restSize, restColor);
    }

    public static SpannableString formatText(CharSequence text, int startSize, String startColor, int start, int end,
                                             int restSize, String restColor) {
        return getSpannableText(text, startSize, startColor, start, end, restSize, restColor);
    }

    public static SpannableString buildSpannable(CharSequence text, int startSize, String startColor, int start, int end,
                                                 int restSize, String restColor) {
        return getSpannableText(text, startSize, startColor, start, end, restSize, restColor);
    }

    public static SpannableString buildStyledText(CharSequence text, int startSize, String startColor, int start, int end,
                                                  int restSize, String restColor) {
        return getSpannableText(text, startSize, startColor, start, end, restSize, restColor);
    }
}
