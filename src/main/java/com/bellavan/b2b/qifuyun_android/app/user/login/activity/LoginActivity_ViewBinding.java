/*
 * Binds the login screen's views and click handlers. The constructor looks up each view by id in
 * the source. Five clickable views get a DebouncingOnClickListener that forwards to
 * LoginActivity.onClick, and each is kept in its own field so that unbind can remove its listener.
 * unbind nulls the screen's view fields, detaches those listeners and clears the target, so a
 * second call throws.
 */
package com.bellavan.b2b.qifuyun_android.app.user.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View btnLoginView;

  private View backIvView;

  private View actionTvView;

  private View forgetTvView;

  private View registerTvView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.editUserName = finder.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
    target.editUserPwd = finder.findRequiredViewAsType(source, R.id.edit_user_pwd, "field 'editUserPwd'", EditText.class);
    View view;
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast to the field type with castView, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener passes the click to doClick, which sends the clicked view to
    // onClick, where its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.action_tv, "field 'actionTv' and method 'onClick'");
    target.actionTv = finder.castView(view, R.id.action_tv, "field 'actionTv'", TextView.class);
    actionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actionIv = finder.findRequiredViewAsType(source, R.id.action_iv, "field 'actionIv'", ImageView.class);
    // forget_tv and btn_register have no field on the screen, so only their click is wired and the
    // view is kept here for unbind.
    view = finder.findRequiredView(source, R.id.forget_tv, "method 'onClick'");
    forgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    registerTvView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editUserName = null;
    target.editUserPwd = null;
    target.btnLogin = null;
    target.backIv = null;
    target.titleTv = null;
    target.actionTv = null;
    target.actionIv = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the screen after unbinding.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    actionTvView.setOnClickListener(null);
    actionTvView = null;
    forgetTvView.setOnClickListener(null);
    forgetTvView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;

    this.target = null;
  }
}
