/*
 * Stand-in for the WeChat SDK's PayReq, written here: not the real SDK. A payment request built
 * from the server's prepay data; IWXAPI.sendReq answers it (unpaid unless a test says otherwise).
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    @Override
    public int getType() {
        // 5: the command type of a payment
        return 5;
    }
}
