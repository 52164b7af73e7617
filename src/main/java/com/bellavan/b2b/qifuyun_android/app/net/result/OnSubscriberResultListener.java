/*
 * Callback that receives a single result value of type T.
 */
package com.bellavan.b2b.qifuyun_android.app.net.result;

public interface OnSubscriberResultListener<T> {

    void onResult(T t);
}
