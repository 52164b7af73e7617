/*
 * Stand-in for the Huawei HMS SDK's ResultCallback, written here: not the real SDK. Gets the
 * result of a PendingResult.
 */
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {

    void onResult(R result);
}
