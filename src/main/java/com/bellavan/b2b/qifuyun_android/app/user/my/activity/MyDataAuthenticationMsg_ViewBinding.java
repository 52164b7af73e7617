/*
 * Connects a MyDataAuthenticationMsg screen to its layout. The constructor looks up each required
 * view by id in source through the Finder, assigns eleven of them to the target's fields, and
 * gives seven of them a debouncing click listener that forwards to target.onClick. The views that
 * hold listeners are also kept in private fields so that unbind can detach them. unbind undoes
 * both steps and may run only once after the constructor.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class MyDataAuthenticationMsg_ViewBinding<T extends MyDataAuthenticationMsg> implements Unbinder {
  /**
   * Held until unbind sets it to null; that null is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each of the seven View fields keeps a clicked view only so that unbind can clear its listener.
   * tvCancelView and tvConfirmView have no matching field on the target.
   */
  private View backIvView;

  private View tvUserProvinceView;

  private View ivAddIconView;

  private View ivLogoDeleteView;

  private View ivLogoView;

  private View tvCancelView;

  private View tvConfirmView;

  public MyDataAuthenticationMsg_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field and method
    // in that error. castView then checks that the view is an ImageView before it is stored.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // doClick passes the view to the shared onClick, where the target switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here, because
    // unbind only has to null the target field.
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_user_province, "field 'tvUserProvince' and method 'onClick'");
    target.tvUserProvince = finder.castView(view, R.id.tv_user_province, "field 'tvUserProvince'", TextView.class);
    tvUserProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etUserAddr = finder.findRequiredViewAsType(source, R.id.et_user_addr, "field 'etUserAddr'", EditText.class);
    target.gvWorkType = finder.findRequiredViewAsType(source, R.id.gv_work_type, "field 'gvWorkType'", GridView.class);
    target.userProvince = finder.findRequiredViewAsType(source, R.id.user_province, "field 'userProvince'", TextView.class);
    target.userBusinessLicence = finder.findRequiredViewAsType(source, R.id.user_business_licence, "field 'userBusinessLicence'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_add_icon, "field 'ivAddIcon' and method 'onClick'");
    target.ivAddIcon = finder.castView(view, R.id.iv_add_icon, "field 'ivAddIcon'", ImageView.class);
    ivAddIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_logo_delete, "field 'ivLogoDelete' and method 'onClick'");
    target.ivLogoDelete = finder.castView(view, R.id.iv_logo_delete, "field 'ivLogoDelete'", ImageView.class);
    ivLogoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlWorkType = finder.findRequiredViewAsType(source, R.id.rl_work_type, "field 'rlWorkType'", RelativeLayout.class);
    // Cancel and confirm are bound for clicks only: the view is found, stored for unbind and
    // wired, but no target field receives it.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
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

    // Nulling the target's fields drops its references to the layout's views while the target
    // object itself lives on.
    target.backIv = null;
    target.titleTv = null;
    target.tvUserProvince = null;
    target.etUserAddr = null;
    target.gvWorkType = null;
    target.userProvince = null;
    target.userBusinessLicence = null;
    target.ivAddIcon = null;
    target.ivLogoDelete = null;
    target.ivLogo = null;
    target.rlWorkType = null;

    // Each listener is removed before the reference is dropped, because the anonymous listener
    // holds target and would keep it reachable from the view.
    backIvView.setOnClickListener(null);
    backIvView = null;
    tvUserProvinceView.setOnClickListener(null);
    tvUserProvinceView = null;
    ivAddIconView.setOnClickListener(null);
    ivAddIconView = null;
    ivLogoDeleteView.setOnClickListener(null);
    ivLogoDeleteView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    // Cleared last; after this the guard above makes any further call throw.
    this.target = null;
  }
}
