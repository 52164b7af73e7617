/*
 * Plain holder pairing a push channel with the token that channel gave this device; both are set
 * only through the two setters.
 */
package com.bellavan.b2b.qifuyun_android.push_library.model;

import com.bellavan.b2b.qifuyun_android.push_library.utils.Target;

/**
 * 推送 Token 模型：推送通道和该通道给本设备的 token。
 */
public class TokenModel {

    private Target target;
    private String token;

    public void setTarget(Target target) {
        this.target = target;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
