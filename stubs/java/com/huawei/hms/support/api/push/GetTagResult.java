/*
 * Stand-in for the Huawei HMS SDK's GetTagResult, written here: not the real SDK. The answer of
 * HuaweiPush.HuaweiPushApi.getTags: the tags set so far.
 */
package com.huawei.hms.support.api.push;

import java.util.Map;

public class GetTagResult {

    private final Map<String, String> tags;

    GetTagResult(Map<String, String> tags) {
        this.tags = tags;
    }

    public Map<String, String> getTags() {
        return tags;
    }
}
