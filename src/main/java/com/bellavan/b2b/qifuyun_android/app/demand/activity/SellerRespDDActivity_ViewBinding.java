/*
 * Connects a SellerRespDDActivity to its inflated layout. The constructor looks up each required
 * view by id in source, casts it and stores it into the activity's fields. For nine of those views
 * it also installs a debouncing click listener that forwards to the activity's onItemsClick. Those
 * nine views are kept in this object's own fields because unbind needs them to remove the
 * listeners. unbind undoes all of this and must run at most once: it nulls every field it set on
 * the activity, detaches the nine listeners and drops the target, so a second call fails instead
 * of touching cleared state.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomGridView;
import com.bellavan.b2b.qifuyun_android.app.widget.scrollview.GradationScrollView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.CustomExpandListView;

public class SellerRespDDActivity_ViewBinding<T extends SellerRespDDActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards; unbind checks this to detect a repeated call.
   */
  protected T target;

  /**
   * Each view field below holds a view that received a click listener, only so unbind can reach it
   * again. iv_voice and tv_header_add_offer are stored here even though the activity has no field
   * for them.
   */
  private View viewBackIv;

  private View viewVoiceTime;

  private View viewSendMsg;

  private View viewCallPhone;

  private View viewVoice;

  private View viewBottomOffer;

  private View viewEnclosure;

  private View viewDownloadEnclosure;

  private View viewHeaderAddOffer;

  public SellerRespDDActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description if back_iv is not in the
    // layout. Every id bound here must therefore exist in whatever layout the activity inflates.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onItemsClick'");
    // castView checks that the found view is an ImageView before assigning it, so a different
    // widget type under this id fails here rather than later.
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a double tap reaches onItemsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    // findRequiredViewAsType combines lookup and cast for views that need only a field and no
    // listener.
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvDemandName = finder.findRequiredViewAsType(source, R.id.tv_demand_name, "field 'tvDemandName'", TextView.class);
    target.gvPicture = finder.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", CustomGridView.class);
    target.rlPicture = finder.findRequiredViewAsType(source, R.id.rl_picture, "field 'rlPicture'", RelativeLayout.class);
    target.tvMarks = finder.findRequiredViewAsType(source, R.id.tv_marks, "field 'tvMarks'", TextView.class);
    target.rlRemarks = finder.findRequiredViewAsType(source, R.id.rl_remarks, "field 'rlRemarks'", RelativeLayout.class);
    // This follows the back_iv pattern: the view becomes both a field and a click source. Every
    // listener in this constructor calls the same onItemsClick, which receives the clicked view
    // and can tell the views apart by id.
    view = finder.findRequiredView(source, R.id.tv_voice_time, "field 'tvVoiceTime' and method 'onItemsClick'");
    target.tvVoiceTime = finder.castView(view, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    viewVoiceTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    target.rlVoice = finder.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.img_send_msg, "field 'imgMsg' and method 'onItemsClick'");
    target.imgMsg = finder.castView(view, R.id.img_send_msg, "field 'imgMsg'", ImageView.class);
    viewSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_call_phone, "field 'imgCall' and method 'onItemsClick'");
    target.imgCall = finder.castView(view, R.id.img_call_phone, "field 'imgCall'", ImageView.class);
    viewCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    target.tvDemandStatus = finder.findRequiredViewAsType(source, R.id.tv_demand_status, "field 'tvDemandStatus'", TextView.class);
    target.tvPublishTime = finder.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvPublishRange = finder.findRequiredViewAsType(source, R.id.tv_publish_range, "field 'tvPublishRange'", TextView.class);
    target.tvVin = finder.findRequiredViewAsType(source, R.id.tv_vin_code, "field 'tvVin'", TextView.class);
    target.scrollData = finder.findRequiredViewAsType(source, R.id.scroll_data, "field 'scrollData'", GradationScrollView.class);
    target.flDataError = finder.findRequiredViewAsType(source, R.id.fl_data_error, "field 'flDataError'", FrameLayout.class);
    target.rlResetLoad = finder.findRequiredViewAsType(source, R.id.rl_reset_load, "field 'rlResetLoad'", RelativeLayout.class);
    target.ivErrorNet = finder.findRequiredViewAsType(source, R.id.iv_error_net, "field 'ivErrorNet'", ImageView.class);
    target.ivOfferMasking = finder.findRequiredViewAsType(source, R.id.iv_offer_masking, "field 'ivOfferMasking'", ImageView.class);
    target.ivDataNull = finder.findRequiredViewAsType(source, R.id.iv_error_data_null, "field 'ivDataNull'", ImageView.class);
    target.tvErrorStatus = finder.findRequiredViewAsType(source, R.id.tv_error_btn, "field 'tvErrorStatus'", TextView.class);
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.expandableListView = finder.findRequiredViewAsType(source, R.id.expand_lv_offer, "field 'expandableListView'", CustomExpandListView.class);
    view = finder.findRequiredView(source, R.id.tv_bottom_offer, "field 'tvBottomOffer' and method 'onItemsClick'");
    target.tvBottomOffer = finder.castView(view, R.id.tv_bottom_offer, "field 'tvBottomOffer'", TextView.class);
    viewBottomOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    target.llHeaderAddOffer = finder.findRequiredViewAsType(source, R.id.ll_header_add_offer, "field 'llHeaderAddOffer'", LinearLayout.class);
    target.rlEnclosure = finder.findRequiredViewAsType(source, R.id.rl_enclosure, "field 'rlEnclosure'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_enclosure, "field 'tvEnclosure' and method 'onItemsClick'");
    target.tvEnclosure = finder.castView(view, R.id.tv_enclosure, "field 'tvEnclosure'", TextView.class);
    viewEnclosure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_download_enclosure, "field 'ivDownload' and method 'onItemsClick'");
    target.ivDownload = finder.castView(view, R.id.iv_download_enclosure, "field 'ivDownload'", ImageView.class);
    viewDownloadEnclosure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    // placeHolder is bound as a plain View, so no cast happens and any widget type is accepted
    // under this id.
    target.placeHolder = finder.findRequiredView(source, R.id.placeholder, "field 'placeHolder'");
    // This view and tv_header_add_offer are looked up only for the click. The activity gets no
    // reference to them; they are reachable only through viewVoice and viewHeaderAddOffer.
    view = finder.findRequiredView(source, R.id.iv_voice, "method 'onItemsClick'");
    viewVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_add_offer, "method 'onItemsClick'");
    viewHeaderAddOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so that the null check and all the clearing below work on one reference
    // while this.target is still set.
    T target = this.target;
    // A second unbind call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields releases its references to the views. The activity must not
    // use these fields after unbind.
    target.backIv = null;
    target.titleTv = null;
    target.tvDemandName = null;
    target.gvPicture = null;
    target.rlPicture = null;
    target.tvMarks = null;
    target.rlRemarks = null;
    target.tvVoiceTime = null;
    target.rlVoice = null;
    target.imgMsg = null;
    target.imgCall = null;
    target.tvDemandStatus = null;
    target.tvPublishTime = null;
    target.tvPublishRange = null;
    target.tvVin = null;
    target.scrollData = null;
    target.flDataError = null;
    target.rlResetLoad = null;
    target.ivErrorNet = null;
    target.ivOfferMasking = null;
    target.ivDataNull = null;
    target.tvErrorStatus = null;
    target.tvErrorMsg = null;
    target.expandableListView = null;
    target.tvBottomOffer = null;
    target.llHeaderAddOffer = null;
    target.rlEnclosure = null;
    target.tvEnclosure = null;
    target.ivDownload = null;
    target.placeHolder = null;

    // Each listener is removed before its field is nulled, since for iv_voice and
    // tv_header_add_offer that field is the only path back to the view. Removing the listeners
    // drops the views' references to the anonymous listeners, which hold the target.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewVoiceTime.setOnClickListener(null);
    viewVoiceTime = null;
    viewSendMsg.setOnClickListener(null);
    viewSendMsg = null;
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;
    viewBottomOffer.setOnClickListener(null);
    viewBottomOffer = null;
    viewEnclosure.setOnClickListener(null);
    viewEnclosure = null;
    viewDownloadEnclosure.setOnClickListener(null);
    viewDownloadEnclosure = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
    viewHeaderAddOffer.setOnClickListener(null);
    viewHeaderAddOffer = null;

    // Cleared last, so any later unbind call throws at the check above.
    this.target = null;
  }
}
