/*
 * Carries the add-to-cart reply, whose data field holds the cart item count as text rather than as
 * a number.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.product;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 加入购物车的结果
 */
public class ResponAddShoppingCartEntity extends BaseBean {

    private String data; //购物车商品数量

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
