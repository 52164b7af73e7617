/*
 * Holds a store's goods categories as listData rows of goodsAssortmentId and goodsAssortmentName
 * strings.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.store;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 店铺的商品分类
 */
public class ResponStroeLevelEntity extends BaseBean {

    /**
     * Null until set; the getter returns the stored list.
     */
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    public static class ListDataBean {

        private String goodsAssortmentId;
        private String goodsAssortmentName;

        public String getGoodsAssortmentId() {
            return goodsAssortmentId;
        }

        public void setGoodsAssortmentId(String goodsAssortmentId) {
            this.goodsAssortmentId = goodsAssortmentId;
        }

        public String getGoodsAssortmentName() {
            return goodsAssortmentName;
        }

        public void setGoodsAssortmentName(String goodsAssortmentName) {
            this.goodsAssortmentName = goodsAssortmentName;
        }
    }
}
