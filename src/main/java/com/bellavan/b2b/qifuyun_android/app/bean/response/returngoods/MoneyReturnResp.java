/*
 * Holds a refund list reply as a tree of mutable beans: an outer object with a code and a list of
 * rows, each row carrying refund and return-order identifiers, times, a title and an amount as
 * text, plus one nested product summary. There is no logic beyond getters and setters, so every
 * field is null until set and then holds exactly what the setter last stored.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods;

import java.util.List;

/**
 * 退款单列表。这里的 code 为字符串("0" 表示成功)，所以不继承 BaseBean
 */
public class MoneyReturnResp {

    /**
     * Compare with the literal first, as "0".equals(getCode()), so a null code gives false instead
     * of a NullPointerException.
     */
    private String code;
    /**
     * The setter keeps the caller's list reference and the getter returns that same reference, so
     * adding to or clearing the returned list changes this bean; it is null, not empty, until set.
     */
    private List<ListDataBean> listData;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One refund row: refundId and returnOrderId are both kept, so a row can be matched to either
     * record.
     */
    public static class ListDataBean {

        private String refundId;
        private String refundTime;
        private String returnOrderId;
        private String orderSourceType;
        private String title;
        private String payType;
        /**
         * The amount is text, such as "12.50"; parse it, for example with new BigDecimal, before
         * any arithmetic, and check for null first.
         */
        private String applyTotalPrice;
        /**
         * A single object, not a list, so each refund row holds one product summary.
         */
        private ReturnOrderDetailDtoBean returnOrderDetailDto;

        public String getRefundId() {
            return refundId;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public String getReturnOrderId() {
            return returnOrderId;
        }

        public void setReturnOrderId(String returnOrderId) {
            this.returnOrderId = returnOrderId;
        }

        public String getOrderSourceType() {
            return orderSourceType;
        }

        public void setOrderSourceType(String orderSourceType) {
            this.orderSourceType = orderSourceType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getApplyTotalPrice() {
            return applyTotalPrice;
        }

        public void setApplyTotalPrice(String applyTotalPrice) {
            this.applyTotalPrice = applyTotalPrice;
        }

        public ReturnOrderDetailDtoBean getReturnOrderDetailDto() {
            return returnOrderDetailDto;
        }

        public void setReturnOrderDetailDto(ReturnOrderDetailDtoBean returnOrderDetailDto) {
            this.returnOrderDetailDto = returnOrderDetailDto;
        }

        /**
         * Shares its simple name with nested classes in the other return-goods beans but is its
         * own type with its own fields (productTypeName here, no price), so it cannot be passed
         * where those are expected.
         */
        public static class ReturnOrderDetailDtoBean {

            private String productName;
            private String productImage;
            private String productTypeName;
            /**
             * The quantity is text, such as "3"; Integer.parseInt throws on null or non-digit
             * input, so check it before converting.
             */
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

            public String getProductTypeName() {
                return productTypeName;
            }

            public void setProductTypeName(String productTypeName) {
                this.productTypeName = productTypeName;
            }

            public String getReturnProductQuantity() {
                return returnProductQuantity;
            }

            public void setReturnProductQuantity(String returnProductQuantity) {
                this.returnProductQuantity = returnProductQuantity;
            }
        }
    }
}
