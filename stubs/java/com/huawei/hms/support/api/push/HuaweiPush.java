/*
 * Stand-in for the Huawei HMS SDK's HuaweiPush, written here: not the real SDK. No HMS push server
 * is here: getToken answers, through the ResultCallback<TokenResult>, with a TokenResp whose token
 * is made from the client's app package; the tags are kept in memory (setTags adds, getTags lists,
 * deleteTags removes); deleteToken and enableReceiveNormalMsg have nothing to tell and do nothing.
 * No message is ever pushed.
 */
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.entity.push.TokenResp;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HuaweiPush {

    public static final Api PUSH_API = new Api("HuaweiPush.API");

    public static class HuaweiPushApi {

        private static final Map<String, String> tags = new HashMap<String, String>();

        public static PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            String seed = "hms/" + client.getContext().getPackageName();
            String token = UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8"))).toString();
            return new PendingResult<TokenResult>(new TokenResult(new TokenResp(token)));
        }

        public static void deleteToken(HuaweiApiClient client, String token) {
        }

        public static void enableReceiveNormalMsg(HuaweiApiClient client, boolean enable) {
        }

        public static void setTags(HuaweiApiClient client, Map<String, String> newTags) {
            synchronized (tags) {
                tags.putAll(newTags);
            }
        }

        public static PendingResult<GetTagResult> getTags(HuaweiApiClient client) {
            synchronized (tags) {
                return new PendingResult<GetTagResult>(new GetTagResult(new HashMap<String, String>(tags)));
            }
        }

        public static void deleteTags(HuaweiApiClient client, List<String> tagKeys) {
            synchronized (tags) {
                for (String key : tagKeys) {
                    tags.remove(key);
                }
            }
        }
    }
}
