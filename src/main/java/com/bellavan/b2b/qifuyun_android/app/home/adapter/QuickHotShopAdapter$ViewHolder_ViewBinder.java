/*
 * Builds the view binding for a QuickHotShopAdapter.ViewHolder by creating a
 * QuickHotShopAdapter$ViewHolder_ViewBinding, which assigns the holder's four view fields.
 */
package com.bellavan.b2b.qifuyun_android.app.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuickHotShopAdapter$ViewHolder_ViewBinder
        implements ViewBinder<QuickHotShopAdapter.ViewHolder> {
    @Override
    public Unbinder bind(final Finder finder, final QuickHotShopAdapter.ViewHolder target, Object source) {
        return new QuickHotShopAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
