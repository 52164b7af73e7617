/*
 * In its constructor, looks up the six views of a ViewHolderFormVoice row by id and writes them
 * into the holder's fields. The adapter later uses these fields to show the duration and to start
 * playback with the two image views. unbind nulls all six fields and then target, so a second call
 * throws.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.view.CircleImageView;

public class ChatHistoryAdapter$ViewHolderFormVoice_ViewBinding<T extends ChatHistoryAdapter.ViewHolderFormVoice>
        implements Unbinder {
    protected T target;

    public ChatHistoryAdapter$ViewHolderFormVoice_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Every lookup throws if its id is missing from source or the view has a different type.
        // The quoted text names the field in that error.
        target.cirFromInHead = finder.findRequiredViewAsType(source, R.id.cir_from_in_head, "field 'cirFromInHead'", CircleImageView.class);
        target.ivFromAnim = finder.findRequiredViewAsType(source, R.id.iv_from_anim, "field 'ivFromAnim'", ImageView.class);
        target.ivFromVoice = finder.findRequiredViewAsType(source, R.id.iv_from_voice, "field 'ivFromVoice'", ImageView.class);
        // The field tvFormMsg is filled from id tv_from_voice, so the field name and the id
        // differ. A layout must keep this id for the row to bind.
        target.tvFormMsg = finder.findRequiredViewAsType(source, R.id.tv_from_voice, "field 'tvFormMsg'", TextView.class);
        target.tvMsgTime = finder.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
        target.llFromVoice = finder.findRequiredViewAsType(source, R.id.ll_from_voice, "field 'llFromVoice'", LinearLayout.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // Clearing happens once. target is nulled last, after all six fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cirFromInHead = null;
        target.ivFromAnim = null;
        target.ivFromVoice = null;
        target.tvFormMsg = null;
        target.tvMsgTime = null;
        target.llFromVoice = null;

        this.target = null;
    }
}
