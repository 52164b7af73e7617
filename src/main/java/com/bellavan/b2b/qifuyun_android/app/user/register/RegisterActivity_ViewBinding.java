/*
 * Binds RegisterActivity's views for ButterKnife and later releases them. The constructor looks up
 * each required view by id, casts it to the field's type and assigns it on the target. The three
 * clickable views also get a debouncing listener that forwards to target.onClick, and they are
 * kept in private fields. unbind clears the target's fields, detaches those listeners and drops
 * the target, so it may run only once.
 */
package com.bellavan.b2b.qifuyun_android.app.user.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View viewBackIv;

  private View viewTvGetNumber;

  private View viewBtnRegisterSubmit;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names the field and the method in the error ButterKnife raises when the
    // layout lacks this id.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // DebouncingOnClickListener filters rapid repeat clicks and then calls target.onClick with the
    // clicked view, whose id picks the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are found and cast in one step and need no saved reference.
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.editUserPhone = finder.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'editUserPhone'", EditText.class);
    target.editNumber = finder.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_get_number, "field 'tvGetNumber' and method 'onClick'");
    target.tvGetNumber = finder.castView(view, R.id.tv_get_number, "field 'tvGetNumber'", TextView.class);
    viewTvGetNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editUserPwd = finder.findRequiredViewAsType(source, R.id.edit_user_pwd, "field 'editUserPwd'", EditText.class);
    target.editResetPwd = finder.findRequiredViewAsType(source, R.id.edit_reset_pwd, "field 'editResetPwd'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_register_submit, "field 'btnRegisterSubmit' and method 'onClick'");
    target.btnRegisterSubmit = finder.castView(view, R.id.btn_register_submit, "field 'btnRegisterSubmit'", Button.class);
    viewBtnRegisterSubmit = view;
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
    // A second unbind, or any call after the target is cleared, throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.editUserPhone = null;
    target.editNumber = null;
    target.tvGetNumber = null;
    target.editUserPwd = null;
    target.editResetPwd = null;
    target.btnRegisterSubmit = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewTvGetNumber.setOnClickListener(null);
    viewTvGetNumber = null;
    viewBtnRegisterSubmit.setOnClickListener(null);
    viewBtnRegisterSubmit = null;

    this.target = null;
  }
}
