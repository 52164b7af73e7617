/*
 * Holds the mall's hot-selling goods as listData rows of goodsId, goodsName, goodsPic, goodsPrice
 * and bargaining, all plain strings with no conversion or checks in this class.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.shop;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 快修商城热销商品
 */
public class QuickHotShopResp extends BaseBean {

    /**
     * Null until set; the getter hands back the same list object that was stored.
     */
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    public static class ListDataBean {

        private String goodsId;
        private String goodsName;
        private String goodsPic;
        /**
         * The price stays a string here, so any arithmetic or sorting needs a parse first.
         */
        private String goodsPrice;
        /**
         * Bargaining is text like the other fields; which values it may take is not checked in
         * this class.
         */
        private String bargaining;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getBargaining() {
            return bargaining;
        }

        public void setBargaining(String bargaining) {
            this.bargaining = bargaining;
        }
    }
}
