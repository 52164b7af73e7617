/*
 * Stand-in for the WeChat SDK's SendMessageToWX, written here: not the real SDK. A share request;
 * the stand-in IWXAPI accepts it and sends it nowhere.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendMessageToWX {

    public static class Req extends BaseReq {

        public WXMediaMessage message;
        /** 0: a chat, 1: Moments. */
        public int scene;

        @Override
        public int getType() {
            return 2;
        }
    }
}
