/*
 * Binds AllCommentOrderActivity's views: the constructor looks up each required view by id, casts
 * it into the activity's fields, and routes clicks on the commit button, the back icon and the
 * city row to the activity's single onClick method. The clickable views are also kept here, so
 * unbind can detach their listeners and null every bound field. Unbind may run only once.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class AllCommentOrderActivity_ViewBinding<T extends AllCommentOrderActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View viewBack;

  private View viewSelectCity;

  private View viewCommitOrder;

  @UiThread
  public AllCommentOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.tvSelectCity = finder.findRequiredViewAsType(source, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    target.mGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mGoodsPrice'", TextView.class);
    target.lvGooodsContent = finder.findRequiredViewAsType(source, R.id.lv_gooods_content, "field 'lvGooodsContent'", ListView.class);
    target.mCompanyName = finder.findRequiredViewAsType(source, R.id.et_company_name_title, "field 'mCompanyName'", EditText.class);
    target.mCompanyAddress = finder.findRequiredViewAsType(source, R.id.tv_company_address, "field 'mCompanyAddress'", EditText.class);
    target.mCompanyPhoto = finder.findRequiredViewAsType(source, R.id.tv_company_photo, "field 'mCompanyPhoto'", EditText.class);
    // This view is looked up untyped first because it is both a field and a click target; castView
    // then checks that it is a TextView, and the untyped reference is kept so its listener can be
    // detached later.
    view = finder.findRequiredView(source, R.id.btn_comment_order, "field 'mCommitOrderTv' and method 'onClick'");
    target.mCommitOrderTv = finder.castView(view, R.id.btn_comment_order, "field 'mCommitOrderTv'", TextView.class);
    viewCommitOrder = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_city, "method 'onClick'");
    viewSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running again, because every field below would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvSelectCity = null;
    target.mGoodsPrice = null;
    target.lvGooodsContent = null;
    target.mCompanyName = null;
    target.mCompanyAddress = null;
    target.mCompanyPhoto = null;
    target.mCommitOrderTv = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that reference target.
    viewCommitOrder.setOnClickListener(null);
    viewCommitOrder = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelectCity.setOnClickListener(null);
    viewSelectCity = null;

    this.target = null;
  }
}
