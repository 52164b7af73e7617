/*
 * Looks up the views of one detail-screen layout by resource id, stores them in fields of the
 * target activity and sends clicks from ten of them to the target's single onItemsClick method.
 * The constructor does all lookups, casts and listener wiring at once, keeping a private reference
 * to each clickable view so its listener can be removed later. unbind is the reverse step: it
 * nulls the thirty view fields it set on the target, detaches every click listener and then drops
 * the target, so it works exactly once per binding.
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

/**
 * Generic in T so the same binding also serves subclasses of SellerAlreadyDDActivity, whose fields
 * it writes directly; those fields therefore cannot be private.
 */
public class SellerAlreadyDDActivity_ViewBinding<T extends SellerAlreadyDDActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind uses null here to detect a second
   * call.
   */
  protected T target;

  /**
   * This and the other private View fields below exist only so unbind can remove the click
   * listener from each clickable view; none of them is read anywhere else.
   */
  private View backIvView;

  private View tvVoiceTimeView;

  private View imgMsgView;

  private View imgCallView;

  private View rlResetLoadView;

  private View tvHeaderAddOfferView;

  private View tvEnclosureView;

  private View ivDownloadView;

  private View tvBottomOfferView;

  /**
   * Unlike the other clickable views, iv_voice has no matching field on the target, so this is the
   * only reference the binding keeps to it.
   */
  private View ivVoiceView;

  /**
   * findRequiredView and the cast helpers fail with an exception whose message includes the given
   * description when the id is absent from the source or the view has the wrong type, so a layout
   * change that drops or retypes any of these ids breaks construction.
   */
  public SellerAlreadyDDActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views are fetched as plain View first and cast separately, so the same object can
    // be stored in the target field, kept for unbind and given a listener.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onItemsClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // one is posted back, so a quick double tap calls onItemsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method with the clicked view, so
        // onItemsClick must tell the views apart, for example by v.getId().
        target.onItemsClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and cast in
    // one call and keeps no extra reference.
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvDemandName = finder.findRequiredViewAsType(source, R.id.tv_demand_name, "field 'tvDemandName'", TextView.class);
    target.gvPicture = finder.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", CustomGridView.class);
    target.rlPicture = finder.findRequiredViewAsType(source, R.id.rl_picture, "field 'rlPicture'", RelativeLayout.class);
    target.tvMarks = finder.findRequiredViewAsType(source, R.id.tv_marks, "field 'tvMarks'", TextView.class);
    target.rlRemarks = finder.findRequiredViewAsType(source, R.id.rl_remarks, "field 'rlRemarks'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_voice_time, "field 'tvVoiceTime' and method 'onItemsClick'");
    target.tvVoiceTime = finder.castView(view, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    tvVoiceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    target.rlVoice = finder.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.img_send_msg, "field 'imgMsg' and method 'onItemsClick'");
    target.imgMsg = finder.castView(view, R.id.img_send_msg, "field 'imgMsg'", ImageView.class);
    imgMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_call_phone, "field 'imgCall' and method 'onItemsClick'");
    target.imgCall = finder.castView(view, R.id.img_call_phone, "field 'imgCall'", ImageView.class);
    imgCallView = view;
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
    // scrollData and flDataError are looked up separately from the click wiring; which one is
    // shown is left to the target.
    target.scrollData = finder.findRequiredViewAsType(source, R.id.scroll_data, "field 'scrollData'", GradationScrollView.class);
    target.flDataError = finder.findRequiredViewAsType(source, R.id.fl_data_error, "field 'flDataError'", FrameLayout.class);
    // rl_reset_load is the only clickable view inside the error panel group bound around it, so
    // onItemsClick receives it like any other clicked view.
    view = finder.findRequiredView(source, R.id.rl_reset_load, "field 'rlResetLoad' and method 'onItemsClick'");
    target.rlResetLoad = finder.castView(view, R.id.rl_reset_load, "field 'rlResetLoad'", RelativeLayout.class);
    rlResetLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    target.ivErrorNet = finder.findRequiredViewAsType(source, R.id.iv_error_net, "field 'ivErrorNet'", ImageView.class);
    target.ivDataNull = finder.findRequiredViewAsType(source, R.id.iv_error_data_null, "field 'ivDataNull'", ImageView.class);
    target.tvErrorStatus = finder.findRequiredViewAsType(source, R.id.tv_error_btn, "field 'tvErrorStatus'", TextView.class);
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.expandableListView = finder.findRequiredViewAsType(source, R.id.expand_lv_offer, "field 'expandableListView'", CustomExpandListView.class);
    view = finder.findRequiredView(source, R.id.tv_bottom_offer, "field 'tvBottomOffer' and method 'onItemsClick'");
    target.tvBottomOffer = finder.castView(view, R.id.tv_bottom_offer, "field 'tvBottomOffer'", TextView.class);
    tvBottomOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    target.llHeaderAddOffer = finder.findRequiredViewAsType(source, R.id.ll_header_add_offer, "field 'llHeaderAddOffer'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_header_add_offer, "field 'tvHeaderAddOffer' and method 'onItemsClick'");
    target.tvHeaderAddOffer = finder.castView(view, R.id.tv_header_add_offer, "field 'tvHeaderAddOffer'", TextView.class);
    tvHeaderAddOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    target.rlEnclosure = finder.findRequiredViewAsType(source, R.id.rl_enclosure, "field 'rlEnclosure'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_enclosure, "field 'tvEnclosure' and method 'onItemsClick'");
    target.tvEnclosure = finder.castView(view, R.id.tv_enclosure, "field 'tvEnclosure'", TextView.class);
    tvEnclosureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_download_enclosure, "field 'ivDownload' and method 'onItemsClick'");
    target.ivDownload = finder.castView(view, R.id.iv_download_enclosure, "field 'ivDownload'", ImageView.class);
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    // placeHolder is stored as a plain View, so no cast is done and any view type with this id is
    // accepted.
    target.placeHolder = finder.findRequiredView(source, R.id.placeholder, "field 'placeHolder'");
    // Bound only for its click listener; the description names just the method because no target
    // field receives it.
    view = finder.findRequiredView(source, R.id.iv_voice, "method 'onItemsClick'");
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
  }

  /**
   * Must be called after the constructor and at most once; views stay in the layout, but the
   * target's fields become null, so target code must not touch them afterwards.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of the method, so any second call stops here before
    // touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.ivDataNull = null;
    target.tvErrorStatus = null;
    target.tvErrorMsg = null;
    target.expandableListView = null;
    target.tvBottomOffer = null;
    target.llHeaderAddOffer = null;
    target.tvHeaderAddOffer = null;
    target.rlEnclosure = null;
    target.tvEnclosure = null;
    target.ivDownload = null;
    target.placeHolder = null;

    // Each listener is an inner class holding the target, so clearing it removes the view's
    // reference back to the activity; the saved field is then nulled so the binding holds no views
    // either.
    backIvView.setOnClickListener(null);
    backIvView = null;
    tvVoiceTimeView.setOnClickListener(null);
    tvVoiceTimeView = null;
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    imgCallView.setOnClickListener(null);
    imgCallView = null;
    rlResetLoadView.setOnClickListener(null);
    rlResetLoadView = null;
    tvBottomOfferView.setOnClickListener(null);
    tvBottomOfferView = null;
    tvHeaderAddOfferView.setOnClickListener(null);
    tvHeaderAddOfferView = null;
    tvEnclosureView.setOnClickListener(null);
    tvEnclosureView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    // ivVoiceView is cleared like the others even though no target field pointed to it.
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;

    // Cleared last so that a failure partway through the steps above leaves the binding still
    // marked as bound.
    this.target = null;
  }
}
