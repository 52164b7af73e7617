package com.bellavan.b2b.qifuyun_android.app.bean.response.product;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 商品收藏状态(code 为 0 表示未收藏)
 */
public class ResponCollectEntity extends BaseBean {
}
