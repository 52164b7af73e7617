/*
 * Supplies the ViewBinder for a button row holder: bind creates the matching binding object, which
 * looks up the views and is returned as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.store.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreContentAdapter$ViewHolderButton_ViewBinder
        implements ViewBinder<StoreContentAdapter.ViewHolderButton> {
    @Override
    public Unbinder bind(Finder finder, StoreContentAdapter.ViewHolderButton target, Object source) {
        return new StoreContentAdapter$ViewHolderButton_ViewBinding<>(target, finder, source);
    }
}
