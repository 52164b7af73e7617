/*
 * Holds the view references of a SelectCarDialog: the constructor looks up each annotated id in
 * the source view and assigns it to the dialog's matching field, and unbind() clears those fields
 * again. The lookups are required, so an id missing from the inflated layout or a view of the
 * wrong type fails at bind time with the field name in the message. SelectCarDialog binds in its
 * constructor and never calls unbind, so the references live as long as the dialog.
 */
package com.bellavan.b2b.qifuyun_android.app.product.dialog;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.SideBar;

public class SelectCarDialog_ViewBinding<T extends SelectCarDialog> implements Unbinder {
  protected T target;

  /**
   * Runs inside ButterKnife.bind, so every field below is set before SelectCarDialog's constructor
   * continues to initViews().
   */
  public SelectCarDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvCitys = finder.findRequiredViewAsType(source, R.id.lv_citys, "field 'lvCitys'", ListView.class);
    target.lvSecondCitys = finder.findRequiredViewAsType(source, R.id.lv_second_citys, "field 'lvSecondCitys'", ListView.class);
    target.tvHite = finder.findRequiredViewAsType(source, R.id.tv_hite, "field 'tvHite'", TextView.class);
    target.sidrbar = finder.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.ivErrorNet = finder.findRequiredViewAsType(source, R.id.iv_error_net, "field 'ivErrorNet'", ImageView.class);
    target.ivErrorDataNull = finder.findRequiredViewAsType(source, R.id.iv_error_data_null, "field 'ivErrorDataNull'", ImageView.class);
    target.rlErrorStatus = finder.findRequiredViewAsType(source, R.id.rl_error_status, "field 'rlErrorStatus'", RelativeLayout.class);
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.tvErrorBtn = finder.findRequiredViewAsType(source, R.id.tv_error_btn, "field 'tvErrorBtn'", TextView.class);
    target.rlResetLoad = finder.findRequiredViewAsType(source, R.id.rl_reset_load, "field 'rlResetLoad'", RelativeLayout.class);
  }

  /**
   * Can run once: it nulls the target reference at the end, and a second call throws
   * IllegalStateException instead of touching the dialog again.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCitys = null;
    target.lvSecondCitys = null;
    target.tvHite = null;
    target.sidrbar = null;
    target.ivErrorNet = null;
    target.ivErrorDataNull = null;
    target.rlErrorStatus = null;
    target.tvErrorMsg = null;
    target.tvErrorBtn = null;
    target.rlResetLoad = null;

    this.target = null;
  }
}
