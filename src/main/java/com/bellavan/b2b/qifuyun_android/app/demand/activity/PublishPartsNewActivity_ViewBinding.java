/*
 * Looks up the views of a parts-publishing screen by resource id and stores them in fields of the
 * target activity, then wires twelve of them to the activity's single onItemsClick handler. The
 * constructor does all lookups and listener setup in one pass through the Finder, and unbind
 * reverses it. Clicks from every wired view reach the same method with the tapped view as
 * argument. Each wired view is also kept in a private field of this binding, so its listener can
 * still be removed after the target's own fields are cleared. unbind works once per binding; a
 * second call throws.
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
 * Binds into any activity whose class is PublishPartsNewActivity or a subclass of it, because T is
 * bounded by that class and every assignment goes through target's fields.
 */
public class PublishPartsNewActivity_ViewBinding<T extends PublishPartsNewActivity> implements Unbinder {
    /**
     * Set by the constructor and reset to null at the very end of unbind, so a null value here
     * means the bindings are already cleared.
     */
    protected T target;

    // Views that got a click listener, kept so unbind() can clear it
    private View viewBackIv;
    private View viewActionTv;
    private View viewImgUploadVin;
    private View viewTvVoiceTime;
    private View viewAllBrand;
    private View viewRlBrand;
    private View viewImgVoice;
    private View viewTvCheck;
    private View viewBtnPublish;
    private View viewLlCarBrandOne;
    private View viewTvAddParts;
    private View viewIvService;

