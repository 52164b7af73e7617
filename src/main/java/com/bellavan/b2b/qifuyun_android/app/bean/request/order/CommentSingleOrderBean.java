/*
 * Holds the request for buying one supplier's goods at once: a token and an OrderBean with
 * supplier, total, message, invoice and company details, pay type and product lines. Setters fill
 * each level, and getOrder and the total getter are the only reads. It lacks the cart's cartId and
 * productCount and the buy-again orderId, and its OrderBean has no user id or name field.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request.order;

import java.io.Serializable;
import java.util.List;

/**
 * 立即购买下单请求参数
 */
public class CommentSingleOrderBean implements Serializable {

    /**
     * Serializable with its nested classes, because the request travels to the pay page in a
     * Bundle before it is posted.
     */
    private String token;
    /**
     * Null until setOrder runs; getOrder hands back this same instance, so changes made through it
     * show up in the request.
     */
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
     * Every nested level must stay Serializable; a list given to setOrderDetailsList that is not
     * serializable makes serialization of the whole request fail.
     */
    public static class OrderBean implements Serializable {

        private String supplierId;
        private String supplierName;
        private String totalPrice;
        private String msg;
        private String isOpenInvoice; // 是否开发票 "1"/"0"
        private String invoiceHeader;
        private String companyName;
        private String companyAddress;
        private String telephone;
        private String payType; // 1 微信 2 支付宝 3 账期
        private List<OrderDetailsListBean> orderDetailsList;

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        /**
         * The total is stored as given and not summed from price times quantity over the lines;
         * e.g. lines at 19.9 × 2 and 5.0 × 1 need the caller to set "44.8".
         */
        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setIsOpenInvoice(String isOpenInvoice) {
            this.isOpenInvoice = isOpenInvoice;
        }

        public void setInvoiceHeader(String invoiceHeader) {
            this.invoiceHeader = invoiceHeader;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setOrderDetailsList(List<OrderDetailsListBean> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
        }

        /**
         * Unlike the cart and demand orders, price and quantity go out as numbers.
         */
        public static class OrderDetailsListBean implements Serializable {

            private String productId;
            private String productMsg;
            private String productType;
            private String productTypeName;
            private String oem;
            private String productImg;
            /**
             * A double price can carry binary rounding, so 19.9 is not held exactly, and an unset
             * price is 0.0 rather than absent.
             */
            private double productPrice;
            /**
             * An int quantity defaults to 0 when never set; nothing here rejects 0 or a negative
             * count.
             */
            private int productQuantity;

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductMsg(String productMsg) {
                this.productMsg = productMsg;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public void setProductTypeName(String productTypeName) {
                this.productTypeName = productTypeName;
            }

            public void setOem(String oem) {
                this.oem = oem;
            }

            public void setProductImg(String productImg) {
                this.productImg = productImg;
            }

            public void setProductPrice(double productPrice) {
                this.productPrice = productPrice;
            }

            public void setProductQuantity(int productQuantity) {
                this.productQuantity = productQuantity;
            }
        }
    }
}
