/*
 * Request parameters for parts: a token and an id, both strings set through chaining setters.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

/**
 * 注释：配件请求参数
 */

public class CarPartsBean {

    /**
     * token :
     * id : 900000
     */

    private String token;
    private String id;


    public String getToken() {
        return token;
    }

    public CarPartsBean setToken(String token) {
        this.token = token;
        return this;
    }

    public String getId() {
        return id;
    }

    /**
     * A numeric id must be turned into a String before it is set.
     */
    public CarPartsBean setId(String id) {
        this.id = id;
        return this;
    }
}
