/*
 * Holds the response to a repeat order: a list of entries, each pairing a sub-order id with its
 * parent order id, alongside whatever BaseBean carries.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.order;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 再次购买下单结果
 */
public class OrderAgainRespEntity extends BaseBean {

    /**
     * Null until setData runs, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * orderId : 子订单号
         * parentOrderId : 父订单号
         */

        private String orderId;
        private String parentOrderId;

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
    }
}
