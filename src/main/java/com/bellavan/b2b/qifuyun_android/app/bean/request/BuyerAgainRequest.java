/*
 * Builds the request body for buying an earlier order again: a token plus one OrderBean holding
 * the supplier, company contact, invoice flag, pay type, total and product lines. Callers fill the
 * nested beans through setters and attach them with setOrder and setOrderDetailsList, while
 * getOrder and the total's getter are the only reads. Every level implements Serializable, so the
 * List passed to setOrderDetailsList must be a serializable implementation such as ArrayList, or
 * serializing the whole request fails.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

import java.io.Serializable;
import java.util.List;

/**
 * 再次购买下单请求参数
 */

public class BuyerAgainRequest implements Serializable {

    /**
     * Serializable with its nested classes, because the request travels to the pay page in a
     * Bundle before it is posted.
     */
    private String token;
    private OrderBean order;

    public void setToken(String token) {
        this.token = token;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * One order under one supplier; it carries an orderId, which the single-buy and cart orders do
     * not have.
     */
    public static class OrderBean implements Serializable {

        private String orderId;
        private String supplierId;
        private String supplierName;
        private String companyName;
        private String telephone;
        private String companyAddress;
        private String msg;
        private String isOpenInvoice; // 是否开发票 "1"/"0"
        private String totalPrice;
        private String payType; // 1 微信 2 支付宝 3 账期
        private List<OrderDetailsListBean> orderDetailsList;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setIsOpenInvoice(String isOpenInvoice) {
            this.isOpenInvoice = isOpenInvoice;
        }

        /**
         * The total is a String stored exactly as set, so a caller needing the amount must parse
         * it, and a null or non-numeric value passes through unchecked.
         */
        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setOrderDetailsList(List<OrderDetailsListBean> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
        }

        /**
         * Each product line carries only an id, productId and quantity, all strings; unlike the
         * demand and cart order lines, no price, name or type is sent per line.
         */
        public static class OrderDetailsListBean implements Serializable {

            private String id;
            private String productId;
            private String productQuantity;

            public void setId(String id) {
                this.id = id;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductQuantity(String productQuantity) {
                this.productQuantity = productQuantity;
            }
        }
    }
}
