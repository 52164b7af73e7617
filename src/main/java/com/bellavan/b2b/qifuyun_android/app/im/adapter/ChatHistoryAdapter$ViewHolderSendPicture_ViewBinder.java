/*
 * Supplies ButterKnife's binding step for ViewHolderSendPicture: bind passes target, finder and
 * source to a new ViewBinding and returns that object as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatHistoryAdapter$ViewHolderSendPicture_ViewBinder
        implements ViewBinder<ChatHistoryAdapter.ViewHolderSendPicture> {
    @Override public Unbinder bind(Finder finder, ChatHistoryAdapter.ViewHolderSendPicture target, Object source) {
        return new ChatHistoryAdapter$ViewHolderSendPicture_ViewBinding<>(target, finder, source);
    }
}
