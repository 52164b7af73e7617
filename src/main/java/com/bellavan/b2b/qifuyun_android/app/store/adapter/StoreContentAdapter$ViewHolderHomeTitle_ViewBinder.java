/*
 * Supplies the ViewBinder for a section title row holder: bind returns a binding that sets the
 * holder's icon, title and separator fields.
 */
package com.bellavan.b2b.qifuyun_android.app.store.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreContentAdapter$ViewHolderHomeTitle_ViewBinder
        implements ViewBinder<StoreContentAdapter.ViewHolderHomeTitle> {
    @Override
    public Unbinder bind(Finder finder, StoreContentAdapter.ViewHolderHomeTitle target, Object source) {
        return new StoreContentAdapter$ViewHolderHomeTitle_ViewBinding<>(target, finder, source);
    }
}
