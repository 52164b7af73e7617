/*
 * In its constructor, looks up the four views of a ViewHolderSendVoice row by id and stores them
 * in the holder. The adapter later writes the duration into one of them and puts a click listener
 * on the layout. unbind nulls all four fields and then target, so it can run only once.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.view.CircleImageView;

public class ChatHistoryAdapter$ViewHolderSendVoice_ViewBinding<T extends ChatHistoryAdapter.ViewHolderSendVoice>
        implements Unbinder {
    protected T target;

    public ChatHistoryAdapter$ViewHolderSendVoice_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.cirSendHead = finder.findRequiredViewAsType(source, R.id.cir_send_head, "field 'cirSendHead'", CircleImageView.class);
        // The field tvSendMsg is filled from id tv_send_voice, not from tv_send_msg as in
        // ViewHolderSendMsg. A voice layout needs this id.
        target.tvSendMsg = finder.findRequiredViewAsType(source, R.id.tv_send_voice, "field 'tvSendMsg'", TextView.class);
        target.tvMsgTime = finder.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
        target.rlSend = finder.findRequiredViewAsType(source, R.id.rl_send_voice, "field 'rlSend'", RelativeLayout.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind throws here because target was set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cirSendHead = null;
        target.tvSendMsg = null;
        target.tvMsgTime = null;
        target.rlSend = null;

        this.target = null;
    }
}
