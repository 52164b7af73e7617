/*
 * Holds the cart item count reply, with the count kept as text in data.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.product;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 购物车商品数量
 */
public class ResponShoppingCartNum extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
