/*
 * Stand-in for the Huawei HMS SDK's TokenResp, written here: not the real SDK. Carries the push
 * token that the stand-in HuaweiPush.HuaweiPushApi.getToken makes.
 */
package com.huawei.hms.support.api.entity.push;

public class TokenResp {

    private final String token;

    public TokenResp(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
