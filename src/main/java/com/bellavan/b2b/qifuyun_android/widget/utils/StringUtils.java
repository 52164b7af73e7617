package com.bellavan.b2b.qifuyun_android.widget.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串工具类。Every check is null-safe: a null text counts as empty.
 */
public class StringUtils {

    /**
     * Mainland mobile numbers: 11 digits starting with 1 and a second digit of 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A VIN has 17 letters or digits; I, O and Q are never used.
     */
    private static final Pattern VIN = Pattern.compile("^[A-HJ-NPR-Za-hj-npr-z0-9]{17}$");

    private static final Pattern ALPHANUMERIC = Pattern.compile("^[A-Za-z0-9]*$");

    /**
     * The upload server joins several image URLs with "##".
     */
    private static final String IMAGE_URL_SEPARATOR = "##";

    private StringUtils() {
    }

    /**
     * 判断字符串是否为空：null或长度为0
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * null or an object whose text is empty.
     */
    public static boolean isNullOrEmpty(Object value) {
        return value == null || value.toString().length() == 0;
    }

    public static boolean isEmptyText(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isTextEmpty(CharSequence text) {
        return isEmpty(text);
    }

    /**
     * 判断字符串是否为空白：null、长度为0或只含空白字符
     */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 比较两个字符串的内容。Two nulls are equal; a null never equals a non-null text.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        return a.toString().contentEquals(b);
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return equals(a, b);
    }

    public static boolean isEquals(CharSequence a, CharSequence b) {
        return equals(a, b);
    }

    /**
     * 按分隔符拆分成列表。The separator is taken literally, not as a regular expression. Empty
     * pieces are dropped, and a null or empty text gives an empty list.
     */
    public static List<String> split(String text, String separator) {
        List<String> result = new ArrayList<>();
        if (isEmpty(text)) {
            return result;
        }
        for (String piece : text.split(Pattern.quote(separator))) {
            if (piece.length() > 0) {
                result.add(piece);
            }
        }
        return result;
    }

    public static List<String> splitToList(String text, String separator) {
        return split(text, separator);
    }

    /**
     * 拆分上传接口返回的图片地址，例如 "a.jpg##b.jpg" 得到 [a.jpg, b.jpg]
     */
    public static List<String> splitToList(String imageUrls) {
        return split(imageUrls, IMAGE_URL_SEPARATOR);
    }

    public static List<String> splitImageUrls(String imageUrls) {
        return split(imageUrls, IMAGE_URL_SEPARATOR);
    }

    /**
     * 用分隔符连接各项，例如 [a, b, c] 和 ";" 得到 "a;b;c"。A null item is joined as "null".
     */
    public static String join(Iterable<?> items, String separator) {
        StringBuilder sb = new StringBuilder();
        Iterator<?> it = items.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    /**
     * 整理一段显示用的文字：去掉首尾空白，并把连续的空白合成一个空格。null gives "".
     */
    public static String format(String text) {
        if (text == null) {
            return "";
        }
        return text.trim().replaceAll("\\s+", " ");
    }

    /**
     * 是否为完整的网址(http或https开头)
     */
    public static boolean isUrl(String text) {
        if (text == null) {
            return false;
        }
        String lower = text.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * 是否为手机号码
     */
    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isMobileNumber(String text) {
        return isMobile(text);
    }

    public static boolean isPhone(String text) {
        return isMobile(text);
    }

    public static boolean isPhoneNumber(String text) {
        return isMobile(text);
    }

    /**
     * 是否为合法的VIN码(17位字母或数字，不含I、O、Q)
     */
    public static boolean isValidVin(String text) {
        return text != null && VIN.matcher(text).matches();
    }

    /**
     * 是否含有字母、数字以外的字符。An empty text contains none.
     */
    public static boolean containsNonAlphanumeric(String text) {
        return text != null && !ALPHANUMERIC.matcher(text).matches();
    }

    /**
     * 统计汉字个数(基本汉字 \u4e00 到 \u9fa5)
     */
    public static int countChinese(String text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u4e00' && c <= '\u9fa5') {
                count++;
            }
        }
        return count;
    }

    public static int countChineseChars(String text) {
        return countChinese(text);
    }

    public static int getChineseCount(String text) {
        return countChinese(text);
    }

    /**
     * 字符长度：一个汉字算两个字符，其他字符算一个。"配件A" gives 5.
     */
    public static int getLength(CharSequence text) {
        if (text == null) {
            return 0;
        }
        String s = text.toString();
        return s.length() + countChinese(s);
    }

    /**
     * 32位小写MD5
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() < 2) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Both MD5 and UTF-8 are guaranteed on every Java and Android runtime.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 设置输入框：不接受表情等基本平面以外的字符(服务端文字字段存不下四字节字符)。Filters the
     * field already had are kept.
     */
    public static void configureEditText(EditText editText) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isSurrogate(c)) {
                        if (kept == null) {
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.append(c);
                    }
                }
                // null keeps the input as typed.
                return kept;
            }
        };
        editText.setFilters(filters);
    }
}
