/*
 * Stand-in for the WeChat SDK's IWXAPI implementation, written here: not the real SDK. It acts as
 * an installed WeChat whose user never pays: sendReq(PayReq) starts the app's
 * <package>.wxapi.WXPayEntryActivity with the answer (WXAPIFactory's pay answer, unpaid by default)
 * in the intent's extras, and handleIntent reads them back and calls the handler's onResp with a
 * PayResp (getType() 5, errCode the answer). A share request is accepted and goes nowhere.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

class StandInWXApi implements IWXAPI {

    /** The lowest API level with payments, which PayUtils checks for. */
    private static final int PAY_SUPPORTED_API = 570425345;

    /** The command type of a payment. */
    private static final int COMMAND_PAY = 5;

    private static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    private final Context context;

    StandInWXApi(Context context) {
        this.context = context;
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public int getWXAppSupportAPI() {
        return PAY_SUPPORTED_API;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req instanceof PayReq) {
            String pkg = context.getPackageName();
            Intent intent = new Intent();
            intent.setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity");
            intent.putExtra(EXTRA_COMMAND_TYPE, req.getType());
            intent.putExtra(EXTRA_ERR_CODE, WXAPIFactory.payAnswer);
            // The caller may hand in the application context, as PayUtils does.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || intent.getIntExtra(EXTRA_COMMAND_TYPE, 0) != COMMAND_PAY) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, WXAPIFactory.payAnswer);
        handler.onResp(resp);
        return true;
    }
}
