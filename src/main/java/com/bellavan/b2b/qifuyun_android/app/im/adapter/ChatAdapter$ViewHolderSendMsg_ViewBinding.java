/*
 * Fills the avatar, text and time fields of a ViewHolderSendMsg from a row and later empties them
 * again. The constructor keeps the holder as target and resolves each id inside paramObject
 * through the Finder, which throws if a view is missing or has the wrong type. unbind nulls the
 * three fields and then target, so a second call sees null and throws.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.view.CircleImageView;

public class ChatAdapter$ViewHolderSendMsg_ViewBinding<T extends ChatAdapter.ViewHolderSendMsg>
  implements Unbinder
{
  protected T target;

  public ChatAdapter$ViewHolderSendMsg_ViewBinding(T paramT, Finder paramFinder, Object paramObject)
  {
    this.target = paramT;
    paramT.cirSendHead = paramFinder.findRequiredViewAsType(paramObject, R.id.cir_send_head, "field 'cirSendHead'", CircleImageView.class);
    paramT.tvSendMsg = paramFinder.findRequiredViewAsType(paramObject, R.id.tv_send_msg, "field 'tvSendMsg'", TextView.class);
    paramT.tvMsgTime = paramFinder.findRequiredViewAsType(paramObject, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
  }
  public void unbind() {
    ChatAdapter.ViewHolderSendMsg viewHolderSendMsg = this.target;
    if(viewHolderSendMsg == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    else {
      viewHolderSendMsg.cirSendHead = null;
      viewHolderSendMsg.tvSendMsg = null;
      viewHolderSendMsg.tvMsgTime = null;
      this.target = null;
      return;
    }
  }
}
