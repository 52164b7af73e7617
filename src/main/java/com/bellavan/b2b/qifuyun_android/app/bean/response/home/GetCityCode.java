/*
 * Immutable area record: all three fields are final, are set once in the constructor and have no
 * setters.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.home;

public class GetCityCode {
    private final int areaCode;
    private final String areaName;
    private final int areaParentCode;

    /**
     * The arguments come in the order code, parent code, name, which differs from the field order,
     * so swapping the two ints still compiles.
     */
    public GetCityCode(int areaCode, int areaParentCode,String areaName) {
        this.areaCode = areaCode;
        this.areaName = areaName;
        this.areaParentCode = areaParentCode;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public int getAreaParentCode() {
        return areaParentCode;
    }

    public String getAreaName() {
        return areaName;
    }
}
