/*
 * Helpers for emoticon codes in chat text. escapeFaces puts exactly one backslash in front of each
 * registered face code. toSpannable turns "/^%xx" codes into image spans, in the same way as
 * EmoticonsEditText. appendEmojiSpans adds image spans for backslash-"ue" codes to a
 * SpannableString it is given. All the image lookups resolve a code to a mipmap resource by name.
 */
package com.bellavan.b2b.qifuyun_android.app.im.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceTextUtils {

    /**
     * Only the codes registered here are affected by escapeFaces.
     */
    public static List<FaceText> faceTexts = new ArrayList<>();

    //添加表情
    static {
        faceTexts.add(new FaceText("/^%wx"));
        faceTexts.add(new FaceText("/^%dk"));
    }

    public static String escapeFaces(String msg) {
        for (FaceText faceText : faceTexts) {
            String oldText = faceText.text;
            // Unescaping first and then escaping prevents double escaping: both "a/^%wx" and
            // "a\/^%wx" become "a\/^%wx".
            msg = msg.replace("\\" + oldText, oldText).replace(oldText, "\\" + oldText);
        }
        return msg;
    }

    /**
     * Null or empty text gives an empty SpannableString. Otherwise every "/^%" code with a
     * matching mipmap gets an ImageSpan.
     */
    public static SpannableString toSpannable(Context context, String text) {
        SpannableString ss;
        if (!TextUtils.isEmpty(text)) {
            ss = new SpannableString(text);
            Matcher matcher = Pattern.compile("\\/\\^%[a-z0-9]{2}", Pattern.CASE_INSENSITIVE).matcher(text);
            int pos = 0;
            while (matcher.find()) {
                String key = matcher.group();
                // The three-character prefix is dropped and the rest is lowercased to form the
                // resource name; an id of 0 leaves the code as plain text.
                int iconResId = context.getResources().getIdentifier(key.substring(3).toLowerCase(Locale.ROOT), "mipmap", context.getPackageName());
                if (iconResId == 0) {
                    continue;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), iconResId, options);
                ImageSpan span = new ImageSpan(context, bitmap);
                int start = text.indexOf(matcher.group(), pos);
                int end = start + matcher.group().length();
                // Moves the search start so that repeated codes map to successive occurrences.
                pos = end - 1;
                if (start >= 0) {
                    ss.setSpan(span, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            ss = new SpannableString("");
        }
        return ss;
    }

    /**
     * Offsets are computed on text and applied to ss, so both must hold the same characters. The
     * same ss object is returned, so this can follow toSpannable.
     */
    public static SpannableString appendEmojiSpans(Context context, String text, SpannableString ss) {
        // In regex form this is a literal backslash, then "ue", then three letters or digits.
        Matcher matcher = Pattern.compile("\\\\ue[a-z0-9]{3}", Pattern.CASE_INSENSITIVE).matcher(text);
        Log.i("ivPackageName", context.getPackageName());
        int pos = 0;
        while (matcher.find()) {
            String key = matcher.group();
            key = key.substring(1);
            int iconResId = context.getResources().getIdentifier(key, "mipmap", context.getPackageName());
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), iconResId, options);
            Log.i("key", key);
            ImageSpan span = new ImageSpan(context, bitmap);
            int start = text.indexOf(matcher.group(), pos);
            int end = start + matcher.group().length();
            pos = end - 1;
            if (start >= 0) {

                ss.setSpan(span, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }
}
