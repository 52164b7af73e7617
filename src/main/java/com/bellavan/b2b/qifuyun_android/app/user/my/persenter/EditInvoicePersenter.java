/*
 * Callbacks an invoice-editing screen implements to show and hide loading and to receive the save
 * result.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.persenter;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

public interface EditInvoicePersenter {
    void showLoading();

    void hideLoading();

    void onSaveResult(BaseBean bean);
}
