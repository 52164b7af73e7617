/*
 * Fills the avatar, duration, time and clickable container fields of a ViewHolderSendVoice from a
 * row and later empties them again. The constructor keeps the holder as target and resolves each
 * id inside paramObject through the Finder, which throws if a view is missing or not of the
 * requested type. unbind nulls the four fields and then target, so only the first call clears
 * them.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.view.CircleImageView;

public class ChatAdapter$ViewHolderSendVoice_ViewBinding<T extends ChatAdapter.ViewHolderSendVoice>
  implements Unbinder
{
  protected T target;

  public ChatAdapter$ViewHolderSendVoice_ViewBinding(T paramT, Finder paramFinder, Object paramObject)
  {
    this.target = paramT;
    paramT.cirSendHead = paramFinder.findRequiredViewAsType(paramObject, R.id.cir_send_head, "field 'cirSendHead'", CircleImageView.class);
    // tvSendMsg and rlSend take the voice ids tv_send_voice and rl_send_voice; ChatAdapter writes
    // the duration into the first and sets the play click on the second.
    paramT.tvSendMsg = paramFinder.findRequiredViewAsType(paramObject, R.id.tv_send_voice, "field 'tvSendMsg'", TextView.class);
    paramT.tvMsgTime = paramFinder.findRequiredViewAsType(paramObject, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    paramT.rlSend = paramFinder.findRequiredViewAsType(paramObject, R.id.rl_send_voice, "field 'rlSend'", RelativeLayout.class);
  }
  public void unbind() {
    ChatAdapter.ViewHolderSendVoice viewHolderSendVoice = this.target;
    if(viewHolderSendVoice == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    else {
      viewHolderSendVoice.cirSendHead = null;
      viewHolderSendVoice.tvSendMsg = null;
      viewHolderSendVoice.tvMsgTime = null;
      viewHolderSendVoice.rlSend = null;
      this.target = null;
      return;
    }
  }
}
