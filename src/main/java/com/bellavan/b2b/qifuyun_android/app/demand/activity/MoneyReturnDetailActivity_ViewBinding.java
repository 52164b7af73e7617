/*
 * Wires the views of a layout into fields of a MoneyReturnDetailActivity, and later releases them.
 * The constructor looks up each view by resource id through the Finder against the given source
 * and stores it in the matching target field. Three of those views also get click listeners that
 * all forward to target.onViewClicked, so that method has to tell them apart by the view it
 * receives. unbind reverses all of this and can succeed only once per binding.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class MoneyReturnDetailActivity_ViewBinding<T extends MoneyReturnDetailActivity> implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and set to null by unbind, and that
   * null is what marks the binding as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener. The same holds for the two View fields
   * below, and these three are the only bound views with listeners.
   */
  private View backIvView;

  private View tvCheckOrderView;

  private View tvCheckPayBackView;

  /**
   * Every listed id must exist in source. The findRequired calls make Butter Knife throw, with the
   * quoted description in the message, so a layout missing any id fails here instead of leaving a
   * null field. The target parameter is final so the anonymous listeners can capture it.
   */
  public MoneyReturnDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.backTv = finder.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    View view;
    // Clickable views take two steps. First the untyped View is fetched so its listener can be set
    // and later removed. Then it is cast into the typed field, which throws if the view is not an
    // ImageView.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through because onViewClicked is shared by all three
        // listeners and needs it to know which one fired.
        target.onViewClicked(clickedView);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.actionTv = finder.findRequiredViewAsType(source, R.id.action_tv, "field 'actionTv'", TextView.class);
    target.actionIv = finder.findRequiredViewAsType(source, R.id.action_iv, "field 'actionIv'", ImageView.class);
    target.titlebarLy = finder.findRequiredViewAsType(source, R.id.titlebar_ly, "field 'titlebarLy'", RelativeLayout.class);
    target.tvBottom = finder.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.productImg = finder.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.tvCar = finder.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvDeliveryId = finder.findRequiredViewAsType(source, R.id.tv_delivery_id, "field 'tvDeliveryId'", TextView.class);
    target.tvDeliveryCompanyName = finder.findRequiredViewAsType(source, R.id.tv_delivery_company_name, "field 'tvDeliveryCompanyName'", TextView.class);
    target.tvDeliveryTel = finder.findRequiredViewAsType(source, R.id.tv_delivery_tel, "field 'tvDeliveryTel'", TextView.class);
    target.tvMoneyBack = finder.findRequiredViewAsType(source, R.id.tv_money_back, "field 'tvMoneyBack'", TextView.class);
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llDeliveryInfo = finder.findRequiredViewAsType(source, R.id.ll_delivery_info, "field 'llDeliveryInfo'", LinearLayout.class);
    target.tvOrderId = finder.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    // The check-order text view follows the same fetch, cast, store and listen steps as the back
    // icon.
    view = finder.findRequiredView(source, R.id.tv_check_order, "field 'tvCheckOrder' and method 'onViewClicked'");
    target.tvCheckOrder = finder.castView(view, R.id.tv_check_order, "field 'tvCheckOrder'", TextView.class);
    tvCheckOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llOrder = finder.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvReturnOrderId = finder.findRequiredViewAsType(source, R.id.tv_return_order_id, "field 'tvReturnOrderId'", TextView.class);
    // This is the third and last clickable view, handled the same way.
    view = finder.findRequiredView(source, R.id.tv_check_pay_back, "field 'tvCheckPayBack' and method 'onViewClicked'");
    target.tvCheckPayBack = finder.castView(view, R.id.tv_check_pay_back, "field 'tvCheckPayBack'", TextView.class);
    tvCheckPayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llPayback = finder.findRequiredViewAsType(source, R.id.ll_payback, "field 'llPayback'", LinearLayout.class);
    target.tvApplyTime = finder.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.scrollData = finder.findRequiredViewAsType(source, R.id.scroll_data, "field 'scrollData'", ScrollView.class);
    target.ivErrorNet = finder.findRequiredViewAsType(source, R.id.iv_error_net, "field 'ivErrorNet'", ImageView.class);
    target.ivErrorDataNull = finder.findRequiredViewAsType(source, R.id.iv_error_data_null, "field 'ivErrorDataNull'", ImageView.class);
    target.rlErrorStatus = finder.findRequiredViewAsType(source, R.id.rl_error_status, "field 'rlErrorStatus'", RelativeLayout.class);
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.tvErrorBtn = finder.findRequiredViewAsType(source, R.id.tv_error_btn, "field 'tvErrorBtn'", TextView.class);
    // The field is named tvTotalPrict but is bound to R.id.tv_total_price. The description string
    // uses the field name so any lookup error points at the field.
    target.tvTotalPrict = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrict'", TextView.class);
    target.rlResetLoad = finder.findRequiredViewAsType(source, R.id.rl_reset_load, "field 'rlResetLoad'", RelativeLayout.class);
    target.flDataError = finder.findRequiredViewAsType(source, R.id.fl_data_error, "field 'flDataError'", FrameLayout.class);
    target.mBrandTv = finder.findRequiredViewAsType(source, R.id.tv_brand, "field 'mBrandTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the activity from holding the bound views. Any later access to
    // them in the activity sees null.
    target.backTv = null;
    target.backIv = null;
    target.titleTv = null;
    target.actionTv = null;
    target.actionIv = null;
    target.titlebarLy = null;
    target.tvBottom = null;
    target.productImg = null;
    target.tvCar = null;
    target.tvName = null;
    target.tvType = null;
    target.tvPrice = null;
    target.llContent = null;
    target.llRoot = null;
    target.tvDeliveryId = null;
    target.tvDeliveryCompanyName = null;
    target.tvDeliveryTel = null;
    target.tvMoneyBack = null;
    target.tvTips = null;
    target.llDeliveryInfo = null;
    target.tvOrderId = null;
    target.tvCheckOrder = null;
    target.llOrder = null;
    target.tvOrderTime = null;
    target.tvReturnOrderId = null;
    target.tvCheckPayBack = null;
    target.llPayback = null;
    target.tvApplyTime = null;
    target.scrollData = null;
    target.ivErrorNet = null;
    target.ivErrorDataNull = null;
    target.rlErrorStatus = null;
    target.tvErrorMsg = null;
    target.tvErrorBtn = null;
    target.tvTotalPrict = null;
    target.rlResetLoad = null;
    target.flDataError = null;
    target.mBrandTv = null;

    // This step relies on the listener View fields still being non-null, and the listeners
    // themselves capture target. Removing them keeps the views from calling into the activity
    // after it is unbound.
    backIvView.setOnClickListener(null);
    backIvView = null;
    tvCheckOrderView.setOnClickListener(null);
    tvCheckOrderView = null;
    tvCheckPayBackView.setOnClickListener(null);
    tvCheckPayBackView = null;

    // Cleared last. From here on, another unbind call hits the guard above.
    this.target = null;
  }
}
