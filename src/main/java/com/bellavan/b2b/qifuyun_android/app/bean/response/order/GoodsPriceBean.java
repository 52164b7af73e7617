package com.bellavan.b2b.qifuyun_android.app.bean.response.order;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 商品价格
 */
public class GoodsPriceBean extends BaseBean {
}
