/*
 * Binds FeedBackActivity's view fields and routes taps on the back icon and the submit button to
 * the activity's onClick. Each clickable view is looked up once, cast into its field, kept in a
 * private field, and given a DebouncingOnClickListener that filters rapid repeat taps. unbind
 * nulls the activity fields, removes both listeners and drops the target, so it may be called only
 * once.
 */
package com.bellavan.b2b.qifuyun_android.app.user.setings.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately from the activity fields so unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View viewBackIv;

  private View viewBtnYjfk;

  public FeedBackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'mLeftIcon' and method 'onClick'");
    target.mLeftIcon = finder.castView(view, R.id.back_iv, "field 'mLeftIcon'", ImageView.class);
    viewBackIv = view;
    // The listener captures target, which is why the constructor parameter is final; each tap
    // calls target.onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleText = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleText'", TextView.class);
    target.mEt_yjfk = finder.findRequiredViewAsType(source, R.id.et_yjfk, "field 'mEt_yjfk'", EditText.class);
    target.editContact = finder.findRequiredViewAsType(source, R.id.et_contact, "field 'editContact'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_yjfk, "field 'mBtn_yjfk' and method 'onClick'");
    target.mBtn_yjfk = finder.castView(view, R.id.btn_yjfk, "field 'mBtn_yjfk'", Button.class);
    viewBtnYjfk = view;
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

    target.mLeftIcon = null;
    target.mTitleText = null;
    target.mEt_yjfk = null;
    target.editContact = null;
    target.mBtn_yjfk = null;

    // Removing the listeners stops taps from reaching the activity after unbind.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewBtnYjfk.setOnClickListener(null);
    viewBtnYjfk = null;

    this.target = null;
  }
}
