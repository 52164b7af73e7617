/*
 * Binds six views of RefundDetailsActivity to its fields and sends back_iv clicks through a
 * debouncing listener to target.onClick, which finishes the activity. Only back_iv is kept in a
 * private field, because it is the only view whose listener unbind must remove. unbind also nulls
 * the six fields and throws if it is called twice.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class RefundDetailsActivity_ViewBinding<T extends RefundDetailsActivity> implements Unbinder {
  protected T target;

  private View viewBackIv;

  public RefundDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing back_iv, or one that is not an ImageView, throws here before any other field is
    // bound.
    target.backIv = finder.castView(view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'"), R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.refundMoney = finder.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'refundMoney'", TextView.class);
    target.refundMoney_ = finder.findRequiredViewAsType(source, R.id.tv_refund_money_, "field 'refundMoney_'", TextView.class);
    target.applyTime = finder.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'applyTime'", TextView.class);
    target.refundState = finder.findRequiredViewAsType(source, R.id.tv_refund_state, "field 'refundState'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.refundMoney = null;
    target.refundMoney_ = null;
    target.applyTime = null;
    target.refundState = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;

    this.target = null;
  }
}
