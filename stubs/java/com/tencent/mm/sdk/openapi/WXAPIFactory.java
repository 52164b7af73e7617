/*
 * Stand-in for the WeChat SDK's WXAPIFactory, written here: not the real SDK. Makes the stand-in
 * IWXAPI (StandInWXApi), which answers every payment unpaid: BaseResp.ErrCode.ERR_USER_CANCEL.
 * Only a test may make it answer otherwise, through setPayAnswerForTests.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    static volatile int payAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXApi(context);
    }

    /**
     * For tests only: the error code that later payments answer with (BaseResp.ErrCode.ERR_OK for
     * paid, ERR_COMM for failed, ERR_USER_CANCEL, the default, for cancelled). Nothing in the app
     * calls this.
     */
    public static void setPayAnswerForTests(int errCode) {
        payAnswer = errCode;
    }
}
