package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 报价商品价格
 */
public class ProducePriceEntity extends BaseBean {
}
