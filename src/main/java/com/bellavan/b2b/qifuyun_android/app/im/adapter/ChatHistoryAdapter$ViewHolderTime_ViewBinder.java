/*
 * Supplies ButterKnife's binding step for ViewHolderTime: bind passes target, finder and source to
 * a new ViewBinding and returns that object as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatHistoryAdapter$ViewHolderTime_ViewBinder
        implements ViewBinder<ChatHistoryAdapter.ViewHolderTime> {
    @Override public Unbinder bind(Finder finder, ChatHistoryAdapter.ViewHolderTime target, Object source) {
        return new ChatHistoryAdapter$ViewHolderTime_ViewBinding<>(target, finder, source);
    }
}
