/*
 * Response holder for a page of goods categories, extending BaseBean, with int paging fields and a
 * list of ShopEntity entries. Unlike the String paging in BuyerMyStatisticsOrderResp, total, page,
 * pageSize and totalPage are ints here, so an unset value reads as 0 rather than null. Each
 * ShopEntity carries a goodsAssortmentId, a goodsAssortmentParentId and a levels value; the sample
 * shows id 22 with parent 0 at levels 1.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/***
 * 大类别一级二级列表
 */
public class PartsRespEntity extends BaseBean {


    /**
     * listData : [{"goodsAssortmentId":22,"goodsAssortmentParentId":0,"goodsAssortmentName":"油液/添加剂","description":"","goodsAssortmentImg":"","levels":1,"lasts":0,"vehicleParts":1,"appgoodsAssortmentImg":""}]
     * total : 10
     * pageSize : 50
     */

    private int total;
    private int page;
    private int pageSize;
    private int totalPage;
    private List<ShopEntity> listData;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns null until a list is set; the reference is stored and returned without a copy.
     */
    public List<ShopEntity> getListData() {
        return listData;
    }

    public void setListData(List<ShopEntity> listData) {
        this.listData = listData;
    }

    /**
     * Static nested entry with int ids and flags and String text fields; an unset int reads as 0
     * and an unset String as null, so an unset goodsAssortmentParentId looks the same as the
     * sample's parent 0.
     */
    public static class ShopEntity {
        /**
         * goodsAssortmentId : 22
         * goodsAssortmentParentId : 0
         * goodsAssortmentName : 油液/添加剂
         * description :
         * goodsAssortmentImg :
         * levels : 1
         * lasts : 0
         * vehicleParts : 1
         * appgoodsAssortmentImg :
         */

        private int goodsAssortmentId;
        private int goodsAssortmentParentId;
        private String goodsAssortmentName;
        private String description;
        private String goodsAssortmentImg;
        private int levels;
        /**
         * lasts and vehicleParts are ints taken exactly as given; the sample holds 0 and 1, and
         * nothing here limits them to those values.
         */
        private int lasts;
        private int vehicleParts;
        private String appgoodsAssortmentImg;

        public int getGoodsAssortmentId() {
            return goodsAssortmentId;
        }

        public void setGoodsAssortmentId(int goodsAssortmentId) {
            this.goodsAssortmentId = goodsAssortmentId;
        }

        public int getGoodsAssortmentParentId() {
            return goodsAssortmentParentId;
        }

        public void setGoodsAssortmentParentId(int goodsAssortmentParentId) {
            this.goodsAssortmentParentId = goodsAssortmentParentId;
        }

        public String getGoodsAssortmentName() {
            return goodsAssortmentName;
        }

        public void setGoodsAssortmentName(String goodsAssortmentName) {
            this.goodsAssortmentName = goodsAssortmentName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getGoodsAssortmentImg() {
            return goodsAssortmentImg;
        }

        public void setGoodsAssortmentImg(String goodsAssortmentImg) {
            this.goodsAssortmentImg = goodsAssortmentImg;
        }

        public int getLevels() {
            return levels;
        }

        public void setLevels(int levels) {
            this.levels = levels;
        }

        public int getLasts() {
            return lasts;
        }

        public void setLasts(int lasts) {
            this.lasts = lasts;
        }

        public int getVehicleParts() {
            return vehicleParts;
        }

        public void setVehicleParts(int vehicleParts) {
            this.vehicleParts = vehicleParts;
        }

        public String getAppgoodsAssortmentImg() {
            return appgoodsAssortmentImg;
        }

        public void setAppgoodsAssortmentImg(String appgoodsAssortmentImg) {
            this.appgoodsAssortmentImg = appgoodsAssortmentImg;
        }
    }
}
