package com.bellavan.b2b.qifuyun_android.app.bean.response.product;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 减少购物车商品数量的结果
 */
public class ShoppingCartReduceEntity extends BaseBean {
}
