/*
 * Adapts the ViewBinder contract for OfferConfigDialog: bind forwards to bindDialog, which builds
 * an OfferConfigDialog_ViewBinding that fills the dialog's view fields.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OfferConfigDialog_ViewBinder implements ViewBinder<OfferConfigDialog> {
    @Override
    public Unbinder bind(Finder finder, OfferConfigDialog target, Object source) {
        return bindDialog(finder,target,source);
    }
    public Unbinder bindDialog(Finder finder, OfferConfigDialog dialog, Object source) {
        return new OfferConfigDialog_ViewBinding<>(dialog,finder,source);
    }
}
