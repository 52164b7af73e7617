/*
 * Stand-in for the AMap location SDK's AMapLocationListener, written here: not the real SDK. Gets
 * each result of the stand-in AMapLocationClient, on the main thread.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation aMapLocation);
}
