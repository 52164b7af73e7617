/*
 * Holds one city name and a flag for whether that city is selected, with a getter and setter for
 * each field.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity;

/**
 * 发布需求时可选的开通城市
 */

public class SelectorCityEntity {

    private String city;
    private boolean isSelect;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
