/*
 * Holds the list of orders open for after-sales requests, each with order and supplier details and
 * its ordered product lines. An order entry and its product lines both implement Serializable, and
 * orderDetailsList is declared as ArrayList. That lets a whole entry, products included, be
 * serialized in one piece. Every value, including prices, quantities and times, is a string.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 可申请售后的订单列表
 */
public class AfterSalesResp extends BaseBean {

    /**
     * Null until set; check it and its size before reading an entry.
     */
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * Serializable: the after-sales detail screen gets it through a Bundle.
     */
    public static class ListDataBean implements Serializable {

        private String orderId;
        /**
         * Compared as text; null or any value other than "0" reads as not that order kind under an
         * equals check.
         */
        private String orderType; //"0" 需求订单
        /**
         * Order and receive times are kept as text, and this class does no date parsing, so
         * sorting by them as strings works only if the format is fixed-width.
         */
        private String orderTime;
        private String receiveTime;
        private String payType;
        private String title;
        private String supplierCompanyName;
        /**
         * Here the contact field is spelled supplierContactPerson, while the refund detail class
         * names its counterpart supplierContractPerson, so copying between the two must go field
         * by field.
         */
        private String supplierContactPerson;
        private String supplierTelephone;
        private String supplierAddress;
        /**
         * Declared as ArrayList, which is Serializable, so the entry stays serializable whichever
         * list is set; a plain List type would give no such guarantee.
         */
        private ArrayList<OrderDetailsListBean> orderDetailsList;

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

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSupplierCompanyName() {
            return supplierCompanyName;
        }

        public void setSupplierCompanyName(String supplierCompanyName) {
            this.supplierCompanyName = supplierCompanyName;
        }

        public String getSupplierContactPerson() {
            return supplierContactPerson;
        }

        public void setSupplierContactPerson(String supplierContactPerson) {
            this.supplierContactPerson = supplierContactPerson;
        }

        public String getSupplierTelephone() {
            return supplierTelephone;
        }

        public void setSupplierTelephone(String supplierTelephone) {
            this.supplierTelephone = supplierTelephone;
        }

        public String getSupplierAddress() {
            return supplierAddress;
        }

        public void setSupplierAddress(String supplierAddress) {
            this.supplierAddress = supplierAddress;
        }

        public ArrayList<OrderDetailsListBean> getOrderDetailsList() {
            return orderDetailsList;
        }

        public void setOrderDetailsList(ArrayList<OrderDetailsListBean> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
        }

        /**
         * Must stay Serializable, since serializing ListDataBean walks this list and would throw
         * NotSerializableException on a non-serializable element.
         */
        public static class OrderDetailsListBean implements Serializable {

            /**
             * A line-level id, separate from the enclosing entry's orderId.
             */
            private String id;
            private String productMsg;
            private String productImg;
            private String productTypeName;
            private String brandName;
            /**
             * Unit price, quantity and line total are each text; 8.00 × 5 matches a total of
             * "40.00" only if the sender made them agree, since nothing here recomputes
             * productTotalPrice.
             */
            private String productPrice;
            private String productQuantity;
            private String productTotalPrice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getProductTypeName() {
                return productTypeName;
            }

            public void setProductTypeName(String productTypeName) {
                this.productTypeName = productTypeName;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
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

            public String getProductTotalPrice() {
                return productTotalPrice;
            }

            public void setProductTotalPrice(String productTotalPrice) {
                this.productTotalPrice = productTotalPrice;
            }
        }
    }
}
