/*
 * Maps payment-mode codes "0" through "5" to display labels in two forms. getPayModeText prefixes
 * each label with "支付方式: ", while getPayTypeName returns the bare label. Both switch on the
 * String, so a null code throws NullPointerException.
 */
package com.bellavan.b2b.qifuyun_android.app.order.utils;

public class OrderUtils {

    /**
     * pay_mode must not be null, since switching on a null String throws NullPointerException.
     * Codes not listed here fall to the default label.
     */
    public static CharSequence getPayModeText(String pay_mode) {
        String pay_mode_string;
        // Example: "2" returns "支付方式: 支付宝支付". Any unlisted code returns "支付方式: 无", meaning no
        // payment method.
        switch (pay_mode) {
            case "0":
                pay_mode_string = "支付方式: 货到付款";
                break;
            case "1":
                pay_mode_string = "支付方式: 微信支付";
                break;
            case "2":
                pay_mode_string = "支付方式: 支付宝支付";
                break;
            case "3":
                pay_mode_string = "支付方式: 银联支付";
                break;
            case "4":
                pay_mode_string = "支付方式: 国美支付";
                break;

            case "5":
                pay_mode_string = "支付方式: 账期支付";
                break;

            default:
                pay_mode_string = "支付方式: 无";
                break;
        }
        return pay_mode_string;
    }
    /**
     * Uses the same code table as getPayModeText but without the prefix, so "1" gives "微信支付". An
     * unlisted code such as "6" still returns the prefixed "支付方式: 无", the same text as
     * getPayModeText's default.
     */
    public static CharSequence getPayTypeName(String pay_mode) {
        String pay_mode_string;
        switch (pay_mode) {
            case "0":
                pay_mode_string = "货到付款";
                break;
            case "1":
                pay_mode_string = "微信支付";
                break;
            case "2":
                pay_mode_string = "支付宝支付";
                break;
            case "3":
                pay_mode_string = "银联支付";
                break;
            case "4":
                pay_mode_string = "国美支付";
                break;
            case "5":
                pay_mode_string = "账期支付";
                break;
            default:
                pay_mode_string = "支付方式: 无";
                break;
        }
        return pay_mode_string;
    }
}
