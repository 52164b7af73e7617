/*
 * Fills PublishSuccessDialog's two text views and its return-home button in the constructor and
 * nulls them in unbind; target stays non-null only while bound.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.dialog;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class PublishSuccessDialog_ViewBinding<T extends PublishSuccessDialog> implements Unbinder {
  protected T target;

  public PublishSuccessDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup fail with the quoted field name in
    // its message.
    target.tvPublishSuccess = finder.findRequiredViewAsType(source, R.id.tv_publish_success, "field 'tvPublishSuccess'", TextView.class);
    target.tvSuccessMsg = finder.findRequiredViewAsType(source, R.id.tv_success_msg, "field 'tvSuccessMsg'", TextView.class);
    target.btnReturnHome = finder.findRequiredViewAsType(source, R.id.btn_return_home, "field 'btnReturnHome'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvPublishSuccess = null;
    target.tvSuccessMsg = null;
    target.btnReturnHome = null;

    this.target = null;
  }
}
