/*
 * Models a store's home data as listData rows, each grouping three lists: goods categories
 * (ListGoodsTypeBean), hot goods (HotGoodsBean) and recommended goods (RecommendGoodsBean).
 * RecommendGoodsBean extends HotGoodsBean and adds nothing, so both kinds of goods share id, name,
 * oem, price, stock, sales and a goodsPICId list of picture names. Because it is a subtype, a
 * recommended good can be passed where a HotGoodsBean is expected, but a hot good cannot be used
 * as a RecommendGoodsBean.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.store;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 店铺首页：分类、热销和推荐商品
 */
public class ResponStoreDetailEntity extends BaseBean {

    /**
     * Each row carries its own three lists; nothing here merges them across rows or picks one row.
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
         * The three lists are independent of each other and any of them stays null until its
         * setter is called.
         */
        private List<ListGoodsTypeBean> listGoodsType;
        private List<HotGoodsBean> hotGoods;
        private List<RecommendGoodsBean> recommendGoods;

        public List<ListGoodsTypeBean> getListGoodsType() {
            return listGoodsType;
        }

        public void setListGoodsType(List<ListGoodsTypeBean> listGoodsType) {
            this.listGoodsType = listGoodsType;
        }

        public List<HotGoodsBean> getHotGoods() {
            return hotGoods;
        }

        public void setHotGoods(List<HotGoodsBean> hotGoods) {
            this.hotGoods = hotGoods;
        }

        public List<RecommendGoodsBean> getRecommendGoods() {
            return recommendGoods;
        }

        public void setRecommendGoods(List<RecommendGoodsBean> recommendGoods) {
            this.recommendGoods = recommendGoods;
        }

        /**
         * Same two fields as ResponStroeLevelEntity.ListDataBean, but a distinct type, so a list
         * of one cannot be assigned to a list of the other.
         */
        public static class ListGoodsTypeBean {

            private String goodsAssortmentId;
            private String goodsAssortmentName;

            public String getGoodsAssortmentId() {
                return goodsAssortmentId;
            }

            public void setGoodsAssortmentId(String goodsAssortmentId) {
                this.goodsAssortmentId = goodsAssortmentId;
            }

            public String getGoodsAssortmentName() {
                return goodsAssortmentName;
            }

            public void setGoodsAssortmentName(String goodsAssortmentName) {
                this.goodsAssortmentName = goodsAssortmentName;
            }
        }

        public static class HotGoodsBean {

            private String goodsId;
            private String goodsName;
            private String oem;
            private String goodsPrice;
            private String goodsStock;
            private String sales;
            /**
             * A list of objects each holding one picName, not a list of strings; a name is read as
             * getGoodsPICId().get(i).getPicName(), after checking the list for null and empty.
             */
            private List<GoodsPICIdBean> goodsPICId;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getOem() {
                return oem;
            }

            public void setOem(String oem) {
                this.oem = oem;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getGoodsStock() {
                return goodsStock;
            }

            public void setGoodsStock(String goodsStock) {
                this.goodsStock = goodsStock;
            }

            public String getSales() {
                return sales;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }

            public List<GoodsPICIdBean> getGoodsPICId() {
                return goodsPICId;
            }

            public void setGoodsPICId(List<GoodsPICIdBean> goodsPICId) {
                this.goodsPICId = goodsPICId;
            }

            /**
             * Nested in HotGoodsBean, so RecommendGoodsBean inherits this field type and its
             * pictures use the same class.
             */
            public static class GoodsPICIdBean {

                private String picName;

                public String getPicName() {
                    return picName;
                }

                public void setPicName(String picName) {
                    this.picName = picName;
                }
            }
        }

        /** The same fields as a hot good. */
        public static class RecommendGoodsBean extends HotGoodsBean {
        }
    }
}
