/*
 * Wraps one DataBean of four count values behind getData and setData, which store and return the
 * reference unchanged. The data field is null until set, so callers must check it before reading
 * the counts.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * Describe:统计相关的数量
 */
public class SellerMyStatisticsResp extends BaseBean{


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All four counts are Strings, so a caller doing arithmetic must parse them: for example
         * Integer.parseInt("12") gives 12, while null or empty text throws NumberFormatException.
         */
        private String allCount;//询报价（含报价、审核中）
        private String cnt;//浏览量
        private String goodsCount;//在售零件
        private String resCount;//订单量

        public String getAllCount() {
            return allCount;
        }

        public void setAllCount(String allCount) {
            this.allCount = allCount;
        }

        public String getCnt() {
            return cnt;
        }

        public void setCnt(String cnt) {
            this.cnt = cnt;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getResCount() {
            return resCount;
        }

        public void setResCount(String resCount) {
            this.resCount = resCount;
        }
    }
}
