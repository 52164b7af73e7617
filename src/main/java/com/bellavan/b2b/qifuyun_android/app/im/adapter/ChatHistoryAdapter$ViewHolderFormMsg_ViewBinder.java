/*
 * Supplies ButterKnife's binding step for ViewHolderFormMsg: bind passes target, finder and source
 * to a new ViewBinding and returns that object as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatHistoryAdapter$ViewHolderFormMsg_ViewBinder
        implements ViewBinder<ChatHistoryAdapter.ViewHolderFormMsg> {
    @Override public Unbinder bind(Finder finder, ChatHistoryAdapter.ViewHolderFormMsg target, Object source) {
        return new ChatHistoryAdapter$ViewHolderFormMsg_ViewBinding<>(target, finder, source);
    }
}
