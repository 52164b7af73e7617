/*
 * Models the product-detail response: one DataBean with id, name, price, quality grade, status,
 * stock and detail text. It also holds three lists: pictures, specification pairs and fitting car
 * models. DataBean and each nested bean implement Serializable, so Java serialization can write
 * the whole object graph. A non-serializable element in any list would make that fail with
 * NotSerializableException. Only the wrapper, DataBean and the picture bean have setters.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.product;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情(新版)
 */
public class RespProductDetailEntity extends BaseBean {

    /**
     * Null until setData runs; the DataBean, not this wrapper, is the part that is Serializable.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable: the detail fragments get it through a Bundle.
     */
    public static class DataBean implements Serializable {

        private String goodsId;
        private String goodsName;
        private String commodityPrice;
        /**
         * Compare with equals against each code; a value outside the noted range is stored as is,
         * since the setter does no check.
         */
        private String autoPartsQuality; //品质 "0"-"3"
        private String goodStatus;
        private String goodsStock;
        /**
         * Detail body stored as one string exactly as set; nothing here trims or escapes it.
         */
        private String goodsDetails;
        /**
         * All three lists hold only Serializable element types, which keeps DataBean serializable
         * as a whole.
         */
        private List<GoodsPicturesBean> goodsPictures;
        private List<GoodsSpecificationsBean> goodsSpecifications;
        private List<GoodsCarModelsBean> goodsCarModels;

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

        public String getCommodityPrice() {
            return commodityPrice;
        }

        public void setCommodityPrice(String commodityPrice) {
            this.commodityPrice = commodityPrice;
        }

        public String getAutoPartsQuality() {
            return autoPartsQuality;
        }

        public void setAutoPartsQuality(String autoPartsQuality) {
            this.autoPartsQuality = autoPartsQuality;
        }

        public String getGoodStatus() {
            return goodStatus;
        }

        public void setGoodStatus(String goodStatus) {
            this.goodStatus = goodStatus;
        }

        public String getGoodsStock() {
            return goodsStock;
        }

        public void setGoodsStock(String goodsStock) {
            this.goodsStock = goodsStock;
        }

        public String getGoodsDetails() {
            return goodsDetails;
        }

        public void setGoodsDetails(String goodsDetails) {
            this.goodsDetails = goodsDetails;
        }

        public List<GoodsPicturesBean> getGoodsPictures() {
            return goodsPictures;
        }

        public void setGoodsPictures(List<GoodsPicturesBean> goodsPictures) {
            this.goodsPictures = goodsPictures;
        }

        public List<GoodsSpecificationsBean> getGoodsSpecifications() {
            return goodsSpecifications;
        }

        public void setGoodsSpecifications(List<GoodsSpecificationsBean> goodsSpecifications) {
            this.goodsSpecifications = goodsSpecifications;
        }

        public List<GoodsCarModelsBean> getGoodsCarModels() {
            return goodsCarModels;
        }

        public void setGoodsCarModels(List<GoodsCarModelsBean> goodsCarModels) {
            this.goodsCarModels = goodsCarModels;
        }

        /**
         * Wraps one picture URL; each list entry is a separate object, so three URLs take three
         * GoodsPicturesBean instances.
         */
        public static class GoodsPicturesBean implements Serializable {

            private String picUrl;

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }
        }

        /**
         * 商品规格：属性名和属性值，如 "材质" / "铸铁"
         */
        public static class GoodsSpecificationsBean implements Serializable {

            /**
             * No setters or constructor are declared, so these private fields are filled only by
             * direct field writes such as reflection; otherwise both getters return null.
             */
            private String attributeName;
            private String attributeValue;

            public String getAttributeName() {
                return attributeName;
            }

            public String getAttributeValue() {
                return attributeValue;
            }
        }

        /**
         * 适配车型：汽车品牌和车型名称
         */
        public static class GoodsCarModelsBean implements Serializable {

            /**
             * Same as the specification pair: getters only, so brandName and modelName are
             * populated only by direct field writes.
             */
            private String brandName;
            private String modelName;

            public String getBrandName() {
                return brandName;
            }

            public String getModelName() {
                return modelName;
            }
        }
    }
}
