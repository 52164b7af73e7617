/*
 * Payment event pairing a string tag, such as HIDE_DIALOG_TAG, with an untyped payload that may be
 * null.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.event;

/**
 * Describe 支付常用参数
 */

public class PayEvent {

    public static final String HIDE_DIALOG_TAG = "hide_dialog"; // 取消支付弹出框

    private String mTag;
    private Object mData;

    public PayEvent(String tag, Object data) {
        mTag = tag;
        mData = data;
    }

    public String getmTag() {
        return mTag;
    }

    public Object getmData() {
        return mData;
    }
}
