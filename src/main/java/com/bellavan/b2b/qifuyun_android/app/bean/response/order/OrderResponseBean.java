/*
 * Order list response with public fields and no accessors. It holds paging values and a listData
 * of ListDataBean orders. Each order carries buyer, supplier, sub-account, payment, shipping,
 * evaluation and cancel fields, plus an orderDetailsList of product lines. Callers read and write
 * the fields directly. The outer class and both nested classes declare Serializable, and
 * serializing through the lists also requires the list instances and their elements to be
 * serializable.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.order;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderResponseBean extends BaseBean implements Serializable {
    public String token;
    /**
     * All paging values are Strings, and none is derived from another here. For example, totalPage
     * is not computed from total and pageSize, so each must be set or parsed independently.
     */
    public String page;
    public String total;
    public String html;
    public String pageSize;
    public String totalPage;
    /**
     * A public, mutable List that any code can replace or change; it is null until assigned.
     */
    public List<ListDataBean> listData;

    /**
     * One order row. totalPrice and productCount are Strings and are not recomputed from
     * orderDetailsList.
     */
    public static class ListDataBean implements Serializable {
        public String orderId;
        public String orderState;
        public String orderTime;
        public String orderType;
        public String orderPayFlowId;
        public String payTime;
        public String payType;
        public String createTime;
        public String createUser;
        public String updateTime;
        public String updateUser;
        public String finishTime;
        public String yn;
        public String userId;
        public String userName;
        public String userTelephone;
        public String quotationId;
        public String responseId;
        public String supplierId;
        public String supplierName;
        public String supplierTelephone;
        public String userCompanyName;
        public String subUserId;
        public String subUserName;
        public String subUserTelephone;
        public String subUserContractPerson;
        public String subContactPerson;
        public String subSupplierId;
        public String subSupplierName;
        public String subSupplierTelephone;
        public String operationState;
        public String operationPort;
        public String productCount;
        public String totalPrice;
        public String isBuyerEvaluation;
        public String isSellerEvaluation;
        public String buyerEvaluationTime;
        public String sellerEvaluationTime;
        public String isSend;
        public String sendTime;
        public String serviceState;
        public String isReceive;
        public String arriveTime;
        public String receiveTime;
        public String isPay;
        public String isOpenInvoice;
        public String invoiceHeader;
        public String isDetermined;
        public String determinedTime;
        public String isCancel;
        public String cancelTime;
        public String flowState;
        public String supplierCompanyName;
        public String parentOrderId;
        public String companyName;
        public String telephone;
        public String companyAddress;
        public String msg;
        public String cartId;
        /**
         * orderList has an unknown element type, while orderDetailsList holds typed line items,
         * and the two lists are independent fields.
         */
        public List<?> orderList;
        public List<OrderDetailsListBean> orderDetailsList;
        /**
         * This token is separate from the outer token and from each detail line's token, so
         * assigning one leaves the others unchanged.
         */
        public String token;

        /**
         * One product line. productTotalPrice is stored, not derived: with the sample productPrice
         * 2000 and productQuantity 1, the stored total of 2000 matches only because the payload
         * says so.
         */
        public static class OrderDetailsListBean implements Serializable {
            /**
             * id : 1
             * responseId : 1
             * quoteId : 1
             * brandId : 1
             * brandName : ll
             * itemId : 1
             * productImg : 1
             * productMsg : 1
             * productType : 1
             * productTypeName : 1
             * productId : 1
             * productPrice : 2000
             * productQuantity : 1
             * productTotalPrice : 2000
             * oem : 111
             * createTime : 1499998786000
             * createUser : 1
             * updateTime : 1499998792000
             * updateUser : 1
             * token : 1
             * isReturn : 1
             */

            public String id;
            /**
             * orderId and yn appear here although the sample listing above omits them. Like every
             * field, they stay null until assigned.
             */
            public String orderId;
            public String responseId;
            public String quoteId;
            public String brandId;
            public String brandName;
            public String itemId;
            public String productImg;
            public String productMsg;
            public String productType;
            public String productTypeName;
            public String productId;
            public String productPrice;
            public String productQuantity;
            public String productTotalPrice;
            public String oem;
            public String createTime;
            public String createUser;
            public String updateTime;
            public String updateUser;
            public String token;
            public String isReturn;
            public String yn;
        }
    }
}
