package com.bellavan.b2b.qifuyun_android.app.bean.response.product;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 加入购物车的结果
 */
public class ShoppingCartAddEntity extends BaseBean {
}
