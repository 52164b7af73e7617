/*
 * Holds the shopping cart reply as a list of cart items. Each item has product text fields, a
 * status string, its pictures and a selection flag. Quantity, price and stock are strings, so
 * totals need parsing. The mSelect flag is a public field with no accessors and is client-side
 * state alongside the reply's data.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.product;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 购物车商品列表
 */
public class ShoppingCartListEntity extends BaseBean {

    /**
     * Null until set; an unset list and an empty cart are different states, and both need handling
     * before iteration.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String productId;
        private String productName;
        private String productImg;
        private String productTypeName;
        /**
         * Price and quantity are both text; an item subtotal such as 12.50 × 3 = 37.50 exists only
         * after both are parsed.
         */
        private String productPrice;
        private String productQuantity;
        private String brandName;
        /**
         * Stock is text too; comparing it with productQuantity as strings would rank "9" above
         * "10", so parse both first.
         */
        private String goodsStock;
        /**
         * Checked as text; null or any value other than "1" and "3" matches neither state under an
         * equals check.
         */
        private String status; //"1" 已下架 "3" 已售罄
        /**
         * Several picture records per item, kept apart from the single productImg string above.
         */
        private List<GoodsPicturesBean> goodsPictures;
        /**
         * A public boolean with no getter or setter, false for every new item, so nothing is
         * selected until client code sets it.
         */
        public boolean mSelect; //是否选中，客户端使用

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getProductQuantity() {
            return productQuantity;
        }

        public void setProductQuantity(String productQuantity) {
            this.productQuantity = productQuantity;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getGoodsStock() {
            return goodsStock;
        }

        public void setGoodsStock(String goodsStock) {
            this.goodsStock = goodsStock;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<GoodsPicturesBean> getGoodsPictures() {
            return goodsPictures;
        }

        public void setGoodsPictures(List<GoodsPicturesBean> goodsPictures) {
            this.goodsPictures = goodsPictures;
        }

        public static class GoodsPicturesBean {

            private String picName;
            private String picUrl;

            public String getPicName() {
                return picName;
            }

            public void setPicName(String picName) {
                this.picName = picName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }
        }
    }
}
