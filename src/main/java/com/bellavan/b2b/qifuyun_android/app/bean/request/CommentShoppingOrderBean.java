/*
 * Holds the cart checkout request: a token and a list of per-supplier OrderListBean, each with its
 * own cart id, user, counts, total, invoice and company fields, pay type and product lines.
 * Setters attach each level, and getOrderList together with each order's total getter are the only
 * reads, which lets a caller show every supplier's total. Each level implements Serializable, so
 * the lists set on it must be serializable implementations such as ArrayList.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车下单请求参数：每个供应商一个订单
 */

public class CommentShoppingOrderBean implements Serializable {

    private String token;
    /**
     * Nothing here requires the list to be non-null or non-empty; a null or empty list is kept as
     * given.
     */
    private List<OrderListBean> orderList;

    public void setToken(String token) {
        this.token = token;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * One supplier's share of the cart. productCount and totalPrice are stored as given and never
     * computed from orderDetailsList, so the caller must keep them in line with the product lines.
     */
    public static class OrderListBean implements Serializable {

        private String cartId;
        private String userId;
        private String userName;
        private String supplierId;
        private String supplierName;
        private String productCount;
        private String totalPrice;
        private String isOpenInvoice; // 是否开发票 "1"/"0"
        private String msg;
        private String invoiceHeader;
        private String companyName;
        private String companyAddress;
        private String telephone;
        private String payType; // 1 微信 2 支付宝 3 账期
        private List<OrderDetailsListBean> orderDetailsList;

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setProductCount(String productCount) {
            this.productCount = productCount;
        }

        /**
         * Returns the stored string as is; with several suppliers each order keeps its own total,
         * e.g. "100.00" for one and "50.00" for another, and nothing here adds them up.
         */
        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setIsOpenInvoice(String isOpenInvoice) {
            this.isOpenInvoice = isOpenInvoice;
        }

        public void setMsg(String msg) {
            this.msg = msg;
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
         * A cart line carries itemId next to productId, plus image, message, price, quantity, type
         * and type name, all strings and none checked here.
         */
        public static class OrderDetailsListBean implements Serializable {

            private String itemId;
            private String productId;
            private String productImg;
            private String productMsg;
            private String productPrice;
            private String productQuantity;
            private String productType;
            private String productTypeName;

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductImg(String productImg) {
                this.productImg = productImg;
            }

            public void setProductMsg(String productMsg) {
                this.productMsg = productMsg;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public void setProductQuantity(String productQuantity) {
                this.productQuantity = productQuantity;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public void setProductTypeName(String productTypeName) {
                this.productTypeName = productTypeName;
            }
        }
    }
}
