/*
 * Holds the user's collected goods as a list of entries. Each entry has id, name, brand and price
 * strings, a bargaining flag, and three lists: picture names, vehicle names and part names. The
 * bargaining flag tells the display which of the two name lists to use. Nested beans are static
 * and wrap a single String each, so each list element reads through one getter.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.collect;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 收藏的商品列表
 */
public class ResponCollectProductEntity extends BaseBean {

    /**
     * Null until setListData runs; the getter hands back the stored list itself.
     */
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
        private String brandname;
        /**
         * goodsPrice is text. For example, new BigDecimal("12.50") gives an exact amount. A null
         * or non-numeric value throws, so parse only after checking it.
         */
        private String goodsPrice;
        /**
         * With a String flag, "0".equals(bargaining) is false for null, so a missing flag falls
         * into the non-"0" branch.
         */
        private String bargaining; //"0" 时显示适用车型，否则显示配件分类
        /**
         * Each picture is wrapped in a GoodsPICIdBean holding only a name. The first name is
         * goodsPICId.get(0).getPicName(), which needs a non-null, non-empty list.
         */
        private List<GoodsPICIdBean> goodsPICId;
        /**
         * vehicle and goodsCarType are separate lists. Setting one leaves the other as it was,
         * possibly null.
         */
        private List<VehicleBean> vehicle;
        private List<GoodsCarTypeBean> goodsCarType;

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

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getBargaining() {
            return bargaining;
        }

        public void setBargaining(String bargaining) {
            this.bargaining = bargaining;
        }

        public List<GoodsPICIdBean> getGoodsPICId() {
            return goodsPICId;
        }

        public void setGoodsPICId(List<GoodsPICIdBean> goodsPICId) {
            this.goodsPICId = goodsPICId;
        }

        public List<VehicleBean> getVehicle() {
            return vehicle;
        }

        public void setVehicle(List<VehicleBean> vehicle) {
            this.vehicle = vehicle;
        }

        public List<GoodsCarTypeBean> getGoodsCarType() {
            return goodsCarType;
        }

        public void setGoodsCarType(List<GoodsCarTypeBean> goodsCarType) {
            this.goodsCarType = goodsCarType;
        }

        /**
         * Holds one picture name string, not image data.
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

        /**
         * Holds one vehicle name for the list read through getVehicle.
         */
        public static class VehicleBean {

            private String vehicleName;

            public String getVehicleName() {
                return vehicleName;
            }

            public void setVehicleName(String vehicleName) {
                this.vehicleName = vehicleName;
            }
        }

        /**
         * Holds one part name; its field is partsName even though the list is named goodsCarType.
         */
        public static class GoodsCarTypeBean {

            private String partsName;

            public String getPartsName() {
                return partsName;
            }

            public void setPartsName(String partsName) {
                this.partsName = partsName;
            }
        }
    }
}
