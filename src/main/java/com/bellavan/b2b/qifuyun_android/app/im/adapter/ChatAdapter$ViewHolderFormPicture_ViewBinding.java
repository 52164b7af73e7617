/*
 * Fills the avatar, picture, picture container and time fields of a ViewHolderFormPicture from a
 * row and later empties them again. The constructor keeps the holder as target and resolves each
 * id inside paramObject through the Finder, which throws if a view is missing or has the wrong
 * type. unbind nulls the four fields and then target, so it works only once; a repeat call throws.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.view.CircleImageView;

public class ChatAdapter$ViewHolderFormPicture_ViewBinding<T extends ChatAdapter.ViewHolderFormPicture>
  implements Unbinder
{
  protected T target;

  public ChatAdapter$ViewHolderFormPicture_ViewBinding(T paramT, Finder paramFinder, Object paramObject)
  {
    this.target = paramT;
    paramT.cirFromHead = paramFinder.findRequiredViewAsType(paramObject, R.id.cir_from_head, "field 'cirFromHead'", CircleImageView.class);
    paramT.sendPicture = paramFinder.findRequiredViewAsType(paramObject, R.id.send_picture, "field 'sendPicture'", ImageView.class);
    // rl_send_picture and tv_msg_time are the same ids the sent-picture holder uses, so the
    // incoming picture layout must contain views with both ids or this constructor throws.
    paramT.rlSendPicture = paramFinder.findRequiredViewAsType(paramObject, R.id.rl_send_picture, "field 'rlSendPicture'", RelativeLayout.class);
    paramT.tvMsgTime = paramFinder.findRequiredViewAsType(paramObject, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
  }
  public void unbind() {
    ChatAdapter.ViewHolderFormPicture viewHolderFormPicture = this.target;
    if(viewHolderFormPicture == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    else {
      viewHolderFormPicture.cirFromHead = null;
      viewHolderFormPicture.sendPicture = null;
      viewHolderFormPicture.rlSendPicture = null;
      viewHolderFormPicture.tvMsgTime = null;
      this.target = null;
      return;
    }
  }
}
