/*
 * Supplies ButterKnife's binding step for ViewHolderFormVoice: bind passes target, finder and
 * source to a new ViewBinding and returns that object as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatHistoryAdapter$ViewHolderFormVoice_ViewBinder
        implements ViewBinder<ChatHistoryAdapter.ViewHolderFormVoice> {
    @Override public Unbinder bind(Finder finder, ChatHistoryAdapter.ViewHolderFormVoice target, Object source) {
        return new ChatHistoryAdapter$ViewHolderFormVoice_ViewBinding<>(target, finder, source);
    }
}