    /**
     * Finder abstracts where views are searched, with source as the root it searches in. Each
     * description string names the field, and the method if any, so a failed lookup can report
     * which binding broke. Every lookup here is a required one, so a layout without one of these
     * ids fails during construction rather than leaving a field null.
     */
    public PublishPartsNewActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Reused as scratch for each view that needs both a field and a listener; it is
        // overwritten before every such binding.
        View view;
        // Clickable views use findRequiredView and then castView as two steps, because the uncast
        // View is needed for the listener and for the private field. Views without a listener use
        // the single findRequiredViewAsType call instead.
        view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onItemsClick'");
        target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        viewBackIv = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled, so a fast double tap calls onItemsClick once. It captures the final
        // constructor parameter target, not this.target, so it keeps calling the same activity
        // even after this.target is nulled; this is why unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemsClick(v);
            }
        });
        // The title text gets a field only and no listener, like every findRequiredViewAsType
        // binding in this constructor.
        target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = finder.findRequiredView(source, R.id.action_tv, "field 'actionTv' and method 'onItemsClick'");
        target.actionTv = finder.castView(view, R.id.action_tv, "field 'actionTv'", TextView.class);
        viewActionTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemsClick(v);
            }
        });
        // gvScope and gvPhoto are CustomGridView instances; the cast checks against that subclass,
        // so a plain GridView with this id would fail the lookup.
        target.gvScope = finder.findRequiredViewAsType(source, R.id.gv_scope, "field 'gvScope'", CustomGridView.class);
        target.radioCollection = finder.findRequiredViewAsType(source, R.id.radio_collection, "field 'radioCollection'", CheckBox.class);
        target.radioAppoint = finder.findRequiredViewAsType(source, R.id.radio_appoint, "field 'radioAppoint'", CheckBox.class);
        view = finder.findRequiredView(source, R.id.img_upload_vin, "field 'imgUploadVin' and method 'onItemsClick'");
        target.imgUploadVin = finder.castView(view, R.id.img_upload_vin, "field 'imgUploadVin'", ImageView.class);
        viewImgUploadVin = view;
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
        viewTvVoiceTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemsClick(v);
            }
        });
        // The field name allBrand and the id tv_all_brand differ. Binding goes by the id alone, so
        // renaming the field needs a matching change here and in unbind.
        view = finder.findRequiredView(source, R.id.tv_all_brand, "field 'allBrand' and method 'onItemsClick'");
        target.allBrand = finder.castView(view, R.id.tv_all_brand, "field 'allBrand'", TextView.class);
        viewAllBrand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemsClick(v);
            }
        });
        target.rlVoice = finder.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
        target.imgDeleteVoice = finder.findRequiredViewAsType(source, R.id.img_delete_voice, "field 'imgDeleteVoice'", ImageView.class);
        // The field rlBrand is bound from the id rl_major_brand; the click reaches onItemsClick
        // with this RelativeLayout as the view, so the whole row is the tap target.
        view = finder.findRequiredView(source, R.id.rl_major_brand, "field 'rlBrand' and method 'onItemsClick'");
        target.rlBrand = finder.castView(view, R.id.rl_major_brand, "field 'rlBrand'", RelativeLayout.class);
        viewRlBrand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemsClick(v);
            }
        });
        target.rlDredgeCity = finder.findRequiredViewAsType(source, R.id.rl_dredge_city, "field 'rlDredgeCity'", RelativeLayout.class);
        // tvSeller is filled from the view with id tv_user_buyer. The lookup uses only the id,
        // whatever the field is called.
        target.tvSeller = finder.findRequiredViewAsType(source, R.id.tv_user_buyer, "field 'tvSeller'", TextView.class);
        target.editRemark = finder.findRequiredViewAsType(source, R.id.edit_remarks, "field 'editRemark'", HandleLookEditText.class);
        view = finder.findRequiredView(source, R.id.img_voice, "field 'imgVoice' and method 'onItemsClick'");
        target.imgVoice = finder.castView(view, R.id.img_voice, "field 'imgVoice'", ImageView.class);
        viewImgVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemsClick(v);
            }
        });
        target.btnVoice = finder.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", AudioRecordButton.class);
        // scrollMsg takes the ScrollView with id scroll_fabu; as with the fields above, the id and
        // not the name decides which view arrives.
        target.scrollMsg = finder.findRequiredViewAsType(source, R.id.scroll_fabu, "field 'scrollMsg'", ScrollView.class);
        target.tvScope = finder.findRequiredViewAsType(source, R.id.tv_scope_title, "field 'tvScope'", TextView.class);
        target.backTv = finder.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_check, "field 'tv_check' and method 'onItemsClick'");
        target.tv_check = finder.castView(view, R.id.tv_check, "field 'tv_check'", TextView.class);
        viewTvCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemsClick(v);
            }
        });
        target.actionIv = finder.findRequiredViewAsType(source, R.id.action_iv, "field 'actionIv'", ImageView.class);
        target.titlebarLy = finder.findRequiredViewAsType(source, R.id.titlebar_ly, "field 'titlebarLy'", RelativeLayout.class);
        // The publish button goes through the same onItemsClick as the back arrow and the other
        // wired views, so that handler must tell it apart by the view it receives.
        view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onItemsClick'");
        target.btnPublish = finder.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
        viewBtnPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemsClick(v);
            }
        });
        target.rlVin = finder.findRequiredViewAsType(source, R.id.rl_vin, "field 'rlVin'", RelativeLayout.class);
        target.tvCarBrand = finder.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
        // This view, and the other two brand images, text views and layouts below, are looked up
        // again for the lists at the end. Both lookups return the same view for the same id, so
        // the single fields and the list elements are the same objects.
        target.imgCarBrandOne = finder.findRequiredViewAsType(source, R.id.img_car_brand_one, "field 'imgCarBrandOne'", ImageView.class);
        target.tvBrandOne = finder.findRequiredViewAsType(source, R.id.tv_brand_one, "field 'tvBrandOne'", TextView.class);
        // Only the first brand layout gets a listener; llCarBrandTwo and llCarBrandThree at the
        // lines below are bound as plain fields and do not call onItemsClick.
        view = finder.findRequiredView(source, R.id.ll_car_brand_one, "field 'llCarBrandOne' and method 'onItemsClick'");
        target.llCarBrandOne = finder.castView(view, R.id.ll_car_brand_one, "field 'llCarBrandOne'", LinearLayout.class);
        viewLlCarBrandOne = view;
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
        viewTvAddParts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemsClick(v);
            }
        });
        target.tvPartQa = finder.findRequiredViewAsType(source, R.id.tv_part_qa, "field 'tvPartQa'", TextView.class);
        target.cbOriginal = finder.findRequiredViewAsType(source, R.id.cb_original, "field 'cbOriginal'", CheckBox.class);
        // The field ivService comes from the id iv_sercvice; that id must exist in the layout
        // exactly as spelled here or the required lookup fails.
        view = finder.findRequiredView(source, R.id.iv_sercvice, "field 'ivService' and method 'onItemsClick'");
        target.ivService = finder.castView(view, R.id.iv_sercvice, "field 'ivService'", ImageView.class);
        viewIvService = view;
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
        // Utils.listOf keeps argument order, so index 0 is the first brand slot, 1 the second and
        // 2 the third, e.g. imgBrands.get(1) is the same view as imgCarTwo. Each element is looked
        // up with the list's own description string, so an error names the list field.
        target.imgBrands = Utils.listOf(
                finder.findRequiredViewAsType(source, R.id.img_car_brand_one, "field 'imgBrands'", ImageView.class),
                finder.findRequiredViewAsType(source, R.id.img_car_two, "field 'imgBrands'", ImageView.class),
                finder.findRequiredViewAsType(source, R.id.img_car_three, "field 'imgBrands'", ImageView.class));
        target.tvBrands = Utils.listOf(
                finder.findRequiredViewAsType(source, R.id.tv_brand_one, "field 'tvBrands'", TextView.class),
                finder.findRequiredViewAsType(source, R.id.tv_brand_two, "field 'tvBrands'", TextView.class),
                finder.findRequiredViewAsType(source, R.id.tv_brand_three, "field 'tvBrands'", TextView.class));
        target.llBrands = Utils.listOf(
                finder.findRequiredViewAsType(source, R.id.ll_car_brand_one, "field 'llBrands'", LinearLayout.class),
                finder.findRequiredViewAsType(source, R.id.ll_car_brand_two, "field 'llBrands'", LinearLayout.class),
                finder.findRequiredViewAsType(source, R.id.ll_car_brand_three, "field 'llBrands'", LinearLayout.class));
    }

    /**
     * Clears the target's view fields first, then detaches the listeners, then drops the target.
     * The private view fields make the second step possible after the first has already nulled the
     * target's copies.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // this.target is null only after a finished unbind, so a second call ends here with an
        // exception before it can touch any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulling lets the activity stop holding views once bindings are cleared; any later use of
        // these fields in the activity sees null.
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
        // Only the list references are dropped; the views inside them are the same objects nulled
        // individually above, so nothing else needs clearing for them.
        target.imgBrands = null;
        target.tvBrands = null;
        target.llBrands = null;

        // Removing the listener stops a late click from calling onItemsClick on an activity whose
        // fields were just cleared. The listeners hold the activity through the captured target,
        // so detaching them also ends that reference.
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewActionTv.setOnClickListener(null);
        viewActionTv = null;
        viewImgUploadVin.setOnClickListener(null);
        viewImgUploadVin = null;
        viewTvVoiceTime.setOnClickListener(null);
        viewTvVoiceTime = null;
        viewAllBrand.setOnClickListener(null);
        viewAllBrand = null;
        viewRlBrand.setOnClickListener(null);
        viewRlBrand = null;
        viewImgVoice.setOnClickListener(null);
        viewImgVoice = null;
        viewTvCheck.setOnClickListener(null);
        viewTvCheck = null;
        viewBtnPublish.setOnClickListener(null);
        viewBtnPublish = null;
        viewLlCarBrandOne.setOnClickListener(null);
        viewLlCarBrandOne = null;
        viewTvAddParts.setOnClickListener(null);
        viewTvAddParts = null;
        viewIvService.setOnClickListener(null);
        viewIvService = null;

        // Done last, so the guard at the top of unbind only triggers once every field and listener
        // above has been cleared.
        this.target = null;
    }
}
