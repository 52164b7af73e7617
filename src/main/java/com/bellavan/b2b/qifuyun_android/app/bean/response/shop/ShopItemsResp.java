/*
 * Lists the mall's goods categories as listData rows, each holding a goodsAssortmentId, a name and
 * a pic string.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.shop;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 快修商城分类
 */
public class ShopItemsResp extends BaseBean {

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

        /**
         * The category id is a String, so compare it with equals rather than ==.
         */
        private String goodsAssortmentId;
        private String name;
        private String pic;

        public String getGoodsAssortmentId() {
            return goodsAssortmentId;
        }

        public void setGoodsAssortmentId(String goodsAssortmentId) {
            this.goodsAssortmentId = goodsAssortmentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
