/*
 * Wraps a list of product ids to look up; duplicate ids and an empty list pass through unchecked.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request.order;

import java.util.List;

/**
 * 再次购买：按商品ID查询商品详情请求参数
 */
public class BuyerAgainIds {

    private List<String> ids;

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
