/*
 * Lists invoices with status "1" and scrolls back to the first item whenever this tab becomes
 * visible to the user.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.fragment;

public class BusinessAlreadyFragment extends BusinessBaseFragment {
    @Override
    public String getInvoiceStatus() {
        return "1";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            scrollToPosition(0);
        }
    }
}
