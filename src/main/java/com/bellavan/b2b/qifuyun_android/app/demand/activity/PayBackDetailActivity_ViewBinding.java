/*
 * Wires the views of a PayBackDetailActivity to its fields and clicks, then undoes that wiring.
 * The constructor looks up every view by id in the given source, casts it to the field's widget
 * type and stores it on the target. Eight of those views also get a click listener that forwards
 * to the target's single onViewClicked handler. unbind may run only once, after the constructor
 * has finished: it nulls the target's view fields, detaches the eight listeners and drops the
 * target, so a second call throws.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.bellavan.b2b.qifuyun_android.app.widget.CustomGridView;

public class PayBackDetailActivity_ViewBinding<T extends PayBackDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is kept so unbind can clear them, and unbind sets it
   * to null to mark the bindings as gone.
   */
  protected T target;

  /**
   * Each of the eight private View fields holds one clickable view found in the constructor, so
   * unbind can remove its listener after the target's own field has been nulled.
   */
  private View viewBackIv;

  private View viewTvBottom;

  private View viewTvCall;

  private View viewIvDeleteIcon;

  private View viewIvAddIcon;

  private View viewIvSercvice;

  private View viewTvCheckPayBack;

  private View viewTvCheckOrder;

  /**
   * Binds through a fixed sequence of lookups against source. An id the layout lacks, or a view
   * that is not of the requested class, makes a lookup throw, and the activity is then left partly
   * bound. The quoted strings name the field and method only for that failure message.
   */
  public PayBackDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Plain fields use findRequiredViewAsType, which does the lookup and the cast in one call.
    target.backTv = finder.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    // Clickable views are first looked up as a plain View so one reference can be cast into the
    // target field, kept in viewBackIv and given the listener. The local view is reused for each
    // later clickable view.
    View view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // The listener forwards to target.onViewClicked, the method all eight clickable views use, so
    // that method must tell them apart by the id of the View it receives.
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.actionTv = finder.findRequiredViewAsType(source, R.id.action_tv, "field 'actionTv'", TextView.class);
    target.actionIv = finder.findRequiredViewAsType(source, R.id.action_iv, "field 'actionIv'", ImageView.class);
    target.titlebarLy = finder.findRequiredViewAsType(source, R.id.titlebar_ly, "field 'titlebarLy'", RelativeLayout.class);
    // tvBottom follows the same four steps as every clickable view here: find, cast into the
    // target, remember in a private field, and attach the forwarding listener.
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onViewClicked'");
    target.tvBottom = finder.castView(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    viewTvBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSalesCompanyName = finder.findRequiredViewAsType(source, R.id.tv_sales_company_name, "field 'tvSalesCompanyName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    viewTvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSalesName = finder.findRequiredViewAsType(source, R.id.tv_sales_name, "field 'tvSalesName'", TextView.class);
    target.tvSalesAddress = finder.findRequiredViewAsType(source, R.id.tv_sales_address, "field 'tvSalesAddress'", TextView.class);
    target.productImg = finder.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.tvCar = finder.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // ivDeleteIcon and ivAddIcon get listeners, but etCount between them gets none. Text typed
    // into etCount therefore reaches the activity only by reading the field.
    view = finder.findRequiredView(source, R.id.iv_delete_icon, "field 'ivDeleteIcon' and method 'onViewClicked'");
    target.ivDeleteIcon = finder.castView(view, R.id.iv_delete_icon, "field 'ivDeleteIcon'", ImageView.class);
    viewIvDeleteIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCount = finder.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_add_icon, "field 'ivAddIcon' and method 'onViewClicked'");
    target.ivAddIcon = finder.castView(view, R.id.iv_add_icon, "field 'ivAddIcon'", ImageView.class);
    viewIvAddIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id, the target field and the message all use the name iv_sercvice as written, so
    // renaming it in the layout or the activity means changing all three here.
    view = finder.findRequiredView(source, R.id.iv_sercvice, "field 'iv_sercvice' and method 'onViewClicked'");
    target.iv_sercvice = finder.castView(view, R.id.iv_sercvice, "field 'iv_sercvice'", ImageView.class);
    viewIvSercvice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Containers are bound with their concrete class, LinearLayout here, so a layout that changes
    // the container type makes the cast fail at bind time.
    target.llOrderSum = finder.findRequiredViewAsType(source, R.id.ll_order_sum, "field 'llOrderSum'", LinearLayout.class);
    target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvQuantity = finder.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalPriceDown = finder.findRequiredViewAsType(source, R.id.tv_total_price_down, "field 'tvTotalPriceDown'", TextView.class);
    target.tvApplyTime = finder.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvRejectTime = finder.findRequiredViewAsType(source, R.id.tv_reject_time, "field 'tvRejectTime'", TextView.class);
    target.tvRejectReason = finder.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tvRejectReason'", TextView.class);
    target.tvCheckTime = finder.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.tvSendTime = finder.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvReceiveTime = finder.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
    // The five CheckBoxes and their two reason rows are only stored, with no listener attached.
    // Their checked state must be read or observed by the activity itself.
    target.cbOne = finder.findRequiredViewAsType(source, R.id.cb_one, "field 'cbOne'", CheckBox.class);
    target.cbTwo = finder.findRequiredViewAsType(source, R.id.cb_two, "field 'cbTwo'", CheckBox.class);
    target.cbThree = finder.findRequiredViewAsType(source, R.id.cb_three, "field 'cbThree'", CheckBox.class);
    target.llReasonOne = finder.findRequiredViewAsType(source, R.id.ll_reason_one, "field 'llReasonOne'", LinearLayout.class);
    target.cbFour = finder.findRequiredViewAsType(source, R.id.cb_four, "field 'cbFour'", CheckBox.class);
    target.cbFive = finder.findRequiredViewAsType(source, R.id.cb_five, "field 'cbFive'", CheckBox.class);
    target.llReasonTwo = finder.findRequiredViewAsType(source, R.id.ll_reason_two, "field 'llReasonTwo'", LinearLayout.class);
    target.etMark = finder.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    target.tvImg = finder.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", TextView.class);
    // gvPicture is bound as CustomGridView, so the layout must declare that class rather than a
    // plain GridView.
    target.gvPicture = finder.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", CustomGridView.class);
    target.rlPicture = finder.findRequiredViewAsType(source, R.id.rl_picture, "field 'rlPicture'", RelativeLayout.class);
    target.tvDeliveryId = finder.findRequiredViewAsType(source, R.id.tv_delivery_id, "field 'tvDeliveryId'", TextView.class);
    target.tvDeliveryCompanyName = finder.findRequiredViewAsType(source, R.id.tv_delivery_company_name, "field 'tvDeliveryCompanyName'", TextView.class);
    target.tvDeliveryTel = finder.findRequiredViewAsType(source, R.id.tv_delivery_tel, "field 'tvDeliveryTel'", TextView.class);
    target.tvReturnOrderId = finder.findRequiredViewAsType(source, R.id.tv_return_order_id, "field 'tvReturnOrderId'", TextView.class);
    // tvCheckPayBack and tvCheckOrder are the last two of the eight clickable views and forward to
    // the same handler as the rest.
    view = finder.findRequiredView(source, R.id.tv_check_pay_back, "field 'tvCheckPayBack' and method 'onViewClicked'");
    target.tvCheckPayBack = finder.castView(view, R.id.tv_check_pay_back, "field 'tvCheckPayBack'", TextView.class);
    viewTvCheckPayBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPayback = finder.findRequiredViewAsType(source, R.id.ll_payback, "field 'llPayback'", LinearLayout.class);
    target.tvOrderId = finder.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_check_order, "field 'tvCheckOrder' and method 'onViewClicked'");
    target.tvCheckOrder = finder.castView(view, R.id.tv_check_order, "field 'tvCheckOrder'", TextView.class);
    viewTvCheckOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOrder = finder.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.llDeliveryInfo = finder.findRequiredViewAsType(source, R.id.ll_delivery_info, "field 'llDeliveryInfo'", LinearLayout.class);
    target.llReqData = finder.findRequiredViewAsType(source, R.id.ll_req_data, "field 'llReqData'", LinearLayout.class);
    target.llReject = finder.findRequiredViewAsType(source, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
    target.rlQuantity = finder.findRequiredViewAsType(source, R.id.rl_quantity, "field 'rlQuantity'", RelativeLayout.class);
    target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvSelectReason = finder.findRequiredViewAsType(source, R.id.tv_select_reason, "field 'tvSelectReason'", TextView.class);
    // The views from scrollData to flDataError are ordinary fields with no listener, tvErrorBtn
    // included, so any click on it has to be wired by the activity.
    target.scrollData = finder.findRequiredViewAsType(source, R.id.scroll_data, "field 'scrollData'", ScrollView.class);
    target.ivErrorNet = finder.findRequiredViewAsType(source, R.id.iv_error_net, "field 'ivErrorNet'", ImageView.class);
    target.ivErrorDataNull = finder.findRequiredViewAsType(source, R.id.iv_error_data_null, "field 'ivErrorDataNull'", ImageView.class);
    target.rlErrorStatus = finder.findRequiredViewAsType(source, R.id.rl_error_status, "field 'rlErrorStatus'", RelativeLayout.class);
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.tvErrorBtn = finder.findRequiredViewAsType(source, R.id.tv_error_btn, "field 'tvErrorBtn'", TextView.class);
    target.rlResetLoad = finder.findRequiredViewAsType(source, R.id.rl_reset_load, "field 'rlResetLoad'", RelativeLayout.class);
    target.flDataError = finder.findRequiredViewAsType(source, R.id.fl_data_error, "field 'flDataError'", FrameLayout.class);
    // mCountTv is filled from R.id.tv_count; unlike the other fields, its name does not follow its
    // id.
    target.mCountTv = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'mCountTv'", TextView.class);
  }

  /**
   * Releases everything the constructor set. The target is copied to a local first so the null
   * check and every assignment below use one reference.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled so the activity holds no view references after
    // unbinding. Any field added to the constructor must also be added here.
    target.backTv = null;
    target.backIv = null;
    target.titleTv = null;
    target.actionTv = null;
    target.actionIv = null;
    target.titlebarLy = null;
    target.tvBottom = null;
    target.tvSalesCompanyName = null;
    target.tvCall = null;
    target.tvSalesName = null;
    target.tvSalesAddress = null;
    target.productImg = null;
    target.tvCar = null;
    target.tvTips = null;
    target.tvName = null;
    target.tvType = null;
    target.tvPrice = null;
    target.ivDeleteIcon = null;
    target.etCount = null;
    target.ivAddIcon = null;
    target.iv_sercvice = null;
    target.llOrderSum = null;
    target.llContent = null;
    target.llRoot = null;
    target.tvQuantity = null;
    target.tvTotalPrice = null;
    target.tvTotalPriceDown = null;
    target.tvApplyTime = null;
    target.tvRejectTime = null;
    target.tvRejectReason = null;
    target.tvCheckTime = null;
    target.tvSendTime = null;
    target.tvReceiveTime = null;
    target.cbOne = null;
    target.cbTwo = null;
    target.cbThree = null;
    target.llReasonOne = null;
    target.cbFour = null;
    target.cbFive = null;
    target.llReasonTwo = null;
    target.etMark = null;
    target.tvImg = null;
    target.gvPicture = null;
    target.rlPicture = null;
    target.tvDeliveryId = null;
    target.tvDeliveryCompanyName = null;
    target.tvDeliveryTel = null;
    target.tvReturnOrderId = null;
    target.tvCheckPayBack = null;
    target.llPayback = null;
    target.tvOrderId = null;
    target.tvCheckOrder = null;
    target.llOrder = null;
    target.llDeliveryInfo = null;
    target.llReqData = null;
    target.llReject = null;
    target.rlQuantity = null;
    target.tvOrderTime = null;
    target.tvSelectReason = null;
    target.scrollData = null;
    target.ivErrorNet = null;
    target.ivErrorDataNull = null;
    target.rlErrorStatus = null;
    target.tvErrorMsg = null;
    target.tvErrorBtn = null;
    target.rlResetLoad = null;
    target.flDataError = null;
    target.mCountTv = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // target; only then is the saved reference dropped. None of the eight is null here, because
    // the constructor fills all of them before it returns.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewTvBottom.setOnClickListener(null);
    viewTvBottom = null;
    viewTvCall.setOnClickListener(null);
    viewTvCall = null;
    viewIvDeleteIcon.setOnClickListener(null);
    viewIvDeleteIcon = null;
    viewIvAddIcon.setOnClickListener(null);
    viewIvAddIcon = null;
    viewIvSercvice.setOnClickListener(null);
    viewIvSercvice = null;
    viewTvCheckPayBack.setOnClickListener(null);
    viewTvCheckPayBack = null;
    viewTvCheckOrder.setOnClickListener(null);
    viewTvCheckOrder = null;

    // Clearing target last is what makes the check above reject a repeated unbind.
    this.target = null;
  }
}
