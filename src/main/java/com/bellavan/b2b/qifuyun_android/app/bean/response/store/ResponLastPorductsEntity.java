/*
 * Holds a store's goods as listData rows of id, name, oem, price, stock and sales, all kept as
 * strings. The row has the same fields as HotGoodsBean in ResponStoreDetailEntity except the
 * picture list, but the two are separate types and cannot be assigned to each other.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.store;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 店铺商品
 */
public class ResponLastPorductsEntity extends BaseBean {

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

        private String goodsId;
        private String goodsName;
        private String oem;
        private String goodsPrice;
        /**
         * Stock and sales are text, so parse them before any arithmetic; "10" + "2" as strings
         * gives "102", not 12.
         */
        private String goodsStock;
        private String sales;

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

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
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
    }
}
