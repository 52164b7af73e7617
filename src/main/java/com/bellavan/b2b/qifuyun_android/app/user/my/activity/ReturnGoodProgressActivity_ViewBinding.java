/*
 * Connects a ReturnGoodProgressActivity to its layout: the constructor looks up six views by id,
 * stores them in the activity's fields and routes clicks on the back icon and the retry area to
 * the activity's onClick(View). unbind reverses this by clearing the fields and both listeners,
 * and it may run only once.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ReturnGoodProgressActivity_ViewBinding<T extends ReturnGoodProgressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the activity fields so unbind can still remove the listener after those fields
   * are nulled.
   */
  private View backView;

  private View llCatchMsgView;

  public ReturnGoodProgressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a missing view fails at
    // bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    // The debouncing listener suppresses repeat clicks in quick succession, so a fast double tap
    // on retry issues one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvYhdh = finder.findRequiredViewAsType(source, R.id.tv_yhdh, "field 'tvYhdh'", TextView.class);
    target.tvSqsj = finder.findRequiredViewAsType(source, R.id.tv_sqsj, "field 'tvSqsj'", TextView.class);
    target.lvContent = finder.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", ListView.class);
    view = finder.findRequiredView(source, R.id.ll_catch_msg, "field 'llCatchMsg' and method 'onClick'");
    target.llCatchMsg = finder.castView(view, R.id.ll_catch_msg, "field 'llCatchMsg'", LinearLayout.class);
    llCatchMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.tvYhdh = null;
    target.tvSqsj = null;
    target.lvContent = null;
    target.llCatchMsg = null;

    // Removing the listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    llCatchMsgView.setOnClickListener(null);
    llCatchMsgView = null;

    this.target = null;
  }
}
