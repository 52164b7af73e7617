/*
 * Stand-in for the Huawei HMS SDK's PendingResult, written here: not the real SDK. The stand-in
 * push API has its answer at once, so await() returns it and setResultCallback hands it over
 * straight away.
 */
package com.huawei.hms.support.api.client;

public class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }

    public void setResultCallback(ResultCallback<R> callback) {
        callback.onResult(result);
    }
}
