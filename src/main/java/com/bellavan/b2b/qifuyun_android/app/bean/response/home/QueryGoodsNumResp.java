/*
 * Holds per-service-type counts as a list of Data entries, each pairing a service tag with a
 * count; both are Strings.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.home;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 各服务类型的商家数量
 */
public class QueryGoodsNumResp extends BaseBean {

    private List<Data> listData;

    public List<Data> getListData() {
        return listData;
    }

    public void setListData(List<Data> listData) {
        this.listData = listData;
    }

    public static class Data {

        /**
         * Compare with "2".equals(servicetag): it is false for null, while == may fail even for
         * equal text.
         */
        private String servicetag; //1 整车 2 店铺 3 机油 4 轮胎
        /**
         * count is text. Integer.parseInt("12") gives 12, but null or "12.0" throws, so check it
         * before parsing.
         */
        private String count;

        public String getServicetag() {
            return servicetag;
        }

        public void setServicetag(String servicetag) {
            this.servicetag = servicetag;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
