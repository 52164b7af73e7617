/*
 * Supplies the ViewBinder for a goods detail row holder: bind builds the matching binding object,
 * which looks up all seven views and serves as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.store.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreContentAdapter$ViewHolderGoodsDetails_ViewBinder
        implements ViewBinder<StoreContentAdapter.ViewHolderGoodsDetails> {
    @Override
    public Unbinder bind(Finder finder, StoreContentAdapter.ViewHolderGoodsDetails target, Object source) {
        return new StoreContentAdapter$ViewHolderGoodsDetails_ViewBinding<>(target, finder, source);
    }
}
