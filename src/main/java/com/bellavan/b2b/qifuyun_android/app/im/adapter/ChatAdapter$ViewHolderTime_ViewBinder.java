/*
 * Supplies the view binding for a ViewHolderTime: bind builds a
 * ChatAdapter$ViewHolderTime_ViewBinding, which fills the holder's single view at once, and
 * returns it.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatAdapter$ViewHolderTime_ViewBinder
  implements ViewBinder<ChatAdapter.ViewHolderTime>
{
  public Unbinder bind(Finder paramFinder, ChatAdapter.ViewHolderTime paramViewHolderTime, Object paramObject)
  {
    return new ChatAdapter$ViewHolderTime_ViewBinding(paramViewHolderTime, paramFinder, paramObject);
  }
}
