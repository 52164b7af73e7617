/*
 * Supplies the view binding for a ViewHolderFormMsg: bind builds a
 * ChatAdapter$ViewHolderFormMsg_ViewBinding, which fills the holder's views at once, and returns
 * it as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatAdapter$ViewHolderFormMsg_ViewBinder
  implements ViewBinder<ChatAdapter.ViewHolderFormMsg>
{
  public Unbinder bind(Finder paramFinder, ChatAdapter.ViewHolderFormMsg paramViewHolderFormMsg, Object paramObject)
  {
    return new ChatAdapter$ViewHolderFormMsg_ViewBinding(paramViewHolderFormMsg, paramFinder, paramObject);
  }
}
