/*
 * Binds a seller order-detail screen's views to fields of a SellerOrderDDActivity by looking each
 * one up by resource id inside a source object, casting it to the expected widget type and
 * assigning it to the target. Seven of those views also get click listeners, and every one of them
 * forwards to the single target method onItemsClick. The constructor must finish before the
 * activity reads any bound field. unbind reverses the work once: it nulls every field, detaches
 * the listeners and clears the target, so a second call throws.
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
import com.bellavan.b2b.qifuyun_android.app.widget.CustomGridView;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;

/**
 * The type parameter lets a subclass of SellerOrderDDActivity be bound with the same code, since
 * only the declared fields and onItemsClick are touched.
 */
public class SellerOrderDDActivity_ViewBinding<T extends SellerOrderDDActivity> implements Unbinder {
  /**
   * Holds the activity while bindings are live; unbind sets it to null, and that null is the sole
   * signal that bindings were already cleared.
   */
  protected T target;

  /**
   * This and the other six private View fields keep the clickable views separately because unbind
   * nulls the target's fields before it detaches listeners, so the target fields cannot be used
   * for that step.
   */
  private View backView;

  private View voiceView;

  private View voiceTimeView;

  private View sendMsgView;

  private View callPhoneView;

  private View enclosureView;

  private View downloadView;

