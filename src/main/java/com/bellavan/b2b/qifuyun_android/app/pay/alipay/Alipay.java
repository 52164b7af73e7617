/*
 * Runs one Alipay payment for an order string and reports the outcome through a callback. The
 * constructor stores the order info and callback and builds a PayTask from the context. startPay
 * runs the blocking PayTask.pay call on a new worker thread and wraps the raw result string in
 * AlipayResult. It then posts back to a Handler created on the calling thread, so the callback
 * runs on the thread that started the payment. The result status string decides which callback
 * method fires; any other status, or a null one, fires none.
 */
package com.bellavan.b2b.qifuyun_android.app.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

public class Alipay {
    /**
     * Receives the payment outcome; at most one of these methods is called per startPay.
     */
    public interface AlipayResultCallBack {

        void onSuccess();
        /**
         * error_code is one of the RESULT_ constants below.
         */
        void onError(int error_code);
        void onPending();
        void onCancel();
    }

    /** 未知错误 */
    public static final int RESULT_EMPTY = 1;
    /** 支付失败 */
    public static final int RESULT_FAILED = 2;
    /** 网络出错 */
    public static final int RESULT_NETWORK_ERROR = 3;

    private PayTask payTask;

    private String orderInfo;

    private AlipayResultCallBack callBack;

    /**
     * The context is cast to Activity, so passing any other Context type throws ClassCastException
     * here.
     */
    public Alipay(Context context, String orderInfo, AlipayResultCallBack callBack){
        this.orderInfo = orderInfo;
        this.callBack = callBack;
        payTask = new PayTask((Activity)context);
    }

    public void startPay(){
        // new Handler() binds to the calling thread's Looper, so startPay must be called from a
        // thread that has one, such as the main thread.
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // pay blocks until the payment flow ends, which is why it runs on its own thread
                // rather than the caller's.
                String result = payTask.pay(orderInfo,true);
                final AlipayResult pr = new AlipayResult(result);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With no callback the parsed result is dropped.
                        if (callBack != null) {
                            if (pr == null) {
                                callBack.onError(RESULT_EMPTY);// 未知错误
                            } else {
                                // Mapping from status string to callback: "9000" to onSuccess,
                                // "8000" to onPending, "6001" to onCancel, "6002" to
                                // onError(RESULT_NETWORK_ERROR), "4000" to onError(RESULT_FAILED).
                                String resultStatus = pr.getResultStatus();
                                // 判断resultStatus 为9000则代表支付成功
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    callBack.onSuccess();
                                } else if (TextUtils.equals(resultStatus, "8000")) {
                                    // 支付结果确认中
                                    callBack.onPending();
                                } else if (TextUtils.equals(resultStatus, "6001")) {
                                    callBack.onCancel();
                                } else if (TextUtils.equals(resultStatus, "6002")) {
                                    // 网络连接出错
                                    callBack.onError(RESULT_NETWORK_ERROR);
                                } else if (TextUtils.equals(resultStatus, "4000")) {
                                    // 订单支付失败
                                    callBack.onError(RESULT_FAILED);
                                }
                            }
                        }
                    }
                });
            }
        }).start();
    }
}
