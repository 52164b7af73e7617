/*
 * Holds the request body for saving a user's basic information: a session token, contact phone and
 * person, a logo reference and a store name. Callers fill it through setters. Logo is the one
 * field with a getter, so it is the only value code can read back before the object is sent.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity.user;

/**
 * 保存基本信息的请求参数（联系电话、联系人、店铺照片/LOGO，经销商另有店铺名称）
 */

public class MyDataBaseMsgBean {

    private String token;
    private String contactMobile;
    private String contactPerson;
    private String logo;
    /**
     * Only set for dealers; left null, and so left out of the JSON, for buyers.
     */
    private String storeName;

    public void setToken(String token) {
        this.token = token;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
