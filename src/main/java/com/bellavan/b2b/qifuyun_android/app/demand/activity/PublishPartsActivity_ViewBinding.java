/*
 * Wires PublishPartsActivity to its layout by looking up each view by resource id in source,
 * casting it and storing it in a field of the activity. Twelve of those views also get a click
 * listener that forwards to the activity's onItemsClick. The brand image, text and row views are
 * additionally gathered into three lists, so the activity can reach them by index as well as by
 * name. The binding holds the activity and the twelve clickable views from the constructor until
 * unbind. unbind nulls the activity's fields, removes the listeners and releases the activity, so
 * it can run only once.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.AudioRecordButton.AudioRecordButton;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomGridView;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.HandleLookEditText;

/**
 * T may be any subclass of PublishPartsActivity, but only fields reachable through
 * PublishPartsActivity are written, so one binding class serves the activity and its subclasses.
 */
public class PublishPartsActivity_ViewBinding<T extends PublishPartsActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; unbind treats null here as proof that
   * it has already run.
   */
  protected T target;

  /**
   * Each of these twelve fields keeps the exact view whose listener the constructor set. unbind
   * needs them because it nulls the activity's own fields before it clears the listeners.
   */
  private View backIvView;

  private View actionTvView;

  private View imgUploadVinView;

  private View tvVoiceTimeView;

  private View allBrandView;

  private View rlBrandView;

  private View imgVoiceView;

  private View tvCheckView;

  private View btnPublishView;

  private View llCarBrandOneView;

  private View tvAddPartsView;

  private View ivServiceView;

  /**
   * Every lookup is required: if source lacks an id, or the view is not of the requested class,
   * the finder throws and binding stops partway. The quoted description names the field and method
   * in that error.
   */
  public PublishPartsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch reference, reused for each view that needs both a field and a click listener.
    View view;
    // Clickable views are fetched untyped first, so one reference can be cast into the activity
    // field, saved in the matching *View field and given a listener. The same three steps repeat
    // for each of the twelve clickable views.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onItemsClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // After one click, a DebouncingOnClickListener ignores further clicks on any debounced view
    // until a re-enable posted to the main thread runs, so a fast double tap reaches onItemsClick
    // once. The listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same method with the clicked view, so onItemsClick has to
        // tell the sources apart from that argument.
        target.onItemsClick(v);
      }
    });
    // Views without a handler use the one-step typed lookup and keep no extra reference, because
    // unbind only has to null the activity field.
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.action_tv, "field 'actionTv' and method 'onItemsClick'");
    target.actionTv = finder.castView(view, R.id.action_tv, "field 'actionTv'", TextView.class);
    actionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    target.gvScope = finder.findRequiredViewAsType(source, R.id.gv_scope, "field 'gvScope'", CustomGridView.class);
    target.radioCollection = finder.findRequiredViewAsType(source, R.id.radio_collection, "field 'radioCollection'", CheckBox.class);
    target.radioAppoint = finder.findRequiredViewAsType(source, R.id.radio_appoint, "field 'radioAppoint'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.img_upload_vin, "field 'imgUploadVin' and method 'onItemsClick'");
    target.imgUploadVin = finder.castView(view, R.id.img_upload_vin, "field 'imgUploadVin'", ImageView.class);
    imgUploadVinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    target.imgDeleteVin = finder.findRequiredViewAsType(source, R.id.img_delete_vin, "field 'imgDeleteVin'", ImageView.class);
    target.gvPhoto = finder.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", CustomGridView.class);
    view = finder.findRequiredView(source, R.id.tv_voice_time, "field 'tvVoiceTime' and method 'onItemsClick'");
    target.tvVoiceTime = finder.castView(view, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    tvVoiceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    // The id decides which view lands in a field, not the field name: here tv_all_brand fills
    // allBrand. In the same way rl_major_brand fills rlBrand, tv_user_buyer fills tvSeller and
    // scroll_fabu fills scrollMsg.
    view = finder.findRequiredView(source, R.id.tv_all_brand, "field 'allBrand' and method 'onItemsClick'");
    target.allBrand = finder.castView(view, R.id.tv_all_brand, "field 'allBrand'", TextView.class);
    allBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    target.rlVoice = finder.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    target.imgDeleteVoice = finder.findRequiredViewAsType(source, R.id.img_delete_voice, "field 'imgDeleteVoice'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_major_brand, "field 'rlBrand' and method 'onItemsClick'");
    target.rlBrand = finder.castView(view, R.id.rl_major_brand, "field 'rlBrand'", RelativeLayout.class);
    rlBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    target.rlDredgeCity = finder.findRequiredViewAsType(source, R.id.rl_dredge_city, "field 'rlDredgeCity'", RelativeLayout.class);
    target.tvSeller = finder.findRequiredViewAsType(source, R.id.tv_user_buyer, "field 'tvSeller'", TextView.class);
    target.editRemark = finder.findRequiredViewAsType(source, R.id.edit_remarks, "field 'editRemark'", HandleLookEditText.class);
    view = finder.findRequiredView(source, R.id.img_voice, "field 'imgVoice' and method 'onItemsClick'");
    target.imgVoice = finder.castView(view, R.id.img_voice, "field 'imgVoice'", ImageView.class);
    imgVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    target.btnVoice = finder.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", AudioRecordButton.class);
    target.scrollMsg = finder.findRequiredViewAsType(source, R.id.scroll_fabu, "field 'scrollMsg'", ScrollView.class);
    target.tvScope = finder.findRequiredViewAsType(source, R.id.tv_scope_title, "field 'tvScope'", TextView.class);
    target.backTv = finder.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    // The description string must match the field name exactly as declared, underscore included,
    // to point at the right member in the error message.
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tv_check' and method 'onItemsClick'");
    target.tv_check = finder.castView(view, R.id.tv_check, "field 'tv_check'", TextView.class);
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    target.actionIv = finder.findRequiredViewAsType(source, R.id.action_iv, "field 'actionIv'", ImageView.class);
    target.titlebarLy = finder.findRequiredViewAsType(source, R.id.titlebar_ly, "field 'titlebarLy'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onItemsClick'");
    target.btnPublish = finder.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    target.rlVin = finder.findRequiredViewAsType(source, R.id.rl_vin, "field 'rlVin'", RelativeLayout.class);
    target.tvCarBrand = finder.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
    target.imgCarBrandOne = finder.findRequiredViewAsType(source, R.id.img_car_brand_one, "field 'imgCarBrandOne'", ImageView.class);
    target.tvBrandOne = finder.findRequiredViewAsType(source, R.id.tv_brand_one, "field 'tvBrandOne'", TextView.class);
    // Of the three brand rows, only the first gets a click listener. Rows two and three, bound
    // just below, are for display only.
    view = finder.findRequiredView(source, R.id.ll_car_brand_one, "field 'llCarBrandOne' and method 'onItemsClick'");
    target.llCarBrandOne = finder.castView(view, R.id.ll_car_brand_one, "field 'llCarBrandOne'", LinearLayout.class);
    llCarBrandOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    target.imgCarTwo = finder.findRequiredViewAsType(source, R.id.img_car_two, "field 'imgCarTwo'", ImageView.class);
    target.tvBrandTwo = finder.findRequiredViewAsType(source, R.id.tv_brand_two, "field 'tvBrandTwo'", TextView.class);
    target.llCarBrandTwo = finder.findRequiredViewAsType(source, R.id.ll_car_brand_two, "field 'llCarBrandTwo'", LinearLayout.class);
    target.imgCarThree = finder.findRequiredViewAsType(source, R.id.img_car_three, "field 'imgCarThree'", ImageView.class);
    target.tvBrandThree = finder.findRequiredViewAsType(source, R.id.tv_brand_three, "field 'tvBrandThree'", TextView.class);
    target.llCarBrandThree = finder.findRequiredViewAsType(source, R.id.ll_car_brand_three, "field 'llCarBrandThree'", LinearLayout.class);
    target.tvPartList = finder.findRequiredViewAsType(source, R.id.tv_part_list, "field 'tvPartList'", TextView.class);
    target.lvParts = finder.findRequiredViewAsType(source, R.id.lv_parts, "field 'lvParts'", CustomListView.class);
    target.etAddParts = finder.findRequiredViewAsType(source, R.id.et_add_parts, "field 'etAddParts'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_add_parts, "field 'tvAddParts' and method 'onItemsClick'");
    target.tvAddParts = finder.castView(view, R.id.tv_add_parts, "field 'tvAddParts'", TextView.class);
    tvAddPartsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    target.tvPartQa = finder.findRequiredViewAsType(source, R.id.tv_part_qa, "field 'tvPartQa'", TextView.class);
    target.cbOriginal = finder.findRequiredViewAsType(source, R.id.cb_original, "field 'cbOriginal'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.iv_sercvice, "field 'ivService' and method 'onItemsClick'");
    target.ivService = finder.castView(view, R.id.iv_sercvice, "field 'ivService'", ImageView.class);
    ivServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    target.cbBrand = finder.findRequiredViewAsType(source, R.id.cb_brand, "field 'cbBrand'", CheckBox.class);
    target.cbXianxia = finder.findRequiredViewAsType(source, R.id.cb_xianxia, "field 'cbXianxia'", CheckBox.class);
    target.cbChaixian = finder.findRequiredViewAsType(source, R.id.cb_chaixian, "field 'cbChaixian'", CheckBox.class);
    target.rlQa = finder.findRequiredViewAsType(source, R.id.rl_qa, "field 'rlQa'", RelativeLayout.class);
    // The lists look up the same ids as the single fields bound above, so each entry is that same
    // view and the order matters. Index 0 is row one and index 2 is row three; for example,
    // imgBrands.get(1) is the view also stored in imgCarTwo.
    target.imgBrands = Utils.listOf(
        finder.<ImageView>findRequiredViewAsType(source, R.id.img_car_brand_one, "field 'imgBrands'", ImageView.class), 
        finder.<ImageView>findRequiredViewAsType(source, R.id.img_car_two, "field 'imgBrands'", ImageView.class), 
        finder.<ImageView>findRequiredViewAsType(source, R.id.img_car_three, "field 'imgBrands'", ImageView.class));
    // Same order as imgBrands, so index i in tvBrands and imgBrands belongs to the same brand row.
    target.tvBrands = Utils.listOf(
        finder.<TextView>findRequiredViewAsType(source, R.id.tv_brand_one, "field 'tvBrands'", TextView.class), 
        finder.<TextView>findRequiredViewAsType(source, R.id.tv_brand_two, "field 'tvBrands'", TextView.class), 
        finder.<TextView>findRequiredViewAsType(source, R.id.tv_brand_three, "field 'tvBrands'", TextView.class));
    // The row layouts in the same order; only entry 0, ll_car_brand_one, has a click listener.
    target.llBrands = Utils.listOf(
        finder.<LinearLayout>findRequiredViewAsType(source, R.id.ll_car_brand_one, "field 'llBrands'", LinearLayout.class), 
        finder.<LinearLayout>findRequiredViewAsType(source, R.id.ll_car_brand_two, "field 'llBrands'", LinearLayout.class), 
        finder.<LinearLayout>findRequiredViewAsType(source, R.id.ll_car_brand_three, "field 'llBrands'", LinearLayout.class));
  }

  /**
   * Releases everything the constructor set up, in three steps: null the activity's fields, clear
   * the saved listeners, then drop the activity itself.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A repeat call throws rather than passing silently, because the first call clears target at
    // its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on, activity code that reads any of these fields gets null, so such reads must
    // happen between bind and unbind.
    target.backIv = null;
    target.titleTv = null;
    target.actionTv = null;
    target.gvScope = null;
    target.radioCollection = null;
    target.radioAppoint = null;
    target.imgUploadVin = null;
    target.imgDeleteVin = null;
    target.gvPhoto = null;
    target.tvVoiceTime = null;
    target.allBrand = null;
    target.rlVoice = null;
    target.imgDeleteVoice = null;
    target.rlBrand = null;
    target.rlDredgeCity = null;
    target.tvSeller = null;
    target.editRemark = null;
    target.imgVoice = null;
    target.btnVoice = null;
    target.scrollMsg = null;
    target.tvScope = null;
    target.backTv = null;
    target.tv_check = null;
    target.actionIv = null;
    target.titlebarLy = null;
    target.btnPublish = null;
    target.rlVin = null;
    target.tvCarBrand = null;
    target.imgCarBrandOne = null;
    target.tvBrandOne = null;
    target.llCarBrandOne = null;
    target.imgCarTwo = null;
    target.tvBrandTwo = null;
    target.llCarBrandTwo = null;
    target.imgCarThree = null;
    target.tvBrandThree = null;
    target.llCarBrandThree = null;
    target.tvPartList = null;
    target.lvParts = null;
    target.etAddParts = null;
    target.tvAddParts = null;
    target.tvPartQa = null;
    target.cbOriginal = null;
    target.ivService = null;
    target.cbBrand = null;
    target.cbXianxia = null;
    target.cbChaixian = null;
    target.rlQa = null;
    target.imgBrands = null;
    target.tvBrands = null;
    target.llBrands = null;

    // Listeners are removed through the saved references because the activity fields are already
    // null. Removing them also ends the anonymous listeners' hold on the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    actionTvView.setOnClickListener(null);
    actionTvView = null;
    imgUploadVinView.setOnClickListener(null);
    imgUploadVinView = null;
    tvVoiceTimeView.setOnClickListener(null);
    tvVoiceTimeView = null;
    allBrandView.setOnClickListener(null);
    allBrandView = null;
    rlBrandView.setOnClickListener(null);
    rlBrandView = null;
    imgVoiceView.setOnClickListener(null);
    imgVoiceView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    llCarBrandOneView.setOnClickListener(null);
    llCarBrandOneView = null;
    tvAddPartsView.setOnClickListener(null);
    tvAddPartsView = null;
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;

    // Cleared last, so the guard at the top rejects any further call only once all other cleanup
    // is done.
    this.target = null;
  }
}
