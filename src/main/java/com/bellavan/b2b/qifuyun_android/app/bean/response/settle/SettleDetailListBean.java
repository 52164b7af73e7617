/*
 * Holds the orders that one settlement sheet covers, as ListDataBean rows under listData, with
 * every value, including the amounts and the creation time, kept as a string, so any parsing or
 * formatting happens in the code that reads them.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.settle;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 结算单包含的订单
 */
public class SettleDetailListBean extends BaseBean {

    /**
     * Stays null until setListData is called; the getter returns the stored list itself, so
     * changes made through it show in this bean.
     */
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One order row. Nothing here ties orderType to returnOrderId or returnMoney, so the reader
     * decides which fields apply to a row.
     */
    public static class ListDataBean {

        private String orderId;
        private String orderType; //"1" 正向订单
        private String returnOrderId;
        private String buyerName;
        /**
         * Money is text, so it must be parsed before any sum; for example "100.00" sorts before
         * "99.5" when compared as strings.
         */
        private String incomeMoney;
        private String returnMoney;
        private String orderCreateTime;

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

        public String getReturnOrderId() {
            return returnOrderId;
        }

        public void setReturnOrderId(String returnOrderId) {
            this.returnOrderId = returnOrderId;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getIncomeMoney() {
            return incomeMoney;
        }

        public void setIncomeMoney(String incomeMoney) {
            this.incomeMoney = incomeMoney;
        }

        public String getReturnMoney() {
            return returnMoney;
        }

        public void setReturnMoney(String returnMoney) {
            this.returnMoney = returnMoney;
        }

        public String getOrderCreateTime() {
            return orderCreateTime;
        }

        public void setOrderCreateTime(String orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }
    }
}
