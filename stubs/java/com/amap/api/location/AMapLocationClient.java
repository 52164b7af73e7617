/*
 * Stand-in for the AMap location SDK's AMapLocationClient, written here: not the real SDK. There
 * is no device position here: the place comes from setLocation, which the start or a test calls
 * (no place is built in). startLocation() posts one result to the listener on the main looper:
 * that place, or, while none is set, an error (code NO_LOCATION_SET, non-zero, and error info).
 * stopLocation() or onDestroy() before the post runs drops it.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** The error code when no place is set. */
    private static final int NO_LOCATION_SET = 6;

    private static volatile String city;
    private static volatile double latitude;
    private static volatile double longitude;
    private static volatile boolean locationSet;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option;
    private AMapLocationListener listener;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            AMapLocationListener l = listener;
            if (l == null) {
                return;
            }
            if (locationSet) {
                l.onLocationChanged(new AMapLocation(AMapLocation.LOCATION_SUCCESS, "success", city, latitude, longitude));
            } else {
                l.onLocationChanged(new AMapLocation(NO_LOCATION_SET, "no location set (stand-in AMapLocationClient.setLocation)", null, 0, 0));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /**
     * Sets the place that later startLocation() calls deliver: the city name as the app's city
     * list spells it (e.g. "北京市"), and the coordinates. Called by the start or a test.
     */
    public static void setLocation(String cityName, double lat, double lng) {
        city = cityName;
        latitude = lat;
        longitude = lng;
        locationSet = true;
    }

    /** Forgets the place: later startLocation() calls deliver the error result. */
    public static void clearLocation() {
        locationSet = false;
        city = null;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        handler.removeCallbacks(deliver);
        listener = null;
    }
}
