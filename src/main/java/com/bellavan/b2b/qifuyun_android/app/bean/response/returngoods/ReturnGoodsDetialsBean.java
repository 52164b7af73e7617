/*
 * Holds the reply carrying one order line for a return application. It is a BaseBean subclass with
 * a single data object of product, order and brand fields, all stored as strings and returned
 * exactly as stored.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 申请退货的订单商品明细
 */
public class ReturnGoodsDetialsBean extends BaseBean {

    /**
     * Null until set, so check it before reading any line field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id, orderId and productId are three different identifiers held side by side, and they
         * are not interchangeable.
         */
        private String id; //订单明细id
        private String orderId;
        private String productId;
        private String productMsg;
        private String productImg;
        private String productType;
        private String productPrice;
        /**
         * Quantity and price are text; parse them, for example "3" with Integer.parseInt, before
         * any arithmetic, and handle null first.
         */
        private String productQuantity;
        /**
         * oem and brandId are stored as received; no lookup or validation happens here.
         */
        private String oem;
        private String brandId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductMsg() {
            return productMsg;
        }

        public void setProductMsg(String productMsg) {
            this.productMsg = productMsg;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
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

        public String getOem() {
            return oem;
        }

        public void setOem(String oem) {
            this.oem = oem;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }
    }
}
