/*
 * Carries the result of changing a cart item's price, with the new unit price held as a string in
 * data.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.order;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 修改购物车商品价格的结果
 */
public class EditGoodsPriceBean extends BaseBean {

    private String data; //新单价

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
