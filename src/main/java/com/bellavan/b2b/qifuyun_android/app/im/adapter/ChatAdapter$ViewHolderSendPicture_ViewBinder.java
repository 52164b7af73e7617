/*
 * Supplies the view binding for a ViewHolderSendPicture: bind builds a
 * ChatAdapter$ViewHolderSendPicture_ViewBinding, which fills the holder's views at once, and
 * returns it as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatAdapter$ViewHolderSendPicture_ViewBinder
  implements ViewBinder<ChatAdapter.ViewHolderSendPicture>
{
  public Unbinder bind(Finder paramFinder, ChatAdapter.ViewHolderSendPicture paramViewHolderSendPicture, Object paramObject)
  {
    return new ChatAdapter$ViewHolderSendPicture_ViewBinding(paramViewHolderSendPicture, paramFinder, paramObject);
  }
}
