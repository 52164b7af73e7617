package com.bellavan.b2b.qifuyun_android.app.bean.request;

/**
 * 支付宝支付请求参数
 * Only ApiService.payByAlipay names this type; nothing in the app builds one (payment goes
 * through NewAliOrderListBean), so it carries no members.
 */

public class AliOrderListBean {
}
