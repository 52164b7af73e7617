/*
 * Holds a product search reply: one data object carrying the matching goods and the brands offered
 * as filters. Goods entries keep price as a String, and their fitting brand names and pictures as
 * plain string lists. Each brand pairs an id with a name. Unlike the product detail beans, none of
 * these classes implement Serializable.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.product;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索结果(含品牌筛选)
 */
public class SearchProductListEntity extends BaseBean {

    /**
     * Null until set, so reaching goods or brands needs a check on data first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<GoodsBean> goods;
        /**
         * Declared as ArrayList rather than List, so setBrandsAll only accepts an ArrayList, while
         * setGoods takes any List.
         */
        private ArrayList<BrandsAllBean> brandsAll;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public ArrayList<BrandsAllBean> getBrandsAll() {
            return brandsAll;
        }

        public void setBrandsAll(ArrayList<BrandsAllBean> brandsAll) {
            this.brandsAll = brandsAll;
        }

        public static class GoodsBean {

            private String goodsId;
            private String goodsName;
            private String goodsPrice;
            private String cityName;
            /**
             * Plain strings, one per fitting brand; joining them for display is left to the code
             * that reads them.
             */
            private List<String> fitBrandName;
            /**
             * Picture entries as strings; the list can be null or empty, so taking the first
             * picture needs a size check.
             */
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

            public List<String> getGoodsPic() {
                return goodsPic;
            }

            public void setGoodsPic(List<String> goodsPic) {
                this.goodsPic = goodsPic;
            }
        }

        public static class BrandsAllBean {

            private String brandId;
            private String brandName;

            public String getBrandId() {
                return brandId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }
        }
    }
}
