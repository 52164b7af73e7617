/*
 * Statistics tab; it sends a null invoice status and scrolls to the first row whenever it becomes
 * visible.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.fragment;

/**
 * 我的-统计选项卡
 *
 */

public class BusinessCountFragment extends BusinessBaseFragment{

    @Override
    public String getInvoiceStatus() {
        return null;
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
