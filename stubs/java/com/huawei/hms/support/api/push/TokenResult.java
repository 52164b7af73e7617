/*
 * Stand-in for the Huawei HMS SDK's TokenResult, written here: not the real SDK. The answer of
 * HuaweiPush.HuaweiPushApi.getToken, holding a TokenResp.
 */
package com.huawei.hms.support.api.push;

import com.huawei.hms.support.api.entity.push.TokenResp;

public class TokenResult {

    private final TokenResp tokenRes;

    TokenResult(TokenResp tokenRes) {
        this.tokenRes = tokenRes;
    }

    public TokenResp getTokenRes() {
        return tokenRes;
    }
}
