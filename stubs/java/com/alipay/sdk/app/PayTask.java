/*
 * Stand-in for the Alipay SDK's PayTask, written here: not the real SDK. The real one runs the
 * payment in the Alipay app or its web page and blocks until the user finishes; no Alipay is here,
 * so this one answers at once with a result string of the usual form
 * "resultStatus={...};memo={...};result={...}". It answers unpaid: status 6001 (the user
 * cancelled). Only a test may make it answer another status, through setResultStatusForTests.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** 用户中途取消 */
    private static final String STATUS_USER_CANCEL = "6001";

    private static volatile String resultStatus = STATUS_USER_CANCEL;

    /**
     * @param activity the paying screen; unused, as nothing is shown
     */
    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the status that later pay calls answer with ("9000" paid, "8000" pending,
     * "4000" failed, "6002" network error, "6001" cancelled); null restores the default 6001.
     * Nothing in the app calls this.
     */
    public static void setResultStatusForTests(String status) {
        resultStatus = status == null ? STATUS_USER_CANCEL : status;
    }

    /**
     * @param orderInfo the signed order string from the server
     * @param isShowPayLoading ignored: nothing is shown
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = resultStatus;
        String memo = STATUS_USER_CANCEL.equals(status) ? "用户中途取消" : "";
        // The paid answer carries the order string back, as the real result carries the order.
        String result = STATUS_USER_CANCEL.equals(status) ? "" : orderInfo;
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }
}
