/*
 * Response holder nested two levels deep: the outer class extends BaseBean and holds a DataBean,
 * which in turn holds a StatisDataBean with four String counts. A caller reaches a count through
 * getData(), then getStatisData(), then one of the four getters, and each step returns null if
 * that level was never set.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 买家`我收到的`获取数量接口
 */

public class BuyerMyStatisticsResp extends BaseBean {


    /**
     * statisData : {"dxy":"39","ydc":"10","ygq":"227","yxy":"40"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Exists only to wrap statisData, matching the extra nesting shown in the sample.
     */
    public static class DataBean {
        /**
         * statisData : {"dxy":"39","ydc":"10","ygq":"227","yxy":"40"}
         */

        private StatisDataBean statisData;

        public StatisDataBean getStatisData() {
            return statisData;
        }

        public void setStatisData(StatisDataBean statisData) {
            this.statisData = statisData;
        }

        /**
         * The four String fields are named after the sample keys; values such as "227" are text,
         * so they must be parsed before any comparison or arithmetic.
         */
        public static class StatisDataBean {
            /**
             * dxy : 39
             * ydc : 10
             * ygq : 227
             * yxy : 40
             */

            private String dxy;
            private String ydc;
            private String ygq;
            private String yxy;

            public String getDxy() {
                return dxy;
            }

            public void setDxy(String dxy) {
                this.dxy = dxy;
            }

            public String getYdc() {
                return ydc;
            }

            public void setYdc(String ydc) {
                this.ydc = ydc;
            }

            public String getYgq() {
                return ygq;
            }

            public void setYgq(String ygq) {
                this.ygq = ygq;
            }

            public String getYxy() {
                return yxy;
            }

            public void setYxy(String yxy) {
                this.yxy = yxy;
            }
        }
    }
}
