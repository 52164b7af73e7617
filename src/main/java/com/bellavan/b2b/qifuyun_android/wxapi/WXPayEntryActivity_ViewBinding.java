/*
 * Wires the pay_result views into WXPayEntryActivity and later undoes that. The constructor looks
 * up each required view by id and assigns it to the activity's field. For back_iv, tv_goto_home
 * and tv_order_list it also installs a debounced listener that forwards to onClick. unbind nulls
 * those fields and listeners, and it may run only once.
 */
package com.bellavan.b2b.qifuyun_android.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class WXPayEntryActivity_ViewBinding<T extends WXPayEntryActivity>
  implements Unbinder
{
  protected T target;
  /**
   * Kept only so unbind can remove the click listeners that these three views hold.
   */
  private View backIvView;
  private View gotoHomeView;
  private View orderListView;

  public WXPayEntryActivity_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these ids stops binding.
    View backView = finder.findRequiredView(source, R.id.back_iv, "field 'ivLeftIcon' and method 'onClick'");
    target.ivLeftIcon = finder.castView(backView, R.id.back_iv, "field 'ivLeftIcon'", ImageView.class);
    this.backIvView = backView;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap can't run
    // onClick's jump and finish twice.
    backView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.ivPayIcon = finder.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
    target.tvPayHite = finder.findRequiredViewAsType(source, R.id.tv_pay_hite, "field 'tvPayHite'", TextView.class);
    View homeView = finder.findRequiredView(source, R.id.tv_goto_home, "field 'tvGotoHome' and method 'onClick'");
    target.tvGotoHome = finder.castView(homeView, R.id.tv_goto_home, "field 'tvGotoHome'", TextView.class);
    this.gotoHomeView = homeView;
    homeView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.tvMsg = finder.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // tv_order_list has a listener but no field, so only the view reference is kept.
    this.orderListView = finder.findRequiredView(source, R.id.tv_order_list, "method 'onClick'");
    this.orderListView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A null target means unbind already ran; a second call throws instead of touching cleared
    // views.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.ivLeftIcon = null;
    target.titleTv = null;
    target.ivPayIcon = null;
    target.tvPayHite = null;
    target.tvGotoHome = null;
    target.tvMsg = null;
    this.backIvView.setOnClickListener(null);
    this.backIvView = null;
    this.gotoHomeView.setOnClickListener(null);
    this.gotoHomeView = null;
    this.orderListView.setOnClickListener(null);
    this.orderListView = null;
    // Nulling target last is what marks the binding as cleared for the check above.
    this.target = null;
  }
}
