/*
 * Callbacks matching the showProgress, showLoading, hideLoading and showLoadFailed calls that
 * SubmitApplicationDetalisModel makes on its screen.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.persenter;

import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.QueryReturnOrderProgressBean;

public interface SubmitApplicationDetalisPersenter {
    void showProgress(QueryReturnOrderProgressBean.DataBean dataBean);

    void showLoading();

    void hideLoading();

    void showLoadFailed();
}
