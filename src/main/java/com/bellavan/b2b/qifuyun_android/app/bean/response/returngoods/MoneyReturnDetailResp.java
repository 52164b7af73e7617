/*
 * Holds one refund order's detail as a code, a message and a data object, standing apart from
 * BaseBean. The data object carries the refund order's id, state, channel, times and applied
 * amount. It also has the original order's id, time, type and pay type, the supplier's contact
 * details and one nested product line. Every value is a String, and unlike the after-sales beans,
 * none of these classes implement Serializable.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods;

/**
 * 退款单详情。这里的 code 为字符串("0" 表示成功)，所以不继承 BaseBean
 */
public class MoneyReturnDetailResp {

    /**
     * Read as text: "0".equals(code) is true only for "0", while null and any other string,
     * including "00", count as not successful.
     */
    private String code;
    private String message;
    /**
     * Null until set; check code first and then data before reading fields from it.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String returnOrderId;
        /**
         * An opaque string here; this class maps none of its values, so any label for a state
         * comes from the caller.
         */
        private String returnOrderState;
        private String returnOrderChannel;
        private String orderId;
        private String orderTime;
        /**
         * Carries the same "0" meaning as orderType in the after-sales list, under a different
         * field name, so mapping between them must rename it.
         */
        private String orderSourceType; //"0" 需求订单
        private String payType;
        private String title;
        /**
         * applyTime, refundTime and finishTime are text with no parsing here, and each is null
         * until set, so display code must handle a missing later step.
         */
        private String applyTime;
        /**
         * The applied refund amount as text; parse it before adding it or comparing it with
         * returnTotalPrice in the product line.
         */
        private String applyTotalPrice;
        private String refundTime;
        private String finishTime;
        private String supplierCompanyName;
        /**
         * Spelled supplierContractPerson here, unlike supplierContactPerson in the after-sales
         * list, so use this class's own getter when reading it.
         */
        private String supplierContractPerson;
        private String supplierTelephone;
        private String supplierAddress;
        /**
         * Holds one product line object, not a list, so a refund detail here can represent only
         * one product, unlike the after-sales order's orderDetailsList.
         */
        private ReturnOrderDetailDtoBean returnOrderDetailDto;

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

        public String getReturnOrderChannel() {
            return returnOrderChannel;
        }

        public void setReturnOrderChannel(String returnOrderChannel) {
            this.returnOrderChannel = returnOrderChannel;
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

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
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
         * The returned product line: its name, image, type, brand and unit price, with the
         * quantity being returned and that return's total.
         */
        public static class ReturnOrderDetailDtoBean {

            private String productName;
            /**
             * Called productImage here but productImg in the after-sales and cart beans, so code
             * shared between them must map the name.
             */
            private String productImage;
            private String productTypeName;
            private String brandName;
            /**
             * Unit price, return quantity and return total are all text; "8.00" and "2" match a
             * total of "16.00" only if the sender made them agree, as nothing here computes it.
             */
            private String productPrice;
            private String returnProductQuantity;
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
