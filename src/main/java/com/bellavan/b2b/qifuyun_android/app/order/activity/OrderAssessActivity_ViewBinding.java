/*
 * Wires the layout's views into OrderAssessActivity's fields and sends clicks on the back,
 * show-details, company and confirm views to its onClick. The constructor looks up each required
 * view and keeps the four clickable ones, so unbind can later remove their listeners and clear
 * every field. unbind works once; a second call throws IllegalStateException because target has
 * been set to null.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.StarBar;

public class OrderAssessActivity_ViewBinding<T extends OrderAssessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener set in the constructor; the three fields below serve
   * the same purpose.
   */
  private View viewBackIv;

  private View viewShowDetails;

  private View viewCompany;

  private View viewOk;

  public OrderAssessActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and names
    // the field in the message.
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tv_company_name = finder.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_order_code = finder.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.lvDetailsContent = finder.findRequiredViewAsType(source, R.id.lv_details_content, "field 'lvDetailsContent'", CustomListView.class);
    // back_iv is both a field and a click target, so it is found once, cast, and then given a
    // listener.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    viewBackIv = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the current one has been
    // handled, then calls doClick, which forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flTags = finder.findRequiredViewAsType(source, R.id.fl_tags, "field 'flTags'", FrameLayout.class);
    target.mEtContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.starMass = finder.findRequiredViewAsType(source, R.id.star_mass, "field 'starMass'", StarBar.class);
    target.starService = finder.findRequiredViewAsType(source, R.id.star_service, "field 'starService'", StarBar.class);
    target.starSpeed = finder.findRequiredViewAsType(source, R.id.star_speed, "field 'starSpeed'", StarBar.class);
    target.imgSeeShop = finder.findRequiredViewAsType(source, R.id.img_see_shop, "field 'imgSeeShop'", ImageView.class);
    // rl_show_details, rl_company and btn_ok only get listeners, not fields.
    view = finder.findRequiredView(source, R.id.rl_show_details, "method 'onClick'");
    viewShowDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_company, "method 'onClick'");
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the null check reject a repeated unbind.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.tv_company_name = null;
    target.tv_order_code = null;
    target.lvDetailsContent = null;
    target.back_iv = null;
    target.flTags = null;
    target.mEtContent = null;
    target.starMass = null;
    target.starService = null;
    target.starSpeed = null;
    target.imgSeeShop = null;

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // activity.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewShowDetails.setOnClickListener(null);
    viewShowDetails = null;
    viewCompany.setOnClickListener(null);
    viewCompany = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
