package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 账期支付结果
 */
public class ZQPayResultBean extends BaseBean {
}
