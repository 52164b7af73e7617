/*
 * Holds the goods card shown at the top of a chat. The single data object wraps a list of goods,
 * and each item has a goods name, a seller name and a list of image strings. Reaching an image
 * takes three steps, through data, goodList and images, and each step may be null.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.im;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 聊天页顶部的商品卡片
 */
public class ChatGoodsResp extends BaseBean {

    /**
     * Null until set. getData().getGoodList() throws a NullPointerException if data was never
     * filled.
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
         * For a card built from the first item, goodList.get(0) needs the list to be non-null and
         * non-empty.
         */
        private List<GoodListBean> goodList;

        public List<GoodListBean> getGoodList() {
            return goodList;
        }

        public void setGoodList(List<GoodListBean> goodList) {
            this.goodList = goodList;
        }

        public static class GoodListBean {

            private String goodsName;
            private String sellerName;
            /**
             * The images hold Strings directly, with no wrapper bean as in other lists here;
             * images.get(0) needs a non-empty list.
             */
            private List<String> images;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getSellerName() {
                return sellerName;
            }

            public void setSellerName(String sellerName) {
                this.sellerName = sellerName;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }
    }
}
