/*
 * Stand-in for the WeChat SDK's BaseResp, written here: not the real SDK. The answer that
 * IWXAPI.handleIntent hands to IWXAPIEventHandler.onResp; the error codes have the real SDK's values.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;

    /** The command type of the request this answers: 5 for a payment. */
    public abstract int getType();
}
