/*
 * Result of placing a demand order: the BaseBean fields plus a list of DataBean. Each entry pairs
 * a sub-order id with its parent order id and a total price.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 需求订单下单结果
 */
public class CommentDemandOrderResult extends BaseBean {

    /**
     * Because data is a list, one submission can return several sub-orders. Reading the first
     * entry needs a null and empty check first, since get(0) on an empty list throws
     * IndexOutOfBoundsException.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable: the first entry travels to the pay screen in a Bundle.
     */
    public static class DataBean implements Serializable {
        /**
         * orderId : 子订单号
         * parentOrderId : 父订单号
         * totalPrice : 订单总价
         */

        private String orderId;
        private String parentOrderId;
        /**
         * Each entry's totalPrice is a string and nothing here adds entries together. A total
         * across several sub-orders has to be summed from the parsed values by the caller.
         */
        private String totalPrice;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getParentOrderId() {
            return parentOrderId;
        }

        public void setParentOrderId(String parentOrderId) {
            this.parentOrderId = parentOrderId;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
