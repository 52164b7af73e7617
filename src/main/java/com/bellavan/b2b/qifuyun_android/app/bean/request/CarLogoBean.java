/*
 * Request parameters for fetching car series, holding a brand code and a brand name as strings.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

/**
 * 注释：获取车系请求参数
 */

public class CarLogoBean {

    /**
     * carCode : 13
     * carName : 本田
     */

    private String carCode;
    private String carName;

    public String getCarCode() {
        return carCode;
    }

    /**
     * Returns this so setters chain, e.g. new CarLogoBean().setCarCode(c).setCarName(n).
     */
    public CarLogoBean setCarCode(String carCode) {
        this.carCode = carCode;
        return this;
    }

    public String getCarName() {
        return carName;
    }

    public CarLogoBean setCarName(String carName) {
        this.carName = carName;
        return this;
    }
}
