/*
 * Plain holder for a response envelope: a text result, a message, a numeric code and a generic
 * listData payload, with getters, setters and a readable toString.
 */
package com.bellavan.b2b.qifuyun_android.app.net.result.data;

public class HttpResult<T> {

    private String result;
    private String message;
    /**
     * Stays 0 unless set; HttpResultFunc logs the value 1 but still hands back listData.
     */
    private int code;
    private T listData;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Leaves the strings and listData null and code 0 until the setters are called.
     */
    public HttpResult() {
    }

    public T getListData() {
        return listData;
    }

    public void setListData(T listData) {
        this.listData = listData;
    }

    public HttpResult(String result, String message, int code, T listData) {
        this.result = result;
        this.message = message;
        this.code = code;
        this.listData = listData;
    }

    @Override
    public String toString() {
        return "HttpResult{" +
                "result='" + result + '\'' +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", listData=" + listData +
                '}';
    }
}
