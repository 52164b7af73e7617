package com.bellavan.b2b.qifuyun_android.app.bean.request.order;

import java.util.List;

/**
 * 按购买数量查询商品价格请求参数
 */
public class SelectGoodsByofferBean {

    private List<OfferBean> offer;

    public void setOffer(List<OfferBean> offer) {
        this.offer = offer;
    }

    /**
     * id is the goods id, sum the quantity asked for.
     */
    public static class OfferBean {

        private String id;
        private String sum;

        public void setId(String id) {
            this.id = id;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }
    }
}
