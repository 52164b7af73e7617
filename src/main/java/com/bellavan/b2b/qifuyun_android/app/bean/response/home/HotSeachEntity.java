/*
 * Holds the hot search words as a plain list of Strings, null until setListData runs.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.home;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 热门搜索词
 */
public class HotSeachEntity extends BaseBean {

    private List<String> listData;

    public List<String> getListData() {
        return listData;
    }

    public void setListData(List<String> listData) {
        this.listData = listData;
    }
}
