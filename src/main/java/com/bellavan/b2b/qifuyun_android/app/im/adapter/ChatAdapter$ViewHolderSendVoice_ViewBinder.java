/*
 * Supplies the view binding for a ViewHolderSendVoice: bind builds a
 * ChatAdapter$ViewHolderSendVoice_ViewBinding, which fills the holder's views at once, and returns
 * it as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatAdapter$ViewHolderSendVoice_ViewBinder
  implements ViewBinder<ChatAdapter.ViewHolderSendVoice>
{
  public Unbinder bind(Finder paramFinder, ChatAdapter.ViewHolderSendVoice paramViewHolderSendVoice, Object paramObject)
  {
    return new ChatAdapter$ViewHolderSendVoice_ViewBinding(paramViewHolderSendVoice, paramFinder, paramObject);
  }
}
