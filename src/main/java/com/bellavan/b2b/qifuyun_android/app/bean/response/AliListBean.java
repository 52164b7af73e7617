/*
 * Response carrying the Alipay order string as data, next to the BaseBean fields. getData returns
 * that string unchanged, or null if it was never set.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 支付宝支付信息
 */
public class AliListBean extends BaseBean {

    /**
     * data : 支付宝的订单信息串
     */

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
