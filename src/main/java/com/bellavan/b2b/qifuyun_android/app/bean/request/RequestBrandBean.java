/*
 * Holds the request for saving a store's main business: a token and a store id with a list of
 * brands and a list of services. Each ListBrand and ListService carries its own storeId, filled
 * separately from the outer one, so a caller must set the same id on every entry to keep them
 * consistent. All three classes have setters only.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

import java.util.List;

/**
 * 注释：保存主营业务（品牌和服务）请求参数
 */

public class RequestBrandBean {

    private String token;
    /**
     * The outer store id; nothing here requires either list to be non-null or to hold at least one
     * entry.
     */
    private String storeId;
    private List<ListBrand> listBrand;
    private List<ListService> listService;

    public void setToken(String token) {
        this.token = token;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setListBrand(List<ListBrand> listBrand) {
        this.listBrand = listBrand;
    }

    public void setListService(List<ListService> listService) {
        this.listService = listService;
    }

    /**
     * genus "1" is a car brand, "2" a goods brand.
     */
    public static class ListBrand {

        private String storeId;
        private String brandId;
        private String genus;

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setGenus(String genus) {
            this.genus = genus;
        }
    }

    /**
     * serviceTag "1" to "5": 全车件, 养护易损件, 油品, 轮胎, 电瓶.
     */
    public static class ListService {

        private String storeId;
        private String serviceTag;
        private String serviceName;

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setServiceTag(String serviceTag) {
            this.serviceTag = serviceTag;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }
}
