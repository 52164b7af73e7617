/*
 * Connects OrderDetailsActivity's fields to the views of its inflated layout and sends three
 * views' clicks to the activity's onClick, then undoes all of it on request. The constructor
 * resolves each view ID through the Finder and stores the cast view in the target's field. For
 * clickable views it also keeps the raw View here, so unbind can detach that view's listener.
 * unbind clears every target field, removes the three listeners and drops the target, so it may
 * run only once per binding.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the back button's click listener; the two View fields below
   * follow the same pattern for their views.
   */
  private View backIvView;

  private View rlCompanyView;

  private View tvServiceView;

  public OrderDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from source and uses this description in the
    // message, so a layout lacking any of these IDs fails at bind time rather than later with a
    // null field.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling target.onClick,
    // which tells the three sources apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_company, "field 'rl_company' and method 'onClick'");
    target.rl_company = finder.castView(view, R.id.rl_company, "field 'rl_company'", RelativeLayout.class);
    rlCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are looked up and cast in one step and need no extra field in
    // the binding.
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_goods_state, "field 'tvStatus'", TextView.class);
    target.tvCompanyName = finder.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyAddress = finder.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvCompanyPhoto = finder.findRequiredViewAsType(source, R.id.tv_company_photo, "field 'tvCompanyPhoto'", TextView.class);
    target.tvItemCompanyName = finder.findRequiredViewAsType(source, R.id.tv_item_company_name, "field 'tvItemCompanyName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = finder.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_operate = finder.findRequiredViewAsType(source, R.id.tv_operate, "field 'tv_operate'", TextView.class);
    target.lvGooodsContent = finder.findRequiredViewAsType(source, R.id.lv_gooods_content, "field 'lvGooodsContent'", ListView.class);
    target.rl_service = finder.findRequiredViewAsType(source, R.id.rl_service, "field 'rl_service'", RelativeLayout.class);
    target.rl_operate = finder.findRequiredViewAsType(source, R.id.rl_operate, "field 'rl_operate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: target is nulled in the last step, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.rl_company = null;
    target.titleTv = null;
    target.tvStatus = null;
    target.tvCompanyName = null;
    target.tvCompanyAddress = null;
    target.tvCompanyPhoto = null;
    target.tvItemCompanyName = null;
    target.tv_service = null;
    target.tv_operate = null;
    target.lvGooodsContent = null;
    target.rl_service = null;
    target.rl_operate = null;

    // Removing the listeners releases the anonymous listeners that capture target, so these views
    // no longer reach the activity after unbind.
    backIvView.setOnClickListener(null);
    backIvView = null;
    rlCompanyView.setOnClickListener(null);
    rlCompanyView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;

    this.target = null;
  }
}
