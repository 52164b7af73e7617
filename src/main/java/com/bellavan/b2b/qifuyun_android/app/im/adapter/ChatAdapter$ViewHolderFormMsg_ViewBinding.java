/*
 * Fills the avatar, text and time fields of a ViewHolderFormMsg from a row and later empties them
 * again. The constructor keeps the holder as target and resolves each id inside paramObject
 * through the Finder, which throws if a view is absent or not of the requested type. unbind nulls
 * those fields and then target, so a second call meets a null target and throws instead of
 * clearing twice.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.view.CircleImageView;

public class ChatAdapter$ViewHolderFormMsg_ViewBinding<T extends ChatAdapter.ViewHolderFormMsg>
  implements Unbinder
{
  protected T target;

  public ChatAdapter$ViewHolderFormMsg_ViewBinding(T paramT, Finder paramFinder, Object paramObject)
  {
    this.target = paramT;
    paramT.cirFromInHead = paramFinder.findRequiredViewAsType(paramObject, R.id.cir_from_in_head, "field 'cirFromInHead'", CircleImageView.class);
    paramT.tvFormMsg = paramFinder.findRequiredViewAsType(paramObject, R.id.tv_form_msg, "field 'tvFormMsg'", TextView.class);
    paramT.tvMsgTime = paramFinder.findRequiredViewAsType(paramObject, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
  }
  public void unbind() {
    ChatAdapter.ViewHolderFormMsg viewHolderFormMsg = this.target;
    if(viewHolderFormMsg == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    else {
      viewHolderFormMsg.cirFromInHead = null;
      viewHolderFormMsg.tvFormMsg = null;
      viewHolderFormMsg.tvMsgTime = null;
      this.target = null;
      return;
    }
  }
}
