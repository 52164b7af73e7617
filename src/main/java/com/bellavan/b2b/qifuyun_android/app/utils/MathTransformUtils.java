/*
 * Parses strings into int, long or double and returns a fixed fallback instead of throwing: 0 for
 * int and double, -1 for long. The fallback is used for null, empty or unparseable input.
 */
package com.bellavan.b2b.qifuyun_android.app.utils;

import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

public class MathTransformUtils {

    /**
     * 字符串转化为int，失败时返回 0
     */
    public static int parseIntOrZero(String str) {
        int res = 0;
        if (!StringUtils.isNullOrEmpty(str)) {
            try {
                // Out-of-range text such as "3000000000" makes parseInt throw, so the result stays
                // 0.
                res = Integer.parseInt(str);
            } catch (Exception e) {

            }
        }
        return res;
    }

    /**
     * 字符串转化为Long，失败时返回 -1
     */
    public static long parseLongOrNegativeOne(String str) {
        long res = -1;
        if (!StringUtils.isNullOrEmpty(str)) {
            try {
                // A string that really is "-1" returns the same value as a failed parse.
                res = Long.parseLong(str);
            } catch (Exception e) {

            }
        }
        return res;
    }

    public static Double parseDoubleOrZero(String str) {
        double res = 0;
        if (!StringUtils.isNullOrEmpty(str)) {
            try {
                res = Double.parseDouble(str);
            } catch (Exception e) {

            }
        }
        return res;
    }
}
