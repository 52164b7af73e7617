/*
 * Pairs a session token with a type string; both have setters only and neither value is checked.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

/**
 * 注释：获取商品品牌请求参数
 */

public class RequestUserData {

    private String token;
    private String type;

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }
}
