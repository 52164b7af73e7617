/*
 * Holds a token and a store id plus listBrand and listService, which are typed as Object.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

public class RequestMainSendUpdate {
    private String token;
    /**
     * Being Object, these two fields accept any value including null, so readers of getListBrand
     * and getListService must cast what they get back.
     */
    private Object listBrand;
    private Object listService;
    private String storeId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Object getListBrand() {
        return listBrand;
    }

    public void setListBrand(Object listBrand) {
        this.listBrand = listBrand;
    }

    public Object getListService() {
        return listService;
    }

    public void setListService(Object listService) {
        this.listService = listService;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
