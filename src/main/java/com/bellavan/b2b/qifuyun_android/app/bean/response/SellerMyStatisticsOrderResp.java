/*
 * Holds a seller's order counts for two states, wrapped in one DataBean under data, which is null
 * until set.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 卖家订单各状态数量
 */
public class SellerMyStatisticsOrderResp extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 数量为字符串
     */
    public static class DataBean {

        /**
         * Integer.parseInt on either count throws NumberFormatException for null, empty or
         * non-numeric text, so callers must guard before parsing.
         */
        private String notSend; //待发货
        private String notEvaluate; //待评价

        public String getNotSend() {
            return notSend;
        }

        public void setNotSend(String notSend) {
            this.notSend = notSend;
        }

        public String getNotEvaluate() {
            return notEvaluate;
        }

        public void setNotEvaluate(String notEvaluate) {
            this.notEvaluate = notEvaluate;
        }
    }
}
