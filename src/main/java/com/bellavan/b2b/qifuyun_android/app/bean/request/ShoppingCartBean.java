/*
 * Holds only a token; setToken returns this so it can be chained after new.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

public class ShoppingCartBean {
    private String token;

    public String getToken() {
        return token;
    }

    public ShoppingCartBean setToken(String token) {
        this.token = token;
        return this;
    }
}
