/*
 * Resolves SeekSetPwdActivity's back button, title, both password fields and OK button through the
 * Finder and stores them in the activity's fields. The back and OK views get a
 * DebouncingOnClickListener that forwards to the activity's onClick, and both are kept for
 * unbinding. unbind clears the fields, detaches both listeners and drops the target, so a second
 * call throws.
 */
package com.bellavan.b2b.qifuyun_android.app.user.seek;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class SeekSetPwdActivity_ViewBinding<T extends SeekSetPwdActivity> implements Unbinder {
  protected T target;

  private View viewBackIv;

  private View viewBtnOk;

  public SeekSetPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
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
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    // Debouncing ignores quick repeat taps on OK, which keeps one tap from sending submit twice.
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
    // The target is cleared at the end of unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.editUserPwd = null;
    target.editResetPwd = null;
    target.btnOk = null;

    // Detaching the listeners releases the anonymous listeners that capture the activity.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;

    this.target = null;
  }
}
