/*
 * Stand-in for the Huawei HMS SDK's Api, written here: not the real SDK. Names a service that a
 * HuaweiApiClient is built for (HuaweiPush.PUSH_API).
 */
package com.huawei.hms.api;

public class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
