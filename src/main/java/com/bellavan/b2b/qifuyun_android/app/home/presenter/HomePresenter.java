/*
 * Callback that receives the goods count list taken from a query response.
 */
package com.bellavan.b2b.qifuyun_android.app.home.presenter;

import com.bellavan.b2b.qifuyun_android.app.bean.response.home.QueryGoodsNumResp;

import java.util.List;

public interface HomePresenter {
    void showGoodsNum(List<QueryGoodsNumResp.Data> numData);
}
