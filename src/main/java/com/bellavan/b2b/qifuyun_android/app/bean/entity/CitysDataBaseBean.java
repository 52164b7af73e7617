package com.bellavan.b2b.qifuyun_android.app.bean.entity;

/**
 * 城市数据库中的一个地区（省、市或区县）
 */
public class CitysDataBaseBean {

    private String areaCode; //区域码
    private String areaName; //名称

    /**
     * Gson builds the bean with this constructor when the cached tree is read back.
     */
    public CitysDataBaseBean() {
    }

    public CitysDataBaseBean(String areaCode, String areaName) {
        this.areaCode = areaCode;
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * The picker wheels show an item by its text, which is the area name.
     */
    @Override
    public String toString() {
        return areaName;
    }
}
