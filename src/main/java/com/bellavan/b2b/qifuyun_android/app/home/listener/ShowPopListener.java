/*
 * Single-method callback that an implementer uses to show a popup window.
 */
package com.bellavan.b2b.qifuyun_android.app.home.listener;

public interface ShowPopListener {

    /**
     * 显示popWindow
     */
    public void showPop();

}
