/*
 * Fills the one time field of a ViewHolderTime from a row and clears it again. The constructor
 * resolves tv_chart_time through the Finder, which throws if the view is missing or not a
 * TextView; unbind nulls it and target, so a second call throws.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ChatAdapter$ViewHolderTime_ViewBinding<T extends ChatAdapter.ViewHolderTime>
  implements Unbinder
{
  protected T target;

  public ChatAdapter$ViewHolderTime_ViewBinding(T paramT, Finder paramFinder, Object paramObject)
  {
    this.target = paramT;
    paramT.tvChartTime = paramFinder.findRequiredViewAsType(paramObject, R.id.tv_chart_time, "field 'tvChartTime'", TextView.class);
  }
  public void unbind() {
    ChatAdapter.ViewHolderTime viewHolderTime = this.target;
    if(viewHolderTime == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    else {
      viewHolderTime.tvChartTime = null;
      this.target = null;
      return;
    }
  }
}
