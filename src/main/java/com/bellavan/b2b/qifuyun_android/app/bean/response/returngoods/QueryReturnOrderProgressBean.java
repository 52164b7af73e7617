/*
 * Holds the reply for one return order's detail and progress. It has a single data object with the
 * milestone times, reasons, pictures, the two company names, logistics details, dispute and stop
 * outcomes, one product line and a list of trace steps. Each milestone time is its own string
 * field, and the trace list pairs a flag with a request time. Progress can therefore be read
 * either from the fixed timestamps or from the trace entries. Nothing is parsed, checked or sorted
 * here; every value is returned as stored.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 退货单详情及进度
 */
public class QueryReturnOrderProgressBean extends BaseBean {

    /**
     * Null until set; check it before reaching into nested fields, because
     * getData().getApplyTime() on a reply without data throws a NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * No field here says which milestones have been reached, so a caller has to test each time
         * field for null on its own.
         */
        private String applyTime;
        private String checkTime;
        private String sendTime;
        private String receiveTime;
        /**
         * rejectTime and rejectReason are separate fields, and no link between them is enforced,
         * so either can be set without the other.
         */
        private String rejectTime;
        private String rejectReason;
        /**
         * A field with the same name appears on each refund row in MoneyReturnResp.
         */
        private String refundId;
        private String returnReason;
        private String returnDescription;
        /**
         * For example, "a.jpg,b.jpg".split(",") gives two names; a null value must be handled
         * before splitting.
         */
        private String upPicture; //图片以 "," 分隔
        private String userCompanyName;
        private String supplierCompanyName;
        /**
         * The tracking number, logistics company and its telephone are kept exactly as received,
         * with no format check.
         */
        private String trackingNumber;
        private String logisticsCompany;
        private String logisticsCompanyTel;
        private String returnAddress;
        /**
         * disputeResult, stopReason and refundOperationReason are free text with no status field
         * beside them here, so each one has to be checked for null separately.
         */
        private String disputeResult;
        private String stopReason;
        private String refundOperationReason;
        private ReturnOrderDetailDtoBean returnOrderDetailDto;
        /**
         * The entries keep whatever order the list has, and nothing here sorts them by
         * requestTime. Comparing the time strings as text puts them in time order only if they all
         * use one fixed-width format.
         */
        private List<ReturnOrderTraceDtoListBean> returnOrderTraceDtoList;

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getRejectTime() {
            return rejectTime;
        }

        public void setRejectTime(String rejectTime) {
            this.rejectTime = rejectTime;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public String getRefundId() {
            return refundId;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }

        public String getReturnReason() {
            return returnReason;
        }

        public void setReturnReason(String returnReason) {
            this.returnReason = returnReason;
        }

        public String getReturnDescription() {
            return returnDescription;
        }

        public void setReturnDescription(String returnDescription) {
            this.returnDescription = returnDescription;
        }

        public String getUpPicture() {
            return upPicture;
        }

        public void setUpPicture(String upPicture) {
            this.upPicture = upPicture;
        }

        public String getUserCompanyName() {
            return userCompanyName;
        }

        public void setUserCompanyName(String userCompanyName) {
            this.userCompanyName = userCompanyName;
        }

        public String getSupplierCompanyName() {
            return supplierCompanyName;
        }

        public void setSupplierCompanyName(String supplierCompanyName) {
            this.supplierCompanyName = supplierCompanyName;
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

        public String getLogisticsCompanyTel() {
            return logisticsCompanyTel;
        }

        public void setLogisticsCompanyTel(String logisticsCompanyTel) {
            this.logisticsCompanyTel = logisticsCompanyTel;
        }

        public String getReturnAddress() {
            return returnAddress;
        }

        public void setReturnAddress(String returnAddress) {
            this.returnAddress = returnAddress;
        }

        public String getDisputeResult() {
            return disputeResult;
        }

        public void setDisputeResult(String disputeResult) {
            this.disputeResult = disputeResult;
        }

        public String getStopReason() {
            return stopReason;
        }

        public void setStopReason(String stopReason) {
            this.stopReason = stopReason;
        }

        public String getRefundOperationReason() {
            return refundOperationReason;
        }

        public void setRefundOperationReason(String refundOperationReason) {
            this.refundOperationReason = refundOperationReason;
        }

        public ReturnOrderDetailDtoBean getReturnOrderDetailDto() {
            return returnOrderDetailDto;
        }

        public void setReturnOrderDetailDto(ReturnOrderDetailDtoBean returnOrderDetailDto) {
            this.returnOrderDetailDto = returnOrderDetailDto;
        }

        public List<ReturnOrderTraceDtoListBean> getReturnOrderTraceDtoList() {
            return returnOrderTraceDtoList;
        }

        public void setReturnOrderTraceDtoList(List<ReturnOrderTraceDtoListBean> returnOrderTraceDtoList) {
            this.returnOrderTraceDtoList = returnOrderTraceDtoList;
        }

        /**
         * Has no productTypeName, unlike the same-named class in the refund list reply. It is also
         * separate from ReturnGoodsBean's nested class, even though both have identical fields.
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

        /**
         * One trace step, made of a flag string and its request time; both are stored as text.
         */
        public static class ReturnOrderTraceDtoListBean {

            /**
             * Compare it against a literal with the literal first, so a null flag does not throw.
             */
            private String flag;
            private String requestTime;

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getRequestTime() {
                return requestTime;
            }

            public void setRequestTime(String requestTime) {
                this.requestTime = requestTime;
            }
        }
    }
}
