/*
 * Maps an HttpResult emitted by an RxJava stream to its listData payload, returning null when the
 * result itself is null.
 */
package com.bellavan.b2b.qifuyun_android.app.net.result;

import android.util.Log;

import com.bellavan.b2b.qifuyun_android.app.net.result.data.HttpResult;

import rx.functions.Func1;

public class HttpResultFunc<T> implements Func1 {
    private static final String TAG = "HttpResultFunc";

    @Override
    public T call(Object o) {
        return handleResult((HttpResult<T>) o);
    }

    public T handleResult(HttpResult<T> result) {
        if (result == null) {
            return null;
        }
        // Code 1 is only logged; its listData is still returned.
        if (result.getCode() == 1) {
            Log.d(TAG, "call() returned:connect failure");
        }
        return result.getListData();
    }
}
