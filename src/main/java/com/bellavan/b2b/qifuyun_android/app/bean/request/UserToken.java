/*
 * Wraps one token fixed by the constructor, with no setter.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

public class UserToken {
    private String token;

    public UserToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
