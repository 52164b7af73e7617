/*
 * Stand-in for the Huawei HMS SDK's HuaweiApiAvailability, written here: not the real SDK. The
 * stand-in push service is always there, so the check answers 0 (available).
 */
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return 0;
    }
}
