/*
 * Holds a product detail reply as a list of goods entries on top of BaseBean's shared fields. Each
 * entry keeps its scalar values as strings. Its pictures, ascriptions, specifications, fitting
 * vehicles, tier prices and minimum order quantities are lists of small nested beans. The entry
 * and every nested bean implement Serializable, so a whole entry, lists included, can be written
 * out in one piece. The one int field, purchaseNum, is the quantity the client fills in; every
 * other field is text or a list.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.product;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */
public class ResponProductDetailEntity extends BaseBean {

    /**
     * A list even when the reply describes one product; it stays null until set, so readers need a
     * null and size check before taking element 0.
     */
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * Serializable: the detail fragments get it through a Bundle.
     */
    public static class ListDataBean implements Serializable {

        /**
         * Every scalar below is a String, so prices, stock and flags must be parsed or compared as
         * text by the caller, and any of them is null until set.
         */
        private String goodsId;
        private String goodsName;
        private String goodsState;
        /**
         * Held as text; turning it into a number for totals needs parsing, and a value that isn't
         * numeric has to be handled by the caller, since nothing here checks it.
         */
        private String goodsPrice;
        /**
         * Stock is also text, so checking purchaseNum against it means parsing first; comparing
         * the strings directly would order "100" before "20".
         */
        private String goodsStock;
        /**
         * A flag held as text; reading it with "1".equals(bargaining) treats both null and any
         * other value as not bargaining.
         */
        private String bargaining; //"1" 议价(询价)
        private String oem;
        private String oemAlias;
        private String model;
        private String brandId;
        private String brandname;
        private String units;
        private String packaging;
        private String companyID;
        private String storeName;
        private String userPhone;
        private String html;
        /**
         * The same text-flag pattern as bargaining: only the string "1" marks the promise, so null
         * and "0" read the same under an equals check.
         */
        private String promise; //"1" 7天承诺
        private String saleInstructions;
        /**
         * A primitive int, so it is 0 rather than null until the client sets it, and a new entry
         * reads as zero items.
         */
        private int purchaseNum; //购买数量，客户端填写
        /**
         * Picture records for this product; each record repeats goodsId alongside its own picture
         * id and name.
         */
        private List<GoodsPICIdBean> goodsPICId;
        private List<AscriptionBean> ascription;
        private List<SpecificationsBean> specifications;
        private List<VehicleBean> vehicle;
        /**
         * One bean per price tier, kept in the order they were set; nothing here sorts them, so a
         * caller picking a tier by quantity must not assume ascending number.
         */
        private List<GoodsOfferBean> goods_offer;
        /**
         * Held as a list of one-field beans, so reading the minimum quantity means indexing into
         * the list after a size check and then parsing moqsum.
         */
        private List<GoodsMoqBean> goods_moq;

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

        public String getGoodsState() {
            return goodsState;
        }

