/*
 * Carries the home-page recommended goods as a list of items. Each item has an id, name, price and
 * city, plus two string lists for fitting brand names and pictures. Everything is a String or a
 * list of Strings, starting as null.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.product;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 首页推荐商品
 */
public class GoodsRecommendEntity extends BaseBean {

    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    public static class ListDataBean {

        private String goodsId;
        private String goodsName;
        /**
         * Price kept as text; parse with BigDecimal before comparing, since string order puts
         * "100" before "20".
         */
        private String goodsPrice;
        private String cityName;
        /**
         * Brand names and pictures are separate lists with no index pairing between them; either
         * may be null or empty.
         */
        private List<String> fitBrandName;
        private List<String> goodsPic;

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

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public List<String> getFitBrandName() {
            return fitBrandName;
        }

        public void setFitBrandName(List<String> fitBrandName) {
            this.fitBrandName = fitBrandName;
        }

        /**
         * Returns the stored list reference; check that it is non-null and non-empty before
         * get(0), which otherwise throws.
         */
        public List<String> getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(List<String> goodsPic) {
            this.goodsPic = goodsPic;
        }
    }
}
