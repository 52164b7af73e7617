/*
 * Binds a MyDataMajorBarnd's views through ButterKnife. The constructor stores the back icon,
 * title and brand container on the target. It also attaches debounced listeners that send back,
 * cancel and confirm clicks to the target's onClick(View). The three clickable views are kept in
 * binding fields so unbind can detach them. unbind works once; a second call throws.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class MyDataMajorBarnd_ViewBinding<T extends MyDataMajorBarnd> implements Unbinder {
  protected T target;

  private View viewBackIv;

  private View viewTvCancel;

  private View viewTvConfirm;

  /**
   * Every lookup is required: a missing id or a wrong view class throws, with the description
   * string naming the field or method.
   */
  public MyDataMajorBarnd_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.llFlowCarbrand = finder.findRequiredViewAsType(source, R.id.ll_flow_carbrand, "field 'llFlowCarbrand'", LinearLayout.class);
    // Cancel and confirm have no target field, so this binding's fields are their only reference
    // for unbinding.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. The check stops a second call before it reaches the
    // view fields, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.llFlowCarbrand = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;

    this.target = null;
  }
}
