/*
 * Holds the list of account banks, each entry with a bank code, a bank name and an upperCase
 * string. Only the setter fills the upperCase string, so its getter returns null until
 * setUpperCase runs.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.mydata;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 开户银行列表
 */
public class ResponseBankData extends BaseBean {

    /**
     * Null until set; the getter returns the stored reference, not a copy.
     */
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    public static class ListDataBean {

        /**
         * bankCode and bankName match the fields of the same names in
         * ResponseUserData.OtherInfoBean, so picking a bank means copying both values across.
         */
        private String bankCode;
        private String bankName;
        /**
         * Grouping banks by this value before setUpperCase runs would see null for every entry.
         */
        private String upperCase; //拼音首字母，客户端填写

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getUpperCase() {
            return upperCase;
        }

        public void setUpperCase(String upperCase) {
            this.upperCase = upperCase;
        }
    }
}
