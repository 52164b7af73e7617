/*
 * Supplies the ViewBinder for a goods synopsis tile holder: bind returns a new binding that fills
 * the holder's views and can later clear them.
 */
package com.bellavan.b2b.qifuyun_android.app.store.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreContentAdapter$ViewHolderGoodsSynopsis_ViewBinder
        implements ViewBinder<StoreContentAdapter.ViewHolderGoodsSynopsis> {
    @Override
    public Unbinder bind(Finder finder, StoreContentAdapter.ViewHolderGoodsSynopsis target, Object source) {
        return new StoreContentAdapter$ViewHolderGoodsSynopsis_ViewBinding<>(target, finder, source);
    }
}
