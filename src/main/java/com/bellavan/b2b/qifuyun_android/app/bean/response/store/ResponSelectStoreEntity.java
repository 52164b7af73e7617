/*
 * Holds a list of stores under the field storeList rather than listData, unlike the other response
 * beans here, so code written against listData will not reach these rows. Each StoreListBean
 * carries id, name, logo, address, car-brand name, server tag, mobile and three goodsCode strings,
 * with no parsing or checks.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.store;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 店铺列表
 */
public class ResponSelectStoreEntity extends BaseBean {

    /**
     * Null until set; getStoreList returns the stored list itself.
     */
    private List<StoreListBean> storeList;

    public List<StoreListBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<StoreListBean> storeList) {
        this.storeList = storeList;
    }

    public static class StoreListBean {

        private String storeId;
        private String storeName;
        private String storeLogo;
        private String storeAddress;
        /**
         * Each of these is one string; if it holds several values joined together, splitting them
         * is left to the reader.
         */
        private String storeCarBrandName;
        private String storeServerTag;
        /**
         * Kept as a string, so leading zeros and a leading plus survive, which a numeric type
         * would drop.
         */
        private String mobile;
        /**
         * goodsCode01 to goodsCode03 are three fixed slots, not a list; a fourth code would need a
         * new field with its own getter and setter.
         */
        private String goodsCode01;
        private String goodsCode02;
        private String goodsCode03;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getStoreCarBrandName() {
            return storeCarBrandName;
        }

        public void setStoreCarBrandName(String storeCarBrandName) {
            this.storeCarBrandName = storeCarBrandName;
        }

        public String getStoreServerTag() {
            return storeServerTag;
        }

        public void setStoreServerTag(String storeServerTag) {
            this.storeServerTag = storeServerTag;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getGoodsCode01() {
            return goodsCode01;
        }

        public void setGoodsCode01(String goodsCode01) {
            this.goodsCode01 = goodsCode01;
        }

        public String getGoodsCode02() {
            return goodsCode02;
        }

        public void setGoodsCode02(String goodsCode02) {
            this.goodsCode02 = goodsCode02;
        }

        public String getGoodsCode03() {
            return goodsCode03;
        }

        public void setGoodsCode03(String goodsCode03) {
            this.goodsCode03 = goodsCode03;
        }
    }
}
