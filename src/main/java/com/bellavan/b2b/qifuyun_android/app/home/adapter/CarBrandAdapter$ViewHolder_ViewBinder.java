/*
 * Builds the view binding for a CarBrandAdapter.ViewHolder by creating a
 * CarBrandAdapter$ViewHolder_ViewBinding, which fills in the holder's fields.
 */
package com.bellavan.b2b.qifuyun_android.app.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarBrandAdapter$ViewHolder_ViewBinder
        implements ViewBinder<CarBrandAdapter.ViewHolder> {
    @Override
    public Unbinder bind(final Finder finder, final CarBrandAdapter.ViewHolder target, Object source) {
        return new CarBrandAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
