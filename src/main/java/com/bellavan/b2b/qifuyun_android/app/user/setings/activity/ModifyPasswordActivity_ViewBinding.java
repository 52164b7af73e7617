/*
 * Binds ModifyPasswordActivity's view fields and routes taps on the back icon and the OK button to
 * its onClick, through DebouncingOnClickListener, which filters rapid repeat taps. Both clickable
 * views are kept privately so unbind can remove their listeners after nulling the activity fields.
 * A second unbind throws because target is already null.
 */
package com.bellavan.b2b.qifuyun_android.app.user.setings.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
  protected T target;

  private View viewBackIv;

  private View viewBtnOk;

  public ModifyPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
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
    target.editUserPwd = finder.findRequiredViewAsType(source, R.id.edit_user_pwd, "field 'editUserPwd'", EditText.class);
    target.editResetPwd = finder.findRequiredViewAsType(source, R.id.edit_reset_pwd, "field 'editResetPwd'", EditText.class);
    // btn_ok has no field in the activity, so it is looked up without a cast and kept only in
    // viewBtnOk, so that unbind can clear its listener.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewBtnOk = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.editUserPwd = null;
    target.editResetPwd = null;

    // Clearing the listeners stops taps from reaching the activity once the binding is released.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;

    this.target = null;
  }
}
