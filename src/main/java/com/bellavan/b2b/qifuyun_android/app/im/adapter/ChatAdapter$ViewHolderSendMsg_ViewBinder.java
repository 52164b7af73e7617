/*
 * Supplies the view binding for a ViewHolderSendMsg: bind builds a
 * ChatAdapter$ViewHolderSendMsg_ViewBinding, which fills the holder's views at once, and returns
 * it as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatAdapter$ViewHolderSendMsg_ViewBinder
  implements ViewBinder<ChatAdapter.ViewHolderSendMsg>
{
  public Unbinder bind(Finder paramFinder, ChatAdapter.ViewHolderSendMsg paramViewHolderSendMsg, Object paramObject)
  {
    return new ChatAdapter$ViewHolderSendMsg_ViewBinding(paramViewHolderSendMsg, paramFinder, paramObject);
  }
}
