/*
 * Holds the order request built from a quote: an OrderBean with quotation and response ids,
 * supplier, user, invoice and company details, pay type and product lines, plus an attached
 * DemandOrderRequest. Both top-level fields have a getter and a setter, so a caller can swap or
 * clear either before the object is sent. Unlike the cart, single-buy and buy-again requests, it
 * has no token field. Every level implements Serializable, and a non-null DemandOrderRequest must
 * be serializable too, or Java serialization of this object throws NotSerializableException.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

import com.bellavan.b2b.qifuyun_android.app.bean.request.order.DemandOrderRequest;

import java.io.Serializable;
import java.util.List;

/**
 * 需求订单下单请求参数
 */

public class CommentDemandOrderBean implements Serializable {

    /**
     * demandOrderRequest rides along to the pay page and is cleared before the order is posted;
     * it is sent on its own once the order id is known.
     */
    private DemandOrderRequest demandOrderRequest;
    /**
     * The order itself; it stays null until setOrder is called, and getOrder returns this same
     * instance, so changes made through it show up in the request.
     */
    private OrderBean order;

    public DemandOrderRequest getDemandOrderRequest() {
        return demandOrderRequest;
    }

    public void setDemandOrderRequest(DemandOrderRequest demandOrderRequest) {
        this.demandOrderRequest = demandOrderRequest;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Points at a quote through quotationId and responseId rather than a cart id or an earlier
     * order id, and also carries userId and userName, which the buy-again and single-buy orders
     * lack.
     */
    public static class OrderBean implements Serializable {

        private String quotationId; // 询价单Id
        private String responseId; // 响应Id
        private String supplierId;
        private String supplierName;
        private String isOpenInvoice; // 是否开发票 "1"/"0"
        private String userId;
        private String userName;
        private String totalPrice;
        private String msg;
        private String invoiceHeader;
        private String companyName;
        private String companyAddress;
        private String telephone;
        private String payType; // 1 微信 2 支付宝 3 账期
        private List<OrderDetailsListBean> orderDetailsList;

        public void setQuotationId(String quotationId) {
            this.quotationId = quotationId;
        }

        public void setResponseId(String responseId) {
            this.responseId = responseId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setIsOpenInvoice(String isOpenInvoice) {
            this.isOpenInvoice = isOpenInvoice;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * The only getter in OrderBean, so the total is the one value a caller can read back; it
         * is stored as given and never summed from the lines.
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
         * A product line describes the quoted part itself: message, type and type name, price,
         * quantity, oem, brand and remark. All of these are strings, so any formatting or range
         * check on price and quantity is left to the caller.
         */
        public static class OrderDetailsListBean implements Serializable {

            private String productId;
            private String productMsg;
            private String productType;
            private String productTypeName;
            /**
             * Price and quantity are strings here, while the single-buy lines send a double and an
             * int; the value goes out as typed, so a price set as "12.50" stays "12.50" and is
             * never normalised to 12.5.
             */
            private String productPrice;
            private String productQuantity;
            private String oem;
            private String brandName;
            private String remark;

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

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public void setProductQuantity(String productQuantity) {
                this.productQuantity = productQuantity;
            }

            public void setOem(String oem) {
                this.oem = oem;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
