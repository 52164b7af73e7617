/*
 * Response data holding a flat list of areas, each with an int areaCode, an int areaParentCode, a
 * name and upperCase.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

public class CityBean extends BaseBean{

    public List<ListData> listData;

    public static class ListData {

        public int areaCode;
        public String areaName;
        public int areaParentCode;
        public String upperCase;
    }
}
