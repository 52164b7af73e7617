package com.bellavan.b2b.qifuyun_android.app.bean.base;

/**
 * 接口返回的公共部分
 * {"result":true,"code":0,"message":"..."}
 */

public class BaseBean {

    /**
     * code 0 means success; result is true when the call went through; message holds the
     * server's text, shown to the user on failure. Gson fills the fields, so there are no setters.
     */
    private boolean result;
    private int code;
    private String message;

    public boolean isResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
