/*
 * Fills the avatar, picture, picture container and time fields of a ViewHolderSendPicture from a
 * row and later empties them again. The constructor keeps the holder as target and resolves each
 * id inside paramObject through the Finder, which throws if a view is missing or of the wrong
 * type. unbind nulls the four fields and then target, so it may run once; a repeat call throws.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.view.CircleImageView;

public class ChatAdapter$ViewHolderSendPicture_ViewBinding<T extends ChatAdapter.ViewHolderSendPicture>
  implements Unbinder
{
  protected T target;

  public ChatAdapter$ViewHolderSendPicture_ViewBinding(T paramT, Finder paramFinder, Object paramObject)
  {
    this.target = paramT;
    paramT.cirSendHead = paramFinder.findRequiredViewAsType(paramObject, R.id.cir_send_head, "field 'cirSendHead'", CircleImageView.class);
    // img_send_picture is the one id here that differs from the incoming picture row, which uses
    // send_picture for its image instead.
    paramT.imgSendPicture = paramFinder.findRequiredViewAsType(paramObject, R.id.img_send_picture, "field 'imgSendPicture'", ImageView.class);
    paramT.rlSendPicture = paramFinder.findRequiredViewAsType(paramObject, R.id.rl_send_picture, "field 'rlSendPicture'", RelativeLayout.class);
    paramT.tvMsgTime = paramFinder.findRequiredViewAsType(paramObject, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
  }
  public void unbind() {
    ChatAdapter.ViewHolderSendPicture viewHolderSendPicture = this.target;
    if(viewHolderSendPicture == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    else {
      viewHolderSendPicture.cirSendHead = null;
      viewHolderSendPicture.imgSendPicture = null;
      viewHolderSendPicture.rlSendPicture = null;
      viewHolderSendPicture.tvMsgTime = null;
      this.target = null;
      return;
    }
  }
}
