/*
 * Contract for a paged list of return orders: the two fetch methods return requests for a first
 * and a further page, each taking an after_id value, and the show methods receive the resulting
 * lists.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.persenter;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseModel;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.ReturnGoodsBean;

import java.util.List;

import rx.Observable;

public interface ReturnGoodsPersenter {
    Observable<BaseModel<List<ReturnGoodsBean>>> fetchReturnGoods(int after_id);

    Observable<BaseModel<List<ReturnGoodsBean>>> fetchMoreReturnGoods(int after_id);

    void showReturnGoods(List<ReturnGoodsBean> orders);

    /**
     * Lets the implementer record the after_id value to pass to the next fetchMoreReturnGoods
     * call.
     */
    void setPageIndex(int after_id);

    void showMoreReturnGoods(List<ReturnGoodsBean> orders);

    void showLoading();

    void hideLoading();

    void showLoadFailed();
}
