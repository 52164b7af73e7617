/*
 * Adapts the ViewBinder contract for SelectorPhotoDialog: bind forwards to bindDialog, which
 * returns a new SelectorPhotoDialog_ViewBinding that assigns the dialog's camera, album and cancel
 * rows.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectorPhotoDialog_ViewBinder implements ViewBinder<SelectorPhotoDialog> {
    @Override
    public Unbinder bind(Finder finder, SelectorPhotoDialog target, Object source) {
        return bindDialog(finder,target,source);
    }
    public Unbinder bindDialog(Finder finder, SelectorPhotoDialog dialog, Object source) {
        return new SelectorPhotoDialog_ViewBinding<>(dialog,finder,source);
    }
}
