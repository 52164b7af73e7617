/*
 * Supplies ButterKnife's binding step for ViewHolderFormPicture: bind passes target, finder and
 * source to a new ViewBinding and returns that object as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatHistoryAdapter$ViewHolderFormPicture_ViewBinder
        implements ViewBinder<ChatHistoryAdapter.ViewHolderFormPicture> {
    @Override public Unbinder bind(Finder finder, ChatHistoryAdapter.ViewHolderFormPicture target, Object source) {
        return new ChatHistoryAdapter$ViewHolderFormPicture_ViewBinding<>(target, finder, source);
    }
}
