/*
 * Callbacks for showing one return order's progress trace, together with the loading, hidden and
 * failed states around fetching it.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.persenter;

import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.QueryReturnOrderProgressBean;

public interface ReturnGoodsProgressPersenter {
    void showProgress(QueryReturnOrderProgressBean.DataBean dataBean);

    void showLoading();

    void hideLoading();

    void showLoadFailed();
}
