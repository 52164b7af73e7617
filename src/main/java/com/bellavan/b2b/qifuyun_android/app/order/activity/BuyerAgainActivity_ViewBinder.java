/*
 * Casts the bound object to BuyerAgainActivity and hands it, with the finder and source, to a new
 * BuyerAgainActivity_ViewBinding that the caller keeps as its Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyerAgainActivity_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createBinding(finder, (BuyerAgainActivity) target, source);
    }

    public Unbinder createBinding(Finder finder, BuyerAgainActivity target, Object source) {
        return  new BuyerAgainActivity_ViewBinding<BuyerAgainActivity>(target, finder, source);
    }

}
