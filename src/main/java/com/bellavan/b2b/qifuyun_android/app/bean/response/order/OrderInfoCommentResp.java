/*
 * Models the order summary for a review awaiting a reply: order id, user name, invoice flag,
 * total, message and the ordered line items. Its nested OrderDetailsListBean declares the same
 * five string fields as the line item in OrderDetailsResponseBean but is a distinct type.
 * Instances of one therefore cannot be passed where the other is expected without copying field by
 * field. Every value is a String and starts as null.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.order;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 待回复评价的订单信息
 */
public class OrderInfoCommentResp extends BaseBean {

    /**
     * Null until setData runs; check it before reading orderId or the item list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderId;
        private String userName;
        /**
         * Invoice flag kept as a string; compare with equals on a constant, since == compares
         * references.
         */
        private String isOpenInvoice;
        /**
         * Total as text; parse with BigDecimal before arithmetic, and expect null if the setter
         * was never called.
         */
        private String totalPrice;
        private String msg;
        /**
         * getOrderDetailsList hands back this same list object, so callers that modify it modify
         * the bean.
         */
        private List<OrderDetailsListBean> orderDetailsList;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIsOpenInvoice() {
            return isOpenInvoice;
        }

        public void setIsOpenInvoice(String isOpenInvoice) {
            this.isOpenInvoice = isOpenInvoice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<OrderDetailsListBean> getOrderDetailsList() {
            return orderDetailsList;
        }

        public void setOrderDetailsList(List<OrderDetailsListBean> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
        }

        /**
         * Each item's price and quantity are strings: "20" and "2" must be parsed to produce a
         * line total of 40.
         */
        public static class OrderDetailsListBean {

            private String productMsg;
            private String productImg;
            private String productTypeName;
            private String productPrice;
            private String productQuantity;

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
        }
    }
}
