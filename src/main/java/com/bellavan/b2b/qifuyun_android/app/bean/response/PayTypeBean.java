/*
 * Lists payment methods, each with an integer id, a display name, an integer sequence value and a
 * boolean select flag.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 支付方式
 */
public class PayTypeBean extends BaseBean {

    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    public static class ListDataBean {
        /**
         * payId : 7
         * payName : 微信支付
         * paySeq : 2
         */

        private int payId;
        private String payName;
        private int paySeq;
        /**
         * Starts false and holds whatever setSelect stores; the bean does not keep only one entry
         * selected, so a caller choosing a method must clear the others itself.
         */
        private boolean select;

        public int getPayId() {
            return payId;
        }

        public void setPayId(int payId) {
            this.payId = payId;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public int getPaySeq() {
            return paySeq;
        }

        public void setPaySeq(int paySeq) {
            this.paySeq = paySeq;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
