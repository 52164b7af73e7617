/*
 * Supplies ButterKnife's binding step for ViewHolderSendVoice: bind passes target, finder and
 * source to a new ViewBinding and returns that object as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatHistoryAdapter$ViewHolderSendVoice_ViewBinder
        implements ViewBinder<ChatHistoryAdapter.ViewHolderSendVoice> {
    @Override public Unbinder bind(Finder finder, ChatHistoryAdapter.ViewHolderSendVoice target, Object source) {
        return new ChatHistoryAdapter$ViewHolderSendVoice_ViewBinding<>(target, finder, source);
    }
}