  /**
   * finder decides how views are searched in source; each required lookup fails at construction if
   * the id is absent or the view has the wrong type, rather than leaving a null field.
   */
  public SellerOrderDDActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler so a failed lookup reports which
    // binding was missing.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onItemsClick'");
    // castView checks the already-found view against ImageView; a layout that uses another widget
    // type for back_iv fails here.
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a fast double tap on any of these views reaches onItemsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven clickable views share this handler, so onItemsClick must tell them apart by
        // clickedView, for example by its id.
        target.onItemsClick(clickedView);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call and needs no saved View.
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvDemandName = finder.findRequiredViewAsType(source, R.id.tv_demand_name, "field 'tvDemandName'", TextView.class);
    target.gvPicture = finder.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", CustomGridView.class);
    target.rlPicture = finder.findRequiredViewAsType(source, R.id.rl_picture, "field 'rlPicture'", RelativeLayout.class);
    target.tvRespondMarks = finder.findRequiredViewAsType(source, R.id.tv_respond_marks, "field 'tvRespondMarks'", TextView.class);
    target.tvMarks = finder.findRequiredViewAsType(source, R.id.tv_marks, "field 'tvMarks'", TextView.class);
    target.rlRemarks = finder.findRequiredViewAsType(source, R.id.rl_remarks, "field 'rlRemarks'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onItemsClick'");
    target.ivVoice = finder.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemsClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_voice_time, "field 'tvVoiceTime' and method 'onItemsClick'");
    target.tvVoiceTime = finder.castView(view, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    voiceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemsClick(clickedView);
      }
    });
    target.rlVoice = finder.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    target.tvDemandStatus = finder.findRequiredViewAsType(source, R.id.tv_demand_status, "field 'tvDemandStatus'", TextView.class);
    target.tvPublishTime = finder.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.llPublishTime = finder.findRequiredViewAsType(source, R.id.ll_publish_time, "field 'llPublishTime'", LinearLayout.class);
    target.tvPublishRange = finder.findRequiredViewAsType(source, R.id.tv_publish_range, "field 'tvPublishRange'", TextView.class);
    target.llPublishRange = finder.findRequiredViewAsType(source, R.id.ll_publish_range, "field 'llPublishRange'", LinearLayout.class);
    target.llVin = finder.findRequiredViewAsType(source, R.id.ll_vin, "field 'llVin'", LinearLayout.class);
    // The field name and the resource id differ here, as with tvErrorStatus and tv_error_btn
    // below; renaming either side must keep this pairing.
    target.tvVin = finder.findRequiredViewAsType(source, R.id.tv_vin_code, "field 'tvVin'", TextView.class);
    target.scrollData = finder.findRequiredViewAsType(source, R.id.scroll_data, "field 'scrollData'", ScrollView.class);
    target.flDataError = finder.findRequiredViewAsType(source, R.id.fl_data_error, "field 'flDataError'", FrameLayout.class);
    target.rlResetLoad = finder.findRequiredViewAsType(source, R.id.rl_reset_load, "field 'rlResetLoad'", RelativeLayout.class);
    target.llParts = finder.findRequiredViewAsType(source, R.id.ll_parts, "field 'llParts'", LinearLayout.class);
    target.rlOrder = finder.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    target.tvOrder = finder.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderBuyer = finder.findRequiredViewAsType(source, R.id.tv_order_buyer, "field 'tvOrderBuyer'", TextView.class);
    // CustomGridView and CustomListView are the project's own widgets, so the layout must declare
    // these ids with exactly those classes or the cast fails.
    target.lvParts = finder.findRequiredViewAsType(source, R.id.lv_parts, "field 'lvParts'", CustomListView.class);
    view = finder.findRequiredView(source, R.id.img_send_msg, "field 'imgMsg' and method 'onItemsClick'");
    target.imgMsg = finder.castView(view, R.id.img_send_msg, "field 'imgMsg'", ImageView.class);
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemsClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_call_phone, "field 'imgCall' and method 'onItemsClick'");
    target.imgCall = finder.castView(view, R.id.img_call_phone, "field 'imgCall'", ImageView.class);
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemsClick(clickedView);
      }
    });
    target.ivErrorNet = finder.findRequiredViewAsType(source, R.id.iv_error_net, "field 'ivErrorNet'", ImageView.class);
    target.ivDataNull = finder.findRequiredViewAsType(source, R.id.iv_error_data_null, "field 'ivDataNull'", ImageView.class);
    target.tvErrorStatus = finder.findRequiredViewAsType(source, R.id.tv_error_btn, "field 'tvErrorStatus'", TextView.class);
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.rlEnclosure = finder.findRequiredViewAsType(source, R.id.rl_enclosure, "field 'rlEnclosure'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_enclosure, "field 'tvEnclosure' and method 'onItemsClick'");
    target.tvEnclosure = finder.castView(view, R.id.tv_enclosure, "field 'tvEnclosure'", TextView.class);
    enclosureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemsClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_download_enclosure, "field 'ivDownload' and method 'onItemsClick'");
    target.ivDownload = finder.castView(view, R.id.iv_download_enclosure, "field 'ivDownload'", ImageView.class);
    // downloadView is the last of the seven saved views; each saved view must be set here, because
    // unbind calls setOnClickListener on all of them without null checks.
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemsClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local so the state check and every assignment below work on the same
    // instance.
    T target = this.target;
    // Calling unbind twice reaches this line the second time, because the first call ends by
    // setting this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views so the view tree is not held
    // through these fields after unbinding.
    target.backIv = null;
    target.titleTv = null;
    target.tvDemandName = null;
    target.gvPicture = null;
    target.rlPicture = null;
    target.tvRespondMarks = null;
    target.tvMarks = null;
    target.rlRemarks = null;
    target.ivVoice = null;
    target.tvVoiceTime = null;
    target.rlVoice = null;
    target.tvDemandStatus = null;
    target.tvPublishTime = null;
    target.llPublishTime = null;
    target.tvPublishRange = null;
    target.llPublishRange = null;
    target.llVin = null;
    target.tvVin = null;
    target.scrollData = null;
    target.flDataError = null;
    target.rlResetLoad = null;
    target.llParts = null;
    target.rlOrder = null;
    target.tvOrder = null;
    target.tvOrderTime = null;
    target.tvOrderBuyer = null;
    target.lvParts = null;
    target.imgMsg = null;
    target.imgCall = null;
    target.ivErrorNet = null;
    target.ivDataNull = null;
    target.tvErrorStatus = null;
    target.tvErrorMsg = null;
    target.rlEnclosure = null;
    target.tvEnclosure = null;
    target.ivDownload = null;

    // Removing the listener drops its reference to the target, since each anonymous listener
    // captures target; the saved field is then nulled so this binding holds no view either.
    backView.setOnClickListener(null);
    backView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    voiceTimeView.setOnClickListener(null);
    voiceTimeView = null;
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    enclosureView.setOnClickListener(null);
    enclosureView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;

    // Must stay last: clearing target earlier would let a repeated unbind skip the throw check
    // only after partial work, and this assignment is what arms that check.
    this.target = null;
  }
}
