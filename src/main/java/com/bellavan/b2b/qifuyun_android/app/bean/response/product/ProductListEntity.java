/*
 * Holds goods search results as a list of entries. Each entry has an id, name, OEM code, stock,
 * sales, bargaining flag, price and picture name, all as strings.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.product;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 商品搜索结果
 */
public class ProductListEntity extends BaseBean {

    /**
     * Null until setGoodsList runs; getGoodsList returns this same list, not a copy.
     */
    private List<GoodsListBean> goodsList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public static class GoodsListBean {

        private String goodsId;
        private String goodsName;
        private String oem;
        /**
         * Stock and sales are numeric text; Integer.parseInt("15") gives 15, but a null or decimal
         * value throws, so guard before parsing.
         */
        private String goodsStock;
        private String sales;
        /**
         * Test with "1".equals(bargaining), which gives false for null; bargaining.equals("1")
         * would throw NullPointerException instead.
         */
        private String bargaining; //"1" 议价(询价)
        /**
         * When bargaining is "1" the price string still holds whatever was set; nothing here
         * clears or hides it.
         */
        private String goodsPrice;
        private String picname;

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

        public String getOem() {
            return oem;
        }

        public void setOem(String oem) {
            this.oem = oem;
        }

        public String getGoodsStock() {
            return goodsStock;
        }

        public void setGoodsStock(String goodsStock) {
            this.goodsStock = goodsStock;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getBargaining() {
            return bargaining;
        }

        public void setBargaining(String bargaining) {
            this.bargaining = bargaining;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getPicname() {
            return picname;
        }

        public void setPicname(String picname) {
            this.picname = picname;
        }
    }
}
