package com.bellavan.b2b.qifuyun_android.app.bean.response.product;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 删除购物车商品的结果
 */
public class ShoppingCartDeleteGoodsEntity extends BaseBean {
}
