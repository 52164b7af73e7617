/*
 * Butter Knife's entry point for BuyerMainTabActivity. bind passes everything to bindActivity,
 * which creates a BuyerMainTabActivity_ViewBinding; that object looks up the views immediately and
 * is returned as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyerMainTabActivity_ViewBinder implements ViewBinder<com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity>
{
    @Override
    public Unbinder bind(Finder finder, com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity target, Object source)
    {
        // Same arguments pass straight through. The Unbinder returned here is the only handle for
        // clearing the view fields later.
        return bindActivity(finder, target, source);
    }

    public Unbinder bindActivity(Finder finder, com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity target, Object source)
    {
        return new BuyerMainTabActivity_ViewBinding<>(target, finder, source);
    }
}
