/*
 * Fills the six view fields of a ViewHolderFormVoice from a row and later empties them again. The
 * constructor keeps the holder as target and resolves each id inside paramObject through the
 * Finder, which throws if a view is missing or not of the requested type. unbind nulls the same
 * six fields and then target, so only the first call clears anything and a second one throws.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.view.CircleImageView;

public class ChatAdapter$ViewHolderFormVoice_ViewBinding<T extends ChatAdapter.ViewHolderFormVoice>
  implements Unbinder
{
  protected T target;

  public ChatAdapter$ViewHolderFormVoice_ViewBinding(T paramT, Finder paramFinder, Object paramObject)
  {
    this.target = paramT;
    paramT.cirFromInHead = paramFinder.findRequiredViewAsType(paramObject, R.id.cir_from_in_head, "field 'cirFromInHead'", CircleImageView.class);
    paramT.ivFromAnim = paramFinder.findRequiredViewAsType(paramObject, R.id.iv_from_anim, "field 'ivFromAnim'", ImageView.class);
    paramT.ivFromVoice = paramFinder.findRequiredViewAsType(paramObject, R.id.iv_from_voice, "field 'ivFromVoice'", ImageView.class);
    // The field tvFormMsg is filled from tv_from_voice, not tv_form_msg, so in a voice row it is
    // the view that ChatAdapter fills with the message duration.
    paramT.tvFormMsg = paramFinder.findRequiredViewAsType(paramObject, R.id.tv_from_voice, "field 'tvFormMsg'", TextView.class);
    paramT.tvMsgTime = paramFinder.findRequiredViewAsType(paramObject, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    paramT.llFromVoice = paramFinder.findRequiredViewAsType(paramObject, R.id.ll_from_voice, "field 'llFromVoice'", LinearLayout.class);
  }
  public void unbind() {
    ChatAdapter.ViewHolderFormVoice viewHolderFormVoice = this.target;
    if(viewHolderFormVoice == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    else {
      viewHolderFormVoice.cirFromInHead = null;
      viewHolderFormVoice.ivFromAnim = null;
      viewHolderFormVoice.ivFromVoice = null;
      viewHolderFormVoice.tvFormMsg = null;
      viewHolderFormVoice.tvMsgTime = null;
      viewHolderFormVoice.llFromVoice = null;
      this.target = null;
      return;
    }
  }
}
