/*
 * Stand-in for the WeChat SDK's PayResp, written here: not the real SDK. The answer to a PayReq,
 * made by IWXAPI.handleIntent from the extras that sendReq put in the intent; getType() is 5.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    @Override
    public int getType() {
        // 5: the command type of a payment
        return 5;
    }
}
