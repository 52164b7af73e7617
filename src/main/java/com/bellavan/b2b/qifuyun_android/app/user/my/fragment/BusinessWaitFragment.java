/*
 * Waiting-settlement tab; it requests records with invoice status "0" and scrolls to the first row
 * whenever it becomes visible.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.fragment;

/**
 * 我的-待结算选项卡
 *
 */

public class BusinessWaitFragment extends BusinessBaseFragment {

    @Override
    public String getInvoiceStatus() {
        return "0";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //选项卡可见时滚动到第一项
        if (isVisibleToUser){
            scrollToPosition(0);
        }
    }
}
