/*
 * In its constructor, looks up the three views of a ViewHolderFormMsg row by id and stores them in
 * the holder's fields. unbind later nulls those fields and drops the holder, so each binding can
 * be cleared only once.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.view.CircleImageView;

public class ChatHistoryAdapter$ViewHolderFormMsg_ViewBinding<T extends ChatHistoryAdapter.ViewHolderFormMsg>
        implements Unbinder {
    protected T target;

    public ChatHistoryAdapter$ViewHolderFormMsg_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type. The
        // quoted text names the field in that error.
        target.cirFromInHead = finder.findRequiredViewAsType(source, R.id.cir_from_in_head, "field 'cirFromInHead'", CircleImageView.class);
        target.tvFormMsg = finder.findRequiredViewAsType(source, R.id.tv_form_msg, "field 'tvFormMsg'", TextView.class);
        target.tvMsgTime = finder.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one cleared target at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cirFromInHead = null;
        target.tvFormMsg = null;
        target.tvMsgTime = null;

        this.target = null;
    }
}
