/*
 * Carries only listData typed as List<?>, so elements read back only as Object and callers can
 * test just null, size or emptiness.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.store;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 是否已收藏店铺(列表非空即已收藏)
 */
public class ResponUserCollectStore extends BaseBean {

    private List<?> listData;

    public List<?> getListData() {
        return listData;
    }

    public void setListData(List<?> listData) {
        this.listData = listData;
    }
}
