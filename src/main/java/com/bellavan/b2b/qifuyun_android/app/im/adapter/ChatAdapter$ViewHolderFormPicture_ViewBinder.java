/*
 * Supplies the view binding for a ViewHolderFormPicture: bind builds a
 * ChatAdapter$ViewHolderFormPicture_ViewBinding, which fills the holder's views at once, and
 * returns it as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatAdapter$ViewHolderFormPicture_ViewBinder
  implements ViewBinder<ChatAdapter.ViewHolderFormPicture>
{
  public Unbinder bind(Finder paramFinder, ChatAdapter.ViewHolderFormPicture paramViewHolderFormPicture, Object paramObject)
  {
    return new ChatAdapter$ViewHolderFormPicture_ViewBinding(paramViewHolderFormPicture, paramFinder, paramObject);
  }
}
