/*
 * Supplies the view binding for a ViewHolderFormVoice: bind builds a
 * ChatAdapter$ViewHolderFormVoice_ViewBinding, which fills the holder's views at once, and returns
 * it as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatAdapter$ViewHolderFormVoice_ViewBinder
  implements ViewBinder<ChatAdapter.ViewHolderFormVoice>
{
  public Unbinder bind(Finder paramFinder, ChatAdapter.ViewHolderFormVoice paramViewHolderFormVoice, Object paramObject)
  {
    return new ChatAdapter$ViewHolderFormVoice_ViewBinding(paramViewHolderFormVoice, paramFinder, paramObject);
  }
}
