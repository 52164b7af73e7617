/*
 * Represents one entry of the return center list. Order, supplier and return-order fields sit flat
 * at the top level, followed by a list of order lines and a single return product line. It does
 * not extend BaseBean and has no status field of its own. Which group of fields is filled is not
 * checked here, so any field, including both nested ones, may be null.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods;

import java.util.List;

/**
 * 退货中心列表的一项(可退货订单或退货单)
 */
public class ReturnGoodsBean {

    /**
     * orderId and returnOrderId are both kept on the same entry; test which one is non-null rather
     * than assuming either is present.
     */
    private String orderId;
    /**
     * The flow state and the return order state are separate strings with no constants or parsing
     * here, so compare them as text, literal first.
     */
    private String flowState;
    /**
     * supplierId and subSupplierId are two distinct identifiers, and nothing in this class ties
     * one to the other.
     */
    private String supplierId;
    private String subSupplierId;
    private String supplierName;
    private String supplierCompanyName;
    private String returnOrderId;
    private String returnOrderState;
    private String returnOrderType;
    private String applyTime;
    private String applyTotalPrice;
    private String trackingNumber;
    private String logisticsCompany;
    /**
     * This is a list, so it can hold several lines, while returnOrderDetailDto holds only one
     * product line.
     */
    private List<OrderDetailsListBean> orderDetailsList;
    private ReturnOrderDetailDtoBean returnOrderDetailDto;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getFlowState() {
        return flowState;
    }

    public void setFlowState(String flowState) {
        this.flowState = flowState;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSubSupplierId() {
        return subSupplierId;
    }

    public void setSubSupplierId(String subSupplierId) {
        this.subSupplierId = subSupplierId;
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

    public String getReturnOrderId() {
        return returnOrderId;
    }

    public void setReturnOrderId(String returnOrderId) {
        this.returnOrderId = returnOrderId;
    }

    public String getReturnOrderState() {
        return returnOrderState;
    }

    public void setReturnOrderState(String returnOrderState) {
        this.returnOrderState = returnOrderState;
    }

    public String getReturnOrderType() {
        return returnOrderType;
    }

    public void setReturnOrderType(String returnOrderType) {
        this.returnOrderType = returnOrderType;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyTotalPrice() {
        return applyTotalPrice;
    }

    public void setApplyTotalPrice(String applyTotalPrice) {
        this.applyTotalPrice = applyTotalPrice;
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

    public List<OrderDetailsListBean> getOrderDetailsList() {
        return orderDetailsList;
    }

    public void setOrderDetailsList(List<OrderDetailsListBean> orderDetailsList) {
        this.orderDetailsList = orderDetailsList;
    }

    public ReturnOrderDetailDtoBean getReturnOrderDetailDto() {
        return returnOrderDetailDto;
    }

    public void setReturnOrderDetailDto(ReturnOrderDetailDtoBean returnOrderDetailDto) {
        this.returnOrderDetailDto = returnOrderDetailDto;
    }

    /**
     * Names its values productMsg, productImg and productQuantity, whereas
     * ReturnOrderDetailDtoBean uses productName, productImage and returnProductQuantity; code that
     * copies between them must map the names by hand.
     */
    public static class OrderDetailsListBean {

        /**
         * The line identifier; each line also has its own orderId field beside the entry's
         * orderId.
         */
        private String id;
        private String orderId;
        private String productMsg;
        private String productImg;
        /**
         * Price and quantity are text, so "10.00" and "3" must be parsed before they can be
         * multiplied to 30.00.
         */
        private String productPrice;
        private String productQuantity;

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

    /**
     * Has the same fields as the nested class of the same name in QueryReturnOrderProgressBean but
     * is a separate type, so one cannot be assigned to the other without copying each field.
     */
    public static class ReturnOrderDetailDtoBean {

        private String productName;
        private String productImage;
        private String productPrice;
        private String returnProductQuantity;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getReturnProductQuantity() {
            return returnProductQuantity;
        }

        public void setReturnProductQuantity(String returnProductQuantity) {
            this.returnProductQuantity = returnProductQuantity;
        }
    }
}
