/*
 * Attaches views from a layout to the fields of a MyDataBaseMsg screen and sends clicks on seven
 * of them to its one onClick(View) method. The constructor looks up each view by resource id
 * through the Finder on source, casts it to the field's widget type and stores it on the target.
 * For each clickable view it also keeps the View here and attaches a debouncing listener. unbind()
 * reverses this: it nulls the target's fields, detaches every listener, then clears target, so the
 * constructor must run first and unbind can succeed only once.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class MyDataBaseMsg_ViewBinding<T extends MyDataBaseMsg> implements Unbinder {
  /**
   * The screen being filled; it is set to null at the end of unbind, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the following View fields are kept only so unbind can remove the listeners attached
   * in the constructor.
   */
  private View backIvView;

  private View tvConfirmView;

  private View ivAddIconView;

  private View ivLogoView;

  private View catchMsgView;

  private View tvCancelView;

  private View ivLogoDeleteView;

  /**
   * If any id here is missing from the layout, findRequiredView fails, and the description string
   * names the field or method involved, so the layout must contain every id used below.
   */
  public MyDataBaseMsg_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView, instead of findRequiredViewAsType, because the same
    // View is both stored in a field and given a listener.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Every listener calls the same target.onClick, so the target tells the clicks apart only by
    // the id of v; the debouncing listener drops a click that arrives while an earlier one is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserCompany = finder.findRequiredViewAsType(source, R.id.tv_user_company, "field 'tvUserCompany'", TextView.class);
    target.tvUserIdentity = finder.findRequiredViewAsType(source, R.id.tv_user_identity, "field 'tvUserIdentity'", TextView.class);
    target.userPhone = finder.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.etUserPhone = finder.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.linkman = finder.findRequiredViewAsType(source, R.id.linkman, "field 'linkman'", TextView.class);
    target.etLinkman = finder.findRequiredViewAsType(source, R.id.et_linkman, "field 'etLinkman'", EditText.class);
    target.etStoreName = finder.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    target.rlStoreName = finder.findRequiredViewAsType(source, R.id.rl_store_name, "field 'rlStoreName'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_add_icon, "field 'ivAddIcon' and method 'onClick'");
    target.ivAddIcon = finder.castView(view, R.id.iv_add_icon, "field 'ivAddIcon'", ImageView.class);
    ivAddIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.catch_msg, "field 'catch_msg' and method 'onClick'");
    target.catch_msg = finder.castView(view, R.id.catch_msg, "field 'catch_msg'", FrameLayout.class);
    catchMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.mUserLogo = finder.findRequiredViewAsType(source, R.id.user_logo, "field 'mUserLogo'", TextView.class);
    // tv_cancel and iv_logo_delete are bound to the click method only; the target has no field for
    // them, so this class holds the only reference needed to detach them.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_logo_delete, "method 'onClick'");
    ivLogoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null here means unbind has already run, and a second call fails instead of dereferencing
    // the cleared views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.tvConfirm = null;
    target.tvUserName = null;
    target.tvUserCompany = null;
    target.tvUserIdentity = null;
    target.userPhone = null;
    target.etUserPhone = null;
    target.linkman = null;
    target.etLinkman = null;
    target.etStoreName = null;
    target.rlStoreName = null;
    target.ivAddIcon = null;
    target.ivLogo = null;
    target.llRoot = null;
    target.catch_msg = null;
    target.tvErrorMsg = null;
    target.mUserLogo = null;

    // Each anonymous listener captures target, so clearing listeners stops the views from keeping
    // the screen reachable after unbinding.
    backIvView.setOnClickListener(null);
    backIvView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivAddIconView.setOnClickListener(null);
    ivAddIconView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    catchMsgView.setOnClickListener(null);
    catchMsgView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivLogoDeleteView.setOnClickListener(null);
    ivLogoDeleteView = null;

    // Cleared last, after all field and listener cleanup, so any later call reaches the exception
    // above.
    this.target = null;
  }
}
