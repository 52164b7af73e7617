/*
 * Connects DemandDetailsActivity to its layout. The constructor looks up each required view by id,
 * checks it against the field's declared type and stores it on the activity. Six of these views
 * (the back image, the voice image, the voice time text, the enclosure text, the download image
 * and the delete button) also get a click listener that forwards to the activity's single
 * onItemsClick handler. Those six are also kept in private fields so that unbind can detach their
 * listeners; unbind then clears every bound field and may run only once.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.view.View;
import android.widget.Button;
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

public class DemandDetailsActivity_ViewBinding<T extends DemandDetailsActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Each of these six fields keeps one clickable view only so that unbind can remove its listener;
   * views without a listener need no such handle.
   */
  private View backView;

  private View voiceView;

  private View voiceTimeView;

  private View enclosureView;

  private View downloadView;

  private View deleteView;

  public DemandDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it, castView checks its type, and
    // the same reference is then saved and given a listener.
    View view;
    // The description names both the field and the method, so a missing back_iv view fails with an
    // error that mentions both.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onItemsClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    // The listener passes the clicked view along, and that view is the only thing that tells
    // onItemsClick which of the six sources fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemsClick(clickedView);
      }
    });
    // Views with no listener are fetched and type-checked in one call; a missing id or a view of
    // another class fails binding at once rather than leaving the field null.
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvDemandName = finder.findRequiredViewAsType(source, R.id.tv_demand_name, "field 'tvDemandName'", TextView.class);
    target.gvPicture = finder.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", CustomGridView.class);
    target.rlPicture = finder.findRequiredViewAsType(source, R.id.rl_picture, "field 'rlPicture'", RelativeLayout.class);
    target.tvRespondMarks = finder.findRequiredViewAsType(source, R.id.tv_respond_marks, "field 'tvRespondMarks'", TextView.class);
    target.tvMarks = finder.findRequiredViewAsType(source, R.id.tv_marks, "field 'tvMarks'", TextView.class);
    target.rlRemarks = finder.findRequiredViewAsType(source, R.id.rl_remarks, "field 'rlRemarks'", RelativeLayout.class);
    // The voice image and the voice time text both forward to onItemsClick, so tapping either one
    // reaches the handler with its own view.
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
    // Field and id names differ here and below (llResp to ll_response_list, tvVin to tv_vin_code,
    // ivVin to img_vin, ivDataNull to iv_error_data_null, tvErrorStatus to tv_error_btn), so trace
    // a view in the layout by its id, not by its field name.
    target.llResp = finder.findRequiredViewAsType(source, R.id.ll_response_list, "field 'llResp'", LinearLayout.class);
    target.lvResponse = finder.findRequiredViewAsType(source, R.id.lv_response, "field 'lvResponse'", CustomListView.class);
    target.tvDemandStatus = finder.findRequiredViewAsType(source, R.id.tv_demand_status, "field 'tvDemandStatus'", TextView.class);
    target.tvPublishTime = finder.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.llPublishTime = finder.findRequiredViewAsType(source, R.id.ll_publish_time, "field 'llPublishTime'", LinearLayout.class);
    target.tvPublishRange = finder.findRequiredViewAsType(source, R.id.tv_publish_range, "field 'tvPublishRange'", TextView.class);
    target.llPublishRange = finder.findRequiredViewAsType(source, R.id.ll_publish_range, "field 'llPublishRange'", LinearLayout.class);
    target.llVin = finder.findRequiredViewAsType(source, R.id.ll_vin, "field 'llVin'", LinearLayout.class);
    target.tvVin = finder.findRequiredViewAsType(source, R.id.tv_vin_code, "field 'tvVin'", TextView.class);
    target.scrollData = finder.findRequiredViewAsType(source, R.id.scroll_data, "field 'scrollData'", ScrollView.class);
    target.flDataError = finder.findRequiredViewAsType(source, R.id.fl_data_error, "field 'flDataError'", FrameLayout.class);
    target.rlResetLoad = finder.findRequiredViewAsType(source, R.id.rl_reset_load, "field 'rlResetLoad'", RelativeLayout.class);
    target.ivErrorNet = finder.findRequiredViewAsType(source, R.id.iv_error_net, "field 'ivErrorNet'", ImageView.class);
    target.ivVin = finder.findRequiredViewAsType(source, R.id.img_vin, "field 'ivVin'", ImageView.class);
    target.ivDataNull = finder.findRequiredViewAsType(source, R.id.iv_error_data_null, "field 'ivDataNull'", ImageView.class);
    target.tvErrorStatus = finder.findRequiredViewAsType(source, R.id.tv_error_btn, "field 'tvErrorStatus'", TextView.class);
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.lv_parts = finder.findRequiredViewAsType(source, R.id.lv_parts, "field 'lv_parts'", CustomListView.class);
    target.rlOrder = finder.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    target.rl_parts = finder.findRequiredViewAsType(source, R.id.rl_parts, "field 'rl_parts'", RelativeLayout.class);
    target.tvOrder = finder.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tv_brand = finder.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    target.tv_xiaxian = finder.findRequiredViewAsType(source, R.id.tv_xiaxian, "field 'tv_xiaxian'", TextView.class);
    target.tv_chaiche = finder.findRequiredViewAsType(source, R.id.tv_chaiche, "field 'tv_chaiche'", TextView.class);
    target.tv_original = finder.findRequiredViewAsType(source, R.id.tv_original, "field 'tv_original'", TextView.class);
    target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderBuyer = finder.findRequiredViewAsType(source, R.id.tv_order_buyer, "field 'tvOrderBuyer'", TextView.class);
    target.tvUserType = finder.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    // rlEnclosure gets no listener; of the enclosure views, only the tvEnclosure text and the
    // download image respond to taps.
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
    // The field is ivDownload while the id is iv_download_enclosure; the description records both
    // names for the error message.
    view = finder.findRequiredView(source, R.id.iv_download_enclosure, "field 'ivDownload' and method 'onItemsClick'");
    target.ivDownload = finder.castView(view, R.id.iv_download_enclosure, "field 'ivDownload'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemsClick(clickedView);
      }
    });
    // iv_sercvice is bound without a listener, so this binding never routes taps on it to
    // onItemsClick.
    target.iv_sercvice = finder.findRequiredViewAsType(source, R.id.iv_sercvice, "field 'iv_sercvice'", ImageView.class);
    // The delete button is the last view bound, and its clicks go through the same kind of
    // debouncing listener as the other five.
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onItemsClick'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemsClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the activity's references to the views; after this, any activity
    // code that reads these fields gets null.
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
    target.llResp = null;
    target.lvResponse = null;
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
    target.ivErrorNet = null;
    target.ivVin = null;
    target.ivDataNull = null;
    target.tvErrorStatus = null;
    target.tvErrorMsg = null;
    target.lv_parts = null;
    target.rlOrder = null;
    target.rl_parts = null;
    target.tvOrder = null;
    target.tv_brand = null;
    target.tv_xiaxian = null;
    target.tv_chaiche = null;
    target.tv_original = null;
    target.tvOrderTime = null;
    target.tvOrderBuyer = null;
    target.tvUserType = null;
    target.rlEnclosure = null;
    target.tvEnclosure = null;
    target.ivDownload = null;
    target.iv_sercvice = null;
    target.btnDelete = null;

    // Removing each saved view's listener breaks the link from the view to the anonymous listener,
    // which holds target; the handles are cleared afterwards.
    backView.setOnClickListener(null);
    backView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    voiceTimeView.setOnClickListener(null);
    voiceTimeView = null;
    enclosureView.setOnClickListener(null);
    enclosureView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    // Cleared last; this null is what the check at the start of unbind looks for.
    this.target = null;
  }
}
