/*
 * Stand-in for the Huawei HMS SDK's ConnectionResult, written here: not the real SDK. Why a
 * connection failed; the stand-in HuaweiApiClient always connects, so none is ever made.
 */
package com.huawei.hms.api;

public class ConnectionResult {

    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