        public void setGoodsState(String goodsState) {
            this.goodsState = goodsState;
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

        public String getBargaining() {
            return bargaining;
        }

        public void setBargaining(String bargaining) {
            this.bargaining = bargaining;
        }

        public String getOem() {
            return oem;
        }

        public void setOem(String oem) {
            this.oem = oem;
        }

        public String getOemAlias() {
            return oemAlias;
        }

        public void setOemAlias(String oemAlias) {
            this.oemAlias = oemAlias;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public String getUnits() {
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public String getPackaging() {
            return packaging;
        }

        public void setPackaging(String packaging) {
            this.packaging = packaging;
        }

        public String getCompanyID() {
            return companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getHtml() {
            return html;
        }

        public void setHtml(String html) {
            this.html = html;
        }

        public String getPromise() {
            return promise;
        }

        public void setPromise(String promise) {
            this.promise = promise;
        }

        public String getSaleInstructions() {
            return saleInstructions;
        }

        public void setSaleInstructions(String saleInstructions) {
            this.saleInstructions = saleInstructions;
        }

        public int getPurchaseNum() {
            return purchaseNum;
        }

        /**
         * No bounds check: zero or negative values are stored as given.
         */
        public void setPurchaseNum(int purchaseNum) {
            this.purchaseNum = purchaseNum;
        }

        public List<GoodsPICIdBean> getGoodsPICId() {
            return goodsPICId;
        }

        public void setGoodsPICId(List<GoodsPICIdBean> goodsPICId) {
            this.goodsPICId = goodsPICId;
        }

        public List<AscriptionBean> getAscription() {
            return ascription;
        }

        public void setAscription(List<AscriptionBean> ascription) {
            this.ascription = ascription;
        }

        public List<SpecificationsBean> getSpecifications() {
            return specifications;
        }

        public void setSpecifications(List<SpecificationsBean> specifications) {
            this.specifications = specifications;
        }

        public List<VehicleBean> getVehicle() {
            return vehicle;
        }

        public void setVehicle(List<VehicleBean> vehicle) {
            this.vehicle = vehicle;
        }

        public List<GoodsOfferBean> getGoods_offer() {
            return goods_offer;
        }

        public void setGoods_offer(List<GoodsOfferBean> goods_offer) {
            this.goods_offer = goods_offer;
        }

        public List<GoodsMoqBean> getGoods_moq() {
            return goods_moq;
        }

        public void setGoods_moq(List<GoodsMoqBean> goods_moq) {
            this.goods_moq = goods_moq;
        }

        /**
         * One picture record; it must stay Serializable because ListDataBean holds a list of it,
         * and serializing the entry would otherwise throw NotSerializableException at the first
         * element.
         */
        public static class GoodsPICIdBean implements Serializable {

            private String token;
            private String goodsId;
            /**
             * Same name as the list field in ListDataBean, but here it is a single String id for
             * this one picture record.
             */
            private String goodsPICId;
            private String picName;
            private String picNumber;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsPICId() {
                return goodsPICId;
            }

            public void setGoodsPICId(String goodsPICId) {
                this.goodsPICId = goodsPICId;
            }

            public String getPicName() {
                return picName;
            }

            public void setPicName(String picName) {
                this.picName = picName;
            }

            public String getPicNumber() {
                return picNumber;
            }

            public void setPicNumber(String picNumber) {
                this.picNumber = picNumber;
            }
        }

        /**
         * Wraps a single goodsAscription string; like every nested bean here, it must remain
         * Serializable for the enclosing entry to serialize.
         */
        public static class AscriptionBean implements Serializable {

            private String goodsAscription;

            public String getGoodsAscription() {
                return goodsAscription;
            }

            public void setGoodsAscription(String goodsAscription) {
                this.goodsAscription = goodsAscription;
            }
        }

        /**
         * One name and value pair of the product's specifications, both strings; pairs keep the
         * order of the list they arrive in.
         */
        public static class SpecificationsBean implements Serializable {

            private String attributeName;
            private String attributeValue;

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            public String getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue(String attributeValue) {
                this.attributeValue = attributeValue;
            }
        }

        /**
         * Wraps one vehicle name; the vehicle list holds one bean per name rather than plain
         * strings.
         */
        public static class VehicleBean implements Serializable {

            private String vehicleName;

            public String getVehicleName() {
                return vehicleName;
            }

            public void setVehicleName(String vehicleName) {
                this.vehicleName = vehicleName;
            }
        }

        /**
         * 阶梯价：购买数量达到 number 时的单价
         */
        public static class GoodsOfferBean implements Serializable {

            /**
             * The threshold quantity as text; parse it before comparing it with purchaseNum, for
             * the same string-ordering reason noted on goodsStock.
             */
            private String number;
            /**
             * By the tier rule, with beans ("10", "5.00") and ("50", "4.50"), a quantity of 30
             * reaches only the first tier, so its unit price is 5.00.
             */
            private String unitprice;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getUnitprice() {
                return unitprice;
            }

            public void setUnitprice(String unitprice) {
                this.unitprice = unitprice;
            }
        }

        /**
         * 最小起订量
         */
        public static class GoodsMoqBean implements Serializable {

            /**
             * Minimum order quantity as text; with "5" here, a purchaseNum of 3 falls short once
             * both are compared as numbers.
             */
            private String moqsum;

            public String getMoqsum() {
                return moqsum;
            }

            public void setMoqsum(String moqsum) {
                this.moqsum = moqsum;
            }
        }
    }
}
