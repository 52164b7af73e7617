/*
 * Response for a buyer's credit-period account: the BaseBean fields plus a data object holding a
 * state, the total limit and the current available balance.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 账期额度及状态
 */
public class AccountAmountAndStateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All three values are strings. accountAmount and currentAmount must be parsed before they can
     * be compared as numbers, and state is matched as the text "0", not as a number. getData
     * returns null until data is set.
     */
    public static class DataBean {
        /**
         * state : 0 (账期可用)
         * accountAmount : 账期总额度
         * currentAmount : 当前可用余额
         */

        private String state;
        private String accountAmount;
        private String currentAmount;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getAccountAmount() {
            return accountAmount;
        }

        public void setAccountAmount(String accountAmount) {
            this.accountAmount = accountAmount;
        }

        public String getCurrentAmount() {
            return currentAmount;
        }

        public void setCurrentAmount(String currentAmount) {
            this.currentAmount = currentAmount;
        }
    }
}
