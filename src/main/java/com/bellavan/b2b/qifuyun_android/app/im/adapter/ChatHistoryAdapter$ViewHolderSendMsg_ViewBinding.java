/*
 * In its constructor, looks up the avatar, text and time views of a ViewHolderSendMsg row by id
 * and stores them in the holder. unbind nulls the three fields and then target, so one binding can
 * be cleared once only.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.view.CircleImageView;

public class ChatHistoryAdapter$ViewHolderSendMsg_ViewBinding<T extends ChatHistoryAdapter.ViewHolderSendMsg>
        implements Unbinder {
    protected T target;

    public ChatHistoryAdapter$ViewHolderSendMsg_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // A lookup throws if its id is missing from source or the view is not of the given type.
        // The quoted text names the field.
        target.cirSendHead = finder.findRequiredViewAsType(source, R.id.cir_send_head, "field 'cirSendHead'", CircleImageView.class);
        target.tvSendMsg = finder.findRequiredViewAsType(source, R.id.tv_send_msg, "field 'tvSendMsg'", TextView.class);
        target.tvMsgTime = finder.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cirSendHead = null;
        target.tvSendMsg = null;
        target.tvMsgTime = null;

        this.target = null;
    }
}
