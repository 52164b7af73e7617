/*
 * Adapts the ViewBinder contract for PublishSuccessDialog: bind forwards to bindDialog, which
 * returns a new PublishSuccessDialog_ViewBinding holding the dialog and filling its three views.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishSuccessDialog_ViewBinder implements ViewBinder<PublishSuccessDialog> {
    @Override
    public Unbinder bind(Finder finder, PublishSuccessDialog target, Object source) {
        return bindDialog(finder,target,source);
    }
    public Unbinder bindDialog(Finder finder, PublishSuccessDialog dialog, Object source) {
        return new PublishSuccessDialog_ViewBinding<>(dialog,finder,source);
    }
}
