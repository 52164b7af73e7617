/*
 * Holds the order card shown at the top of a chat. One data object has an order id, a creation
 * time and a list of goods, and each good carries its own list of image strings. The first image
 * of the first good is goods.get(0).getImages().get(0), which needs both lists to be non-null and
 * non-empty.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.im;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 聊天页顶部的订单卡片
 */
public class ChatOrderResp extends BaseBean {

    /**
     * Null until set; read getData() only after a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderId;
        private String createTime;
        /**
         * Each GoodsBean carries only images; no name or price is kept for a good here.
         */
        private List<GoodsBean> goods;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class GoodsBean {

            private List<String> images;

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }
    }
}
