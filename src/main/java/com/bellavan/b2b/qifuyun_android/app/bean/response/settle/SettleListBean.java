/*
 * Carries the settlement-sheet list as listData rows of one type that serves two roles: ordinary
 * sheet entries (invoiceId, invoiceStatus, settleAmount, companyName, payDate and the return
 * fields) and totals (sumSettle through waitReturn). No field here flags which role a row plays,
 * so a consumer has to tell a totals row from a sheet row itself. All values are strings and are
 * not checked or converted in this class.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.settle;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 结算单列表
 */
public class SettleListBean extends BaseBean {

    /**
     * Stays null until set; getListData returns the stored reference, not a copy.
     */
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * 结算单一行；列表首行的汇总金额(sumSettle 等)也放在这个类型里
     */
    public static class ListDataBean {

        /**
         * The fields from invoiceId down to payDate describe a single settlement sheet.
         */
        private String invoiceId;
        private String invoiceStatus; //"0" 待结算
        /**
         * Amounts are text; comparing them as strings gives wrong order, for example "100.00" <
         * "99.5" is true lexically, so parse before comparing or adding.
         */
        private String settleAmount;
        private String returnOrderId;
        private String returnMoney;
        private String companyName;
        private String payDate;
        /**
         * From here down are the six totals fields. They share the row type with the sheet fields
         * above, so each row object has both sets, and code that reads a row has to know which set
         * it wants.
         */
        private String sumSettle;
        private String haveSettle;
        private String noSettle;
        private String sumReturn;
        private String haveReturn;
        private String waitReturn;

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

        public String getSettleAmount() {
            return settleAmount;
        }

        public void setSettleAmount(String settleAmount) {
            this.settleAmount = settleAmount;
        }

        public String getReturnOrderId() {
            return returnOrderId;
        }

        public void setReturnOrderId(String returnOrderId) {
            this.returnOrderId = returnOrderId;
        }

        public String getReturnMoney() {
            return returnMoney;
        }

        public void setReturnMoney(String returnMoney) {
            this.returnMoney = returnMoney;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public String getSumSettle() {
            return sumSettle;
        }

        public void setSumSettle(String sumSettle) {
            this.sumSettle = sumSettle;
        }

        public String getHaveSettle() {
            return haveSettle;
        }

        public void setHaveSettle(String haveSettle) {
            this.haveSettle = haveSettle;
        }

        public String getNoSettle() {
            return noSettle;
        }

        public void setNoSettle(String noSettle) {
            this.noSettle = noSettle;
        }

        public String getSumReturn() {
            return sumReturn;
        }

        public void setSumReturn(String sumReturn) {
            this.sumReturn = sumReturn;
        }

        public String getHaveReturn() {
            return haveReturn;
        }

        public void setHaveReturn(String haveReturn) {
            this.haveReturn = haveReturn;
        }

        public String getWaitReturn() {
            return waitReturn;
        }

        public void setWaitReturn(String waitReturn) {
            this.waitReturn = waitReturn;
        }
    }
}
