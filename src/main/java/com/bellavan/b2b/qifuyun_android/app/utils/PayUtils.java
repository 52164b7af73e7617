/*
 * Starts a WeChat payment from a JSON order string. It registers an API client and checks that the
 * installed WeChat supports the payment API. It then copies each parsed order field onto a PayReq
 * and sends it. Subclasses supply onWechatUnavailable, which runs after a toast when that check
 * fails. Empty input returns before any client is created.
 */
package com.bellavan.b2b.qifuyun_android.app.utils;

import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.response.payBean;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 支付相关的工具类
 */

public abstract class PayUtils {

    /**
     * 微信支付下单
     * @param payData 订单返回对象
     */
    public void payWithWechat(String payData) {
        if (StringUtils.isEmpty(payData)) {
            return;
        }

        IWXAPI wxapi = WXAPIFactory.createWXAPI(UIUtils.getContext(), "YOUR_WECHAT_APP_ID", false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

        // Below this supported-API level no request is built or sent, and the else branch runs
        // instead.
        if (wxapi.getWXAppSupportAPI() >= 570425345) {
            PayReq request = new PayReq();
            Gson gson = new Gson();
            // Gson throws on text that is not valid JSON for payBean, and that exception leaves
            // this method.
            payBean bean = gson.fromJson(payData, payBean.class);
            request.appId = bean.appid;
            request.partnerId = bean.partnerid;
            request.prepayId = bean.prepayid;
            request.nonceStr = bean.noncestr;
            request.timeStamp = bean.timestamp;
            request.packageValue = bean._package;
            request.sign = bean.sign;
            wxapi.sendReq(request);
            Logger.i("okhttp:微信支付 gotoPayPage");
        } else {
            ToastUtils.show(App.getContext(), "请安装最新版本微信！");
            onWechatUnavailable();
        }
    }

    /**
     * Called only from the unsupported branch, after the install-newer-version toast is shown.
     */
    protected abstract void onWechatUnavailable();
}
