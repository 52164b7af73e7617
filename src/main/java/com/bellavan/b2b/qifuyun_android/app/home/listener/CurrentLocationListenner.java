/*
 * Requests a single high-accuracy location fix from the AMap client and handles the result in one
 * callback. On success it notifies the optional OnLocationListen callback, matches the reported
 * city against the supplied city list, and stores the coordinates in the "user_message"
 * preferences; a match also posts a GetCityCode event. On failure it only shows a toast and logs.
 * The constructor builds the client, startLocation begins a request, and the listener stops the
 * client after every result, so each request needs another startLocation call. destroy releases
 * the client, and a later startLocation rebuilds it.
 */
package com.bellavan.b2b.qifuyun_android.app.home.listener;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CityBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.GetCityCode;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CurrentLocationListenner {

    /******************************************************************* 私有成员变量 **************************************************************************************/

    private volatile AMapLocationClient locationClient = null;

    /**
     * startLocation reapplies this stored option before every start; destroy clears it together
     * with the client.
     */
    private AMapLocationClientOption locationOption = null;

    /**
     * Searched by exact area name in matchCity; if it is null, a successful fix still saves
     * coordinates but posts no city event.
     */
    List<CityBean.ListData> cityList = null;

    /**
     * Optional; it is checked for null on each result, so it can be set at any time before a fix
     * arrives.
     */
    private OnLocationListen onLocationListen = null;


    /******************************************************************* 构造方法 **************************************************************************************/

    public CurrentLocationListenner(List<CityBean.ListData> listData) {
        this.cityList = listData;
        // The client is created here but does not locate until startLocation is called.
        initLocation();
    }


    /******************************************************************* 私有方法 **************************************************************************************/

    private void initLocation() {
        locationOption = buildLocationOption();
        locationClient = new AMapLocationClient(App.getContext());
        locationClient.setLocationOption(buildLocationOption());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 设置定位参数
     */
    private AMapLocationClientOption buildLocationOption() {
        // 初始化AMapLocationClientOption对象
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否优先返回GPS定位结果
        mOption.setGpsFirst(true);
        // 设置网络请求超时时间
        mOption.setHttpTimeOut(30000);
        // 设置是否需要显示地址信息
        mOption.setNeedAddress(true);
        // 设置为单次定位
        mOption.setOnceLocation(true);
        mOption.setOnceLocationLatest(true);
        // 设置定位协议为HTTP协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //设置是否开启传感器
        mOption.setSensorEnable(false);
        return mOption;
    }

    /**
     * On a successful fix the order is: external callback first, then city matching and event,
     * then coordinate save. A null result or a nonzero error code skips all three. Both paths end
     * by stopping the client.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    if (onLocationListen != null) {
                        onLocationListen.onLocation(aMapLocation);
                    }
                    matchCity(aMapLocation.getCity());
                    saveLocation(aMapLocation);
                    Logger.d("定位成功：城市：" + aMapLocation.getCity() + "经度：" + aMapLocation.getLongitude() + "纬度：" + aMapLocation.getLatitude());
                } else {
                    UIUtils.showToast("定位失败!");
                    Logger.i("定位失败:" + aMapLocation.getErrorCode() + " ----- " + aMapLocation.getErrorInfo());
                }
            } else {
                UIUtils.showToast("定位失败!");
                Logger.i("定位失败，location为空");
            }
            // The stop runs on a new thread instead of inside the callback, and it goes through
            // stopLocation's null check in case destroy has already run.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    stopLocation();
                }
            }).start();
        }
    };


    /******************************************************************* 公有方法 **************************************************************************************/

    /**
     * 开始定位
     */
    public void startLocation() {
        // The client is null only after destroy, so it is rebuilt here; initLocation also rebuilds
        // locationOption before it is applied.
        if (locationClient == null) {
            initLocation();
            locationClient.setLocationOption(locationOption);
            // 后台真正进行定位
            locationClient.startLocation();
        } else {
            locationClient.setLocationOption(locationOption);
            // 后台真正进行定位
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // Reading the volatile field once into a local keeps destroy from nulling it between the
        // null check and the stop call.
        AMapLocationClient client = locationClient;
        if (client != null) {
            client.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    public void destroy() {
        // Nulling both fields afterwards is what makes the next startLocation rebuild the client
        // instead of using the destroyed one.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     *  定位成功后把位置保存本地
     */
    private void saveLocation(AMapLocation aMapLocation) {
        // 定位成功后保存当前经纬度
        SharedPreferencesUtils.putString(UIUtils.getContext(), "user_message", "USER_LONGITUDE", String.valueOf(aMapLocation.getLongitude()));
        // Stored as decimal strings through String.valueOf, for example 116.4 becomes "116.4", so
        // readers must parse them back to numbers.
        SharedPreferencesUtils.putString(UIUtils.getContext(), "user_message", "USER_LATITUDE", String.valueOf(aMapLocation.getLatitude()));
    }


    /**
     * 根据城市名称匹配出区域代码，通知并保存到本地
     *
     * @param city 城市名称
     */
    private void matchCity(String city) {
        if (cityList != null) {
            for (int i = 0; i < cityList.size(); i++) {
                // Comparison is exact String.equals and the first match wins. With no match,
                // nothing is posted and the previously stored area values remain unchanged.
                if (cityList.get(i).areaName.equals(city)) {
                    EventBus.getDefault().post(new GetCityCode(cityList.get(i).areaCode, cityList.get(i).areaParentCode, cityList.get(i).areaName));
                    SharedPreferencesUtils.putString(UIUtils.getContext(), "user_message", "USER_AREA", cityList.get(i).areaName);
                    // USER_AREA_CODE is the key HomeModel.loadGoodsNum reads to choose the area
                    // for its goods-count query.
                    SharedPreferencesUtils.putString(UIUtils.getContext(), "user_message", "USER_AREA_CODE", String.valueOf(cityList.get(i).areaCode));
                    SharedPreferencesUtils.putString(UIUtils.getContext(), "user_message", "USER_AREA_PARENT_CODE", String.valueOf(cityList.get(i).areaParentCode));
                    break;
                }
            }
        }
    }

    public void setOnLocationListen(OnLocationListen onLocationListen) {
        this.onLocationListen = onLocationListen;
    }


    /******************************************************************* 接口回调 **************************************************************************************/

    public interface OnLocationListen {
        public void onLocation(AMapLocation aMapLocation);
    }

}
