/*
 * Callbacks a password-change screen offers for loading state and success.
 */
package com.bellavan.b2b.qifuyun_android.app.user.setings.persenter;

public interface ModifyPasswordPersenter {

    void showLoading();

    void hideLoading();

    void onModifySuccess();
}
