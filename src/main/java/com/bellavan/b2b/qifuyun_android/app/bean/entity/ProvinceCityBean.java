/*
 * Holds three tiers of CitysDataBaseBean lists, nested one, two and three levels deep, which are
 * filled and read through plain getters and setters; nothing here checks that the sizes of the
 * tiers line up.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity;

import java.util.ArrayList;

public class ProvinceCityBean {
    private ArrayList<CitysDataBaseBean> provinces;
    private ArrayList<ArrayList<CitysDataBaseBean>> citys;
    private ArrayList<ArrayList<ArrayList<CitysDataBaseBean>>> coustys;

    public ArrayList<CitysDataBaseBean> getProvinces() {
        return provinces;
    }

    public void setProvinces(ArrayList<CitysDataBaseBean> provinces) {
        this.provinces = provinces;
    }

    public ArrayList<ArrayList<CitysDataBaseBean>> getCitys() {
        return citys;
    }

    public void setCitys(ArrayList<ArrayList<CitysDataBaseBean>> citys) {
        this.citys = citys;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this bean.
     */
    public ArrayList<ArrayList<ArrayList<CitysDataBaseBean>>> getCoustys() {
        return coustys;
    }

    public void setCoustys(ArrayList<ArrayList<ArrayList<CitysDataBaseBean>>> coustys) {
        this.coustys = coustys;
    }
}
