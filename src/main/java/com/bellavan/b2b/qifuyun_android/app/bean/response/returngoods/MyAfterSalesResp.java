/*
 * Holds the after-sales return-order list reply: it extends BaseBean and adds a list of entries.
 * Each entry has order and return identifiers, times, an amount, a reject reason, supplier contact
 * details and one nested product line. The entry and its product line implement Serializable so
 * one entry can be written on its own, while the outer reply object does not. Every value is a
 * string and starts as null.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的售后(退货单)列表
 */
public class MyAfterSalesResp extends BaseBean {

    /**
     * The same reference is stored and returned, and it is null until set; callers that append to
     * the returned list change this object.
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

        private String returnOrderId;
        private String orderId;
        private String orderTime;
        /**
         * Test with "0".equals(getOrderSourceType()) so that a null value takes the other branch
         * instead of throwing.
         */
        private String orderSourceType; //"0" 需求订单
        private String applyTime;
        private String applyTotalPrice;
        private String rejectReason;
        private String title;
        /**
         * The four supplier fields are ordinary members, so they are written into the serialized
         * form of each entry, and whatever rebuilds an entry from a Bundle gets them as well.
         */
        private String supplierCompanyName;
        private String supplierContractPerson;
        private String supplierTelephone;
        private String supplierAddress;
        /**
         * This field's type must stay Serializable: default Java serialization writes every
         * non-transient field, and a value that is not serializable here would make writing the
         * entry throw NotSerializableException.
         */
        private ReturnOrderDetailDtoBean returnOrderDetailDto;

        public String getReturnOrderId() {
            return returnOrderId;
        }

        public void setReturnOrderId(String returnOrderId) {
            this.returnOrderId = returnOrderId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderSourceType() {
            return orderSourceType;
        }

        public void setOrderSourceType(String orderSourceType) {
            this.orderSourceType = orderSourceType;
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

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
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

        public String getSupplierContractPerson() {
            return supplierContractPerson;
        }

        public void setSupplierContractPerson(String supplierContractPerson) {
            this.supplierContractPerson = supplierContractPerson;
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

        public ReturnOrderDetailDtoBean getReturnOrderDetailDto() {
            return returnOrderDetailDto;
        }

        public void setReturnOrderDetailDto(ReturnOrderDetailDtoBean returnOrderDetailDto) {
            this.returnOrderDetailDto = returnOrderDetailDto;
        }

        /**
         * Unlike the same-named nested classes elsewhere, this one also carries productPrice and
         * returnTotalPrice, and it is a separate type. No serialVersionUID is declared, so the JVM
         * derives one from the class structure. Adding or removing a field changes that value, and
         * a stream written before the change then fails to read with InvalidClassException.
         */
        public static class ReturnOrderDetailDtoBean implements Serializable {

            private String productName;
            private String productImage;
            private String productTypeName;
            private String productPrice;
            private String returnProductQuantity;
            /**
             * The amount is stored as text exactly as received; this class does no arithmetic, so
             * a caller that needs a number must parse it and handle null.
             */
            private String returnTotalPrice;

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

            public String getReturnProductQuantity() {
                return returnProductQuantity;
            }

            public void setReturnProductQuantity(String returnProductQuantity) {
                this.returnProductQuantity = returnProductQuantity;
            }

            public String getReturnTotalPrice() {
                return returnTotalPrice;
            }

            public void setReturnTotalPrice(String returnTotalPrice) {
                this.returnTotalPrice = returnTotalPrice;
            }
        }
    }
}
