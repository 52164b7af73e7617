package com.bellavan.b2b.qifuyun_android.app.utils;

import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.math.BigDecimal;

/**
 * The String-based methods parse through BigDecimal, so decimal inputs such as "0.1" are exact
 * before the result is turned back into a double.
 */
public class DecimalUtils {
    /**
     * 保留一位小数
     */
    public static final int SCALE_ONE = 1;
    /**
     * 保留两位小数
     */
    public static final int SCALE_TWO = 2;
    /**
     * 保留三位小数
     */
    public static final int SCALE_THREE = 3;

    /**
     * 默认除法运算精度
     */
    private static final int DEFAULT_SCALE = 10;

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(String v1, String v2) {
        // An empty operand gives 0 instead of throwing. A non-numeric string still throws
        // NumberFormatException from BigDecimal.
        if (StringUtils.isEmpty(v1) || StringUtils.isEmpty(v2)) {
            return 0;
        } else {
            // 精确相加
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            // "0.1" + "0.2" is exactly 0.3 as a BigDecimal, so doubleValue returns the double
            // nearest 0.3 rather than 0.30000000000000004.
            return b1.add(b2).doubleValue();
        }

    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double subtract(String v1, String v2) {
        if (StringUtils.isEmpty(v1) || StringUtils.isEmpty(v2)) {
            return 0;
        } else {
            // 精确相减
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            return b1.subtract(b2).doubleValue();
        }

    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double multiply(String v1, String v2) {
        if (StringUtils.isEmpty(v1) || StringUtils.isEmpty(v2)) {
            return 0;
        } else {
            // 精确相乘
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            return b1.multiply(b2).doubleValue();
        }

    }

    /**
     * 提供精确的乘法运算保留两位小数。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static String multiplyToPlainString(String v1, String v2) {
        // Empty input gives "" here, not 0.
        if (StringUtils.isEmpty(v1) || StringUtils.isEmpty(v2)) {
            return "";
        } else {
            // 精确相乘
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            double money = b1.multiply(b2).doubleValue();
            // The product passes through a double, then is rounded half-up to two places with
            // trailing zeros stripped. For example "1.234" × "2" = 2.468 gives "2.47", and "4" ×
            // "2.5" gives "10".
            return formatTwoDecimals(String.valueOf(money));
        }

    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，精确到小数点以后10位，以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double divide(double v1, double v2) {
        return divideWithScale(v1, v2, DEFAULT_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算。由scale参数指定精度(RoundingMode.HALF_UP)。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double divideWithScale(double v1, double v2, int scale) {
        return divideWithScaleAndMode(v1, v2, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 提供（相对）精确的除法运算，由scale参数指定精度(roundingMode)。
     *
     * @param v1           被除数
     * @param v2           除数
     * @param scale        表示表示需要精确到小数点以后几位
     * @param roundingMode 表示数值的格式化模式。
     * @return 两个参数的商
     */
    public static double divideWithScaleAndMode(double v1, double v2, int scale, int roundingMode) {
        // A negative scale is rejected before dividing. A zero divisor makes BigDecimal.divide
        // throw ArithmeticException.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }

        // Double.toString gives the short decimal form, so 0.1 becomes exactly 0.1 and not the
        // long binary expansion new BigDecimal(0.1) would hold.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        // Example: 10 / 3 at scale 2 with HALF_UP gives 3.33, and 2 / 3 gives 0.67.
        return b1.divide(b2, scale, roundingMode).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，精确到小数点以后10位，以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static String divideToString(String v1, String v2) {
        return divideToStringWithScale(v1, v2, DEFAULT_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算。由scale参数指定精度(RoundingMode.HALF_UP)。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static String divideToStringWithScale(String v1, String v2, int scale) {
        return divideToStringWithScaleAndMode(v1, v2, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 提供（相对）精确的除法运算，由scale参数指定精度(roundingMode)。
     *
     * @param v1           被除数
     * @param v2           除数
     * @param scale        表示表示需要精确到小数点以后几位
     * @param roundingMode 表示数值的格式化模式。
     * @return 两个参数的商
     */
    public static String divideToStringWithScaleAndMode(String v1, String v2, int scale, int roundingMode) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }

        // There is no empty check here, so an empty string throws NumberFormatException.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);

        // toString keeps the full scale, so "1" / "4" at scale 10 gives "0.2500000000". Very small
        // results, such as "1" / "1000000000", print in exponent form as "1.0E-9".
        return b1.divide(b2, scale, roundingMode).toString();
    }

    /**
     * 将传入的double数值按照传入的精度做舍入
     *
     * @param value 传入的double数值
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 舍入的结果
     */
    public static double roundDouble(double value, int scale) {
        return roundDoubleWithMode(value, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 将传入的double数值按照传入的精度做舍入
     *
     * @param value        传入的double数值
     * @param scale        表示表示需要精确到小数点以后几位
     * @param roundingMode 表示数值的格式化模式。
     * @return 舍入的结果
     */
    public static double roundDoubleWithMode(double value, int scale, int roundingMode) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(value));
        // roundDouble(2.345, 2) gives 2.35 because the decimal string "2.345" is rounded, not the
        // binary value.
        return b1.setScale(scale, roundingMode).doubleValue();
    }

    /**
     * 将传入的数值字符串按照传入的精度做舍入
     *
     * @param value 传入的数值字符串
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 舍入的结果
     */
    public static String roundToString(String value, int scale) {
        return setScaleToPlainString(value, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * String 保留一位小数
     *
     * @param value 传入的数值字符串
     * @return 舍入的结果
     */
    public static String formatOneDecimal(String value) {
        return setScaleToPlainString(value, SCALE_ONE, BigDecimal.ROUND_HALF_UP);
    }

    public static String formatTwoDecimals(String value) {
        return setScaleToPlainString(value, SCALE_TWO, BigDecimal.ROUND_HALF_UP);
    }

    public static String formatThreeDecimals(String value) {
        return setScaleToPlainString(value, SCALE_THREE, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Empty input gives "". toPlainString is needed after stripTrailingZeros, because 100 would
     * otherwise print as "1E+2". Example: "2.50" at scale 2 gives "2.5".
     */
    public static String setScaleToPlainString(String value, int scale, int roundingMode) {
        if (StringUtils.isEmpty(value)) {
            return "";
        } else {
            if (scale < 0) {
                throw new IllegalArgumentException(
                        "The scale must be a positive integer or zero");
            }
            BigDecimal b1 = new BigDecimal(value);
            return b1.setScale(scale, roundingMode).stripTrailingZeros().toPlainString();
        }
    }

    /**
     * 保留两位小数位数
     */
    public static String formatMoney(BigDecimal bigDecimal) {
        // Example: 12.345 gives "12.35" and 3.10 gives "3.1".
        return bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
