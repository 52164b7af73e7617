/*
 * Looks up each annotated view of MyChildDataActivity in the source and stores it in the matching
 * field. Four views (back icon, retry frame, cancel and confirm) route taps through debouncing
 * listeners into the activity's single onClick(View), passing the tapped view. The constructor
 * fails on the first missing or mistyped view. unbind nulls every field, detaches all four
 * listeners and clears the target, and a second call throws.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class MyChildDataActivity_ViewBinding<T extends MyChildDataActivity> implements Unbinder {
  protected T target;

  /**
   * These four click views are kept so unbind can detach their listeners. Cancel and confirm have
   * no field on the target, so this is the only reference to them.
   */
  private View backView;

  private View catchMsgView;

  private View cancelView;

  private View confirmView;

  public MyChildDataActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a listener, so the same found
    // view is stored in the field and given the listener.
    View view;
    // findRequiredView fails if the id is absent, and castView then checks the type. The
    // description strings name the field and method that appear in those failures.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is forwarded so onClick can switch on its id.
        target.onClick(v);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvUserCompany = finder.findRequiredViewAsType(source, R.id.tv_user_company, "field 'tvUserCompany'", TextView.class);
    target.tvUserIdentity = finder.findRequiredViewAsType(source, R.id.tv_user_identity, "field 'tvUserIdentity'", TextView.class);
    target.tvUserPhone = finder.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvLoginName = finder.findRequiredViewAsType(source, R.id.tv_login_name, "field 'tvLoginName'", TextView.class);
    target.operatePerson = finder.findRequiredViewAsType(source, R.id.operate_person, "field 'operatePerson'", TextView.class);
    target.etOperatePerson = finder.findRequiredViewAsType(source, R.id.et_operate_person, "field 'etOperatePerson'", EditText.class);
    target.operatePersonPhoto = finder.findRequiredViewAsType(source, R.id.operate_person_photo, "field 'operatePersonPhoto'", TextView.class);
    target.etOperatePersonPhoto = finder.findRequiredViewAsType(source, R.id.et_operate_person_photo, "field 'etOperatePersonPhoto'", EditText.class);
    target.llRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    view = finder.findRequiredView(source, R.id.catch_msg, "field 'catchMsg' and method 'onClick'");
    target.catchMsg = finder.castView(view, R.id.catch_msg, "field 'catchMsg'", FrameLayout.class);
    catchMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cancel and confirm are bound only for clicks, so their lookup describes just the method.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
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
    // The target is cleared at the end of unbind, so this check makes a second call fail instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.tvUserCompany = null;
    target.tvUserIdentity = null;
    target.tvUserPhone = null;
    target.ivLogo = null;
    target.tvLoginName = null;
    target.operatePerson = null;
    target.etOperatePerson = null;
    target.operatePersonPhoto = null;
    target.etOperatePersonPhoto = null;
    target.llRoot = null;
    target.tvErrorMsg = null;
    target.catchMsg = null;

    // Each anonymous listener captures the target, so it is detached before the view reference is
    // dropped and the views no longer reach the activity.
    backView.setOnClickListener(null);
    backView = null;
    catchMsgView.setOnClickListener(null);
    catchMsgView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
