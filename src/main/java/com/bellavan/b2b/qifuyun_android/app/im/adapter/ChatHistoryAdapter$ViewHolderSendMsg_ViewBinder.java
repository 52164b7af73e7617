/*
 * Supplies ButterKnife's binding step for ViewHolderSendMsg: bind passes target, finder and source
 * to a new ViewBinding and returns that object as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatHistoryAdapter$ViewHolderSendMsg_ViewBinder
        implements ViewBinder<ChatHistoryAdapter.ViewHolderSendMsg> {
    @Override public Unbinder bind(Finder finder, ChatHistoryAdapter.ViewHolderSendMsg target, Object source) {
        return new ChatHistoryAdapter$ViewHolderSendMsg_ViewBinding<>(target, finder, source);
    }
}
