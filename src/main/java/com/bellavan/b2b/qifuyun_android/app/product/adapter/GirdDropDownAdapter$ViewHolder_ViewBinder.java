/*
 * Binds a GirdDropDownAdapter.ViewHolder by creating the binding object, whose constructor does
 * the view lookup; the returned Unbinder later clears that field.
 */
package com.bellavan.b2b.qifuyun_android.app.product.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GirdDropDownAdapter$ViewHolder_ViewBinder implements ViewBinder<GirdDropDownAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, GirdDropDownAdapter.ViewHolder target, Object source) {
        return new GirdDropDownAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
