/*
 * Holds the settlement amount summary reply: a BaseBean subclass whose single data object carries
 * six amount strings, three for settlement and three for refunds.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.settle;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 结算金额汇总
 */
public class AmountInfoBean extends BaseBean {

    /**
     * Null until set; check it before reading any amount.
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
         * The amounts are text, so a value such as "1200.50" must be parsed before use, for
         * example with BigDecimal to keep cents exact, and null must be handled first. This class
         * does no arithmetic and no consistency check among the six values.
         */
        private String sumSettle; //总收入
        private String haveSettle; //已结算
        private String noSettle; //待结算
        private String sumReturn; //总退款
        private String haveReturn; //已退款
        private String waitReturn; //待退款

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
