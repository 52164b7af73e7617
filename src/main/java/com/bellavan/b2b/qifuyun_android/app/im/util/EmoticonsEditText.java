/*
 * An EditText that shows emoticon codes as inline images. Any non-empty text passed to setText is
 * scanned for codes of the form "/^%" followed by two letters or digits. Each code whose name
 * matches a mipmap resource is covered by an ImageSpan of that bitmap, while unmatched codes stay
 * as plain text.
 */
package com.bellavan.b2b.qifuyun_android.app.im.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmoticonsEditText extends EditText {
    public EmoticonsEditText(Context context) {
        super(context);
    }



    public EmoticonsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty text skips the scan; any other text is replaced by its spanned version before it
     * reaches EditText.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (!TextUtils.isEmpty(text)) {
            super.setText(replaceEmoticons(text.toString()), type);
        } else {
            super.setText(text, type);
        }
    }

    private Pattern emoticonPattern(){
        return Pattern.compile("\\/\\^%[a-z0-9]{2}", Pattern.CASE_INSENSITIVE);
    }
    /**
     * Holds the resource id of the most recent match; it is only used inside replaceEmoticons.
     */
    private int iconResId;
    private CharSequence replaceEmoticons(String text) {
        CharSequence cs;
        try {
            SpannableString spannable = new SpannableString(text);
            Matcher matcher = emoticonPattern().matcher(text);
            int pos = 0;
            while (matcher.find()) {
                String key = matcher.group();
                // Drops the three-character "/^%" prefix and lowercases the rest, so "/^%AB" looks
                // up a mipmap named "ab".
                key = key.substring(3).toLowerCase(Locale.ROOT);
                iconResId = getContext().getResources().getIdentifier(key, "mipmap", getContext().getPackageName());
                // An id of 0 means no such resource exists, so that code stays as plain text.
                if (iconResId == 0) {
                    continue;
                }

                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), iconResId, options);
                ImageSpan span = new ImageSpan(getContext(), bitmap);

                // The match is searched again from pos. For example, in "hi /^%ab" start is 3, end
                // is 8 and pos becomes 7.
                int start = text.indexOf(matcher.group(), pos);
                int end = start + matcher.group().length();
                pos = end - 1;
                if (start >= 0) {
                    spannable.setSpan(span, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            cs = spannable;
        } catch (Exception e) {
            // On any exception the text is shown without images.
            cs = text;
        }

        return cs;
    }

}
