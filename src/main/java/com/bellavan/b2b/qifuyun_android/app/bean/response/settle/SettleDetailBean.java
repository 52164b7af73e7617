/*
 * Holds one settlement invoice's detail reply: a BaseBean subclass whose single data object
 * carries the invoice id, its status, total amount and pay date, all as text.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.settle;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 结算单详情
 */
public class SettleDetailBean extends BaseBean {

    /**
     * Null until set; check it before reading any invoice field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String invoiceId;
        /**
         * Test with "1".equals(getInvoiceStatus()) so that a null status gives false instead of
         * throwing.
         */
        private String invoiceStatus; //"1" 已结算
        private String sumMoney;
        private String payDate;

        public String getInvoiceId() {
            return invoiceId;
        }

        public void setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
        }

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        public void setInvoiceStatus(String invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public String getSumMoney() {
            return sumMoney;
        }

        public void setSumMoney(String sumMoney) {
            this.sumMoney = sumMoney;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }
    }
}
