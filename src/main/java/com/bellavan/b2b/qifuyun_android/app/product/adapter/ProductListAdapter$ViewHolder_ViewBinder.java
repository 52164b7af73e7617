/*
 * Binds a ProductListAdapter.ViewHolder by creating the binding object, whose constructor does
 * every view lookup; the returned Unbinder clears those fields later.
 */
package com.bellavan.b2b.qifuyun_android.app.product.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductListAdapter$ViewHolder_ViewBinder implements ViewBinder<ProductListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ProductListAdapter.ViewHolder target, Object source) {
        return new ProductListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
