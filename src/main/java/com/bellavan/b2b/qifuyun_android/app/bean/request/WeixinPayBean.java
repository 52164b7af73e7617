package com.bellavan.b2b.qifuyun_android.app.bean.request;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 微信支付下单返回
 */

public class WeixinPayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The payment parameters handed to WeChat; "err_code: pay over" in it means the order is
         * already paid.
         */
        private String payData;

        public String getPayData() {
            return payData;
        }
    }
}
