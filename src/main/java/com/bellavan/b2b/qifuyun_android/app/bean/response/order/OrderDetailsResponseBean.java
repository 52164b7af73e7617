/*
 * Models the order-detail response as one DataBean with the order, buyer, supplier, payment,
 * logistics and review fields, plus a list of line items. Every value is a String, including
 * prices, quantities, times and status codes, so callers must parse before any arithmetic or
 * comparison. Every field starts as null and is filled only through its setter. Nothing here
 * validates or converts values.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.order;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsResponseBean extends BaseBean {

    /**
     * Null until setData is called, so readers of getData must handle a response that carried no
     * order.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean; fields from a previous one are not merged.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 状态类字段为字符串编码
     */
    public static class DataBean {

        /**
         * Kept as text, so the id passes through exactly as set, leading zeros included.
         */
        private String orderId;
        private String orderType;
        /**
         * orderState and flowState are separate codes; match them with equals on the string, since
         * == compares references and can fail for equal text.
         */
        private String orderState;
        private String flowState;
        /**
         * Order, payment, shuttle-bus and rejection times are plain strings with no format
         * enforced here, so sorting or date math needs explicit parsing first.
         */
        private String orderTime;
        private String payTime;
        private String payType;
        /**
         * userId and supplierId identify the two sides of the order; each sits beside display
         * names, but no check keeps ids and names consistent.
         */
        private String userId;
        private String userName;
        private String companyName;
        private String companyAddress;
        private String telephone;
        private String userCompanyName;
        private String supplierId;
        private String supplierName;
        private String supplierCompanyName;
        private String quotationId;
        /**
         * The is* fields are flags held as strings; null means the setter never ran and should not
         * be read as either yes or no.
         */
        private String isReturn;
        private String isOpenInvoice;
        private String isBuyerEvaluation;
        private String isSellerEvaluation;
        /**
         * Parse before doing sums, for example with new BigDecimal(totalPrice); a null value
         * throws NullPointerException and non-numeric text throws NumberFormatException.
         */
        private String totalPrice;
        private String msg;
        /**
         * Tracking number and logistics company and phone are stored as given and remain null
         * unless their setters run.
         */
        private String trackingNumber;
        private String logisticsCompany;
        private String logisticsTel;
        private String shuttleBusTime;
        private String rejectTime;
        /**
         * Line items of the order, each an OrderDetailsListBean; null until set, and possibly
         * empty.
         */
        private List<OrderDetailsListBean> orderDetailsList;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getFlowState() {
            return flowState;
        }

        public void setFlowState(String flowState) {
            this.flowState = flowState;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getUserCompanyName() {
            return userCompanyName;
        }

        public void setUserCompanyName(String userCompanyName) {
            this.userCompanyName = userCompanyName;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getSupplierCompanyName() {
            return supplierCompanyName;
        }

        public void setSupplierCompanyName(String supplierCompanyName) {
            this.supplierCompanyName = supplierCompanyName;
        }

        public String getQuotationId() {
            return quotationId;
        }

        public void setQuotationId(String quotationId) {
            this.quotationId = quotationId;
        }

        public String getIsReturn() {
            return isReturn;
        }

        public void setIsReturn(String isReturn) {
            this.isReturn = isReturn;
        }

        public String getIsOpenInvoice() {
            return isOpenInvoice;
        }

        public void setIsOpenInvoice(String isOpenInvoice) {
            this.isOpenInvoice = isOpenInvoice;
        }

        public String getIsBuyerEvaluation() {
            return isBuyerEvaluation;
        }

        public void setIsBuyerEvaluation(String isBuyerEvaluation) {
            this.isBuyerEvaluation = isBuyerEvaluation;
        }

        public String getIsSellerEvaluation() {
            return isSellerEvaluation;
        }

        public void setIsSellerEvaluation(String isSellerEvaluation) {
            this.isSellerEvaluation = isSellerEvaluation;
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

        public String getTrackingNumber() {
            return trackingNumber;
        }

        public void setTrackingNumber(String trackingNumber) {
            this.trackingNumber = trackingNumber;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }

        public String getLogisticsTel() {
            return logisticsTel;
        }

        public void setLogisticsTel(String logisticsTel) {
            this.logisticsTel = logisticsTel;
        }

        public String getShuttleBusTime() {
            return shuttleBusTime;
        }

        public void setShuttleBusTime(String shuttleBusTime) {
            this.shuttleBusTime = shuttleBusTime;
        }

        public String getRejectTime() {
            return rejectTime;
        }

        public void setRejectTime(String rejectTime) {
            this.rejectTime = rejectTime;
        }

        /**
         * Returns the stored list itself, not a copy, so edits made by a caller change this bean's
         * contents.
         */
        public List<OrderDetailsListBean> getOrderDetailsList() {
            return orderDetailsList;
        }

        /**
         * Stores the reference passed in; later changes the caller makes through its own handle
         * show up here.
         */
        public void setOrderDetailsList(List<OrderDetailsListBean> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
        }

        /**
         * One ordered product line. Price and quantity are separate strings, so a line total needs
         * both parsed: price "12.50" with quantity "3" gives 37.50.
         */
        public static class OrderDetailsListBean {

            private String productMsg;
            private String productImg;
            private String productTypeName;
            /**
             * Parse in decimal form such as BigDecimal, since binary floating point turns 0.1 +
             * 0.2 into 0.30000000000000004.
             */
            private String productPrice;
            /**
             * Integer.parseInt("3") yields 3, while a decimal such as "1.5" throws
             * NumberFormatException.
             */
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
