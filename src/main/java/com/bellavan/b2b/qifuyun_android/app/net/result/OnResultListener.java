/*
 * Request outcome callbacks: a success value, a coded failure, or a network error.
 */
package com.bellavan.b2b.qifuyun_android.app.net.result;

public interface OnResultListener<T> {
    void onSuccess(T t);

    void onFailure(int code, String msg);

    void onNetError();
}
