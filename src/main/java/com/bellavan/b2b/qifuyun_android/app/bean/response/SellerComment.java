/*
 * Holds the seller's reply result as one string in data, null until set, with no further
 * structure.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 卖家回复评价的结果
 */
public class SellerComment extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
