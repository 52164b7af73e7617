/*
 * Stand-in for the WeChat SDK's BaseReq, written here: not the real SDK. A request the app hands
 * to IWXAPI.sendReq; see openapi/StandInWXApi for what the stand-in does with it.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;

    /** The command type: 5 for a payment, 2 for a share. */
    public abstract int getType();
}
