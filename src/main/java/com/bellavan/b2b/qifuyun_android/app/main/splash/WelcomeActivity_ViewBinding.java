/*
 * Fills the four @BindView fields of WelcomeActivity in the constructor, looking each one up by id
 * and casting it with findRequiredViewAsType. The description string passed with each lookup names
 * the field in the error raised when a required view is missing or has the wrong type. unbind
 * nulls those same fields and drops the target reference.
 */
package com.bellavan.b2b.qifuyun_android.app.main.splash;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.view.CircleIndicator;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  public WelcomeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.vpContent = finder.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.flSplashPage = finder.findRequiredViewAsType(source, R.id.fl_splash_page, "field 'flSplashPage'", FrameLayout.class);
    target.ciIndicator = finder.findRequiredViewAsType(source, R.id.ci_indicator, "field 'ciIndicator'", CircleIndicator.class);
    target.imgAppStatus = finder.findRequiredViewAsType(source, R.id.img_app_status, "field 'imgAppStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpContent = null;
    target.flSplashPage = null;
    target.ciIndicator = null;
    target.imgAppStatus = null;

    this.target = null;
  }
}
