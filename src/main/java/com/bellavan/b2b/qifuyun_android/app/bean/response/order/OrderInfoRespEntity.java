package com.bellavan.b2b.qifuyun_android.app.bean.response.order;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 订单信息
 */
public class OrderInfoRespEntity extends BaseBean {
}
