/*
 * Runs the screen where a user composes and publishes a parts demand: a VIN photo, up to four part
 * photos, an optional voice note, a list of part names, two or fewer quality flags, a remark, and
 * who should see it (one city, their favourites, or one appointed seller). PublishModel reports
 * back through the PublishPresenter callbacks: showMajorBrands fills the brand row and asks for
 * the city list, and showDredgeCities builds the city grid and may preselect the last city used.
 * Listeners and activity results keep the targeting fields consistent, so only one target is
 * active at a time. publish() validates the form, builds a PublishDRequest and picks an RxJava
 * chain that compresses and uploads media, adds each uploaded address to the shared pictures list
 * and ends with publishDemand. Photo-picker results and finished voice recordings arrive as
 * EventBus events, so the activity registers in initListeners and unregisters in onDestroy.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.base.adapter.BaseSelectorCityAdapter;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.SelectorCityEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.event.VoiceSoundEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.request.PublishDRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.response.DredgeCityRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.MajorBrandRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.UploadPictureResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.UploadVoiceResp;
import com.bellavan.b2b.qifuyun_android.app.demand.adapter.PartsAdapter;
import com.bellavan.b2b.qifuyun_android.app.demand.adapter.PhotosAdapter;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.PublishSuccessDialog;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.SelectorPhotoDialog;
import com.bellavan.b2b.qifuyun_android.app.demand.model.PublishModel;
import com.bellavan.b2b.qifuyun_android.app.demand.presenter.PublishPresenter;
import com.bellavan.b2b.qifuyun_android.app.demand.preview.PreViewDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.PlayerVoiceDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.file.upload.UploadManager;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.SystemUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.AudioRecordButton.AudioRecordButton;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomGridView;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.app.widget.photopicker.PhotoPickerActivity;
import com.bellavan.b2b.qifuyun_android.app.widget.photopicker.eventbus.GetPhotoUrls;
import com.bellavan.b2b.qifuyun_android.app.widget.view.HandleLookEditText;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.photocompress.Compresser;
import com.bellavan.b2b.qifuyun_android.widget.ui.FloatViewHelper;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.TextUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 发布配件需求的页面
 */
public class PublishPartsNewActivity extends BaseFragmentActivity implements PhotosAdapter.OnSelectorPictureListener, PublishPresenter {

    /**
     * Request codes given to startActivityForResult; onActivityResult tells the returning screens
     * apart only by these values, so each must stay distinct. REQUEST_VIN_PHOTO reaches the camera
     * through takeVinPhoto, and REQUEST_CAPTURE_PHOTO is used by the part-photo camera flow.
     */
    private static final int REQUEST_VIN_PHOTO = 3;// 请求Vin码照片
    private static final int REQUEST_SELECT_BRAND = 5;// 请求选择品牌类型
    private static final int REQUEST_SELECT_SELLER = 7;// 请求选择经营者
    private static final int REQUEST_CAPTURE_PHOTO = 9;// 请求照相

    /**
     * Bundle keys written in onSaveInstanceState and read back in initLayout. Renaming a key on
     * only one side makes the restore quietly fall back to its default value.
     */
    private static final String KEY_IS_CHANGE = "is_change";
    private static final String KEY_STATE = "state";
    private static final String KEY_PARTS_TYPE = "partstype";
    private static final String KEY_BRAND_ID = "brandId";
    private static final String KEY_BRAND_NAME = "brandName";
    private static final String KEY_IS_RELEASE_AREA = "isReleaseArea";
    private static final String KEY_RELEASE_AREA = "releaseArea";
    private static final String KEY_RELEASE_AREA_CITY = "releaseAreaCity";
    private static final String KEY_RELEASE_AREA_PROVINCE = "releaseAreaProvince";
    private static final String KEY_IS_RELEASE_OBJECT = "isReleaseObject";
    private static final String KEY_RELEASE_OBJECT_TYPE = "releaseObjectType";
    private static final String KEY_APPOINT_BUSINESS_ID = "appointBusinessId";
    private static final String KEY_APPOINT_BUSINESS = "appointBusiness";
    /**
     * Preference key under the "user_message" file. cleanupAfterPublish writes the last published
     * city here, and showDredgeCities reads it to preselect that city next time.
     */
    private static final String KEY_PUBLISH_CITY = "publish_city";

    // 主要汽车品牌
    private List<MajorBrandRespEntity.Brand> brandList;
    // 开通城市
    private List<DredgeCityRespEntity.City> cityList;

    /**
     * Created only in showDredgeCities, together with selectorCities. updateCitySelection uses
     * both without a null check, so it must not run before the city list has loaded.
     */
    private BaseSelectorCityAdapter cityAdapter;
    private PublishModel publishModel;// Page数据模型
    private LoadingDialog loadingDialog;
    private MessageDialog messageDialog;
    private PlayerVoiceDialog playerDialog;
    private PublishSuccessDialog successDialog;
    /**
     * Kept in the same order as cityList, one entry per city, so a grid position indexes both
     * lists.
     */
    private List<SelectorCityEntity> selectorCities;

    @BindView(R.id.action_iv)
    ImageView actionIv;
    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.tv_all_brand)
    TextView allBrand;
    @BindView(R.id.action_tv)
    TextView actionTv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.btn_voice)
    AudioRecordButton btnVoice;
    private SelectorPhotoDialog vinPhotoDialog;// 车架单vin码选择照片
    private SelectorPhotoDialog partPhotoDialog;// 配件照片
    @BindView(R.id.cb_brand)
    CheckBox cbBrand;
    @BindView(R.id.cb_chaixian)
    CheckBox cbChaixian;
    @BindView(R.id.cb_original)
    CheckBox cbOriginal;
    @BindView(R.id.cb_xianxia)
    CheckBox cbXianxia;
    @BindView(R.id.edit_remarks)
    HandleLookEditText editRemark;
    private PhotosAdapter photosAdapter;// 选择的照片

    @BindView(R.id.et_add_parts)
    EditText etAddParts;
    /**
     * Backing list of photosAdapter. Photos from the camera and the multi-select picker are
     * appended here, and publish reads the count through photosAdapter.getPhotos().
     */
    private ArrayList<String> photoPaths;// 照片路径
    /**
     * Last multi-select result from the photo picker; it is only read inside onPhotoUrls.
     */
    private ArrayList<String> selectedPhotoPaths;
    @BindView(R.id.gv_photo)
    CustomGridView gvPhoto;
    @BindView(R.id.gv_scope)
    CustomGridView gvScope;// 可选择地区
    @BindViews({R.id.img_car_brand_one, R.id.img_car_two, R.id.img_car_three})
    List<ImageView> imgBrands;
    @BindView(R.id.img_car_brand_one)
    ImageView imgCarBrandOne;
    @BindView(R.id.img_car_three)
    ImageView imgCarThree;
    @BindView(R.id.img_car_two)
    ImageView imgCarTwo;
    @BindView(R.id.img_delete_vin)
    ImageView imgDeleteVin; // 删除vin码照片
    @BindView(R.id.img_delete_voice)
    ImageView imgDeleteVoice; // 删除语音
    @BindView(R.id.img_upload_vin)
    ImageView imgUploadVin; // 上传vin码照片
    @BindView(R.id.img_voice)
    ImageView imgVoice; // 语音图标
    @BindView(R.id.iv_sercvice)
    ImageView ivService;
    /**
     * Part names the user has added. The add handler keeps names unique after trimming and always
     * sets the quantity to "1". The same list instance is handed to PartsAdapter and to the
     * request.
     */
    private ArrayList<PublishDRequest.Carparter> carparts;
    private PartsAdapter partsAdapter;// 配件列表适配器
    @BindViews({R.id.ll_car_brand_one, R.id.ll_car_brand_two, R.id.ll_car_brand_three})
    List<LinearLayout> llBrands;

    @BindView(R.id.ll_car_brand_one)
    LinearLayout llCarBrandOne;
    @BindView(R.id.ll_car_brand_three)
    LinearLayout llCarBrandThree;
    @BindView(R.id.ll_car_brand_two)
    LinearLayout llCarBrandTwo;

    @BindView(R.id.lv_parts)
    CustomListView lvParts;
    /**
     * Server-side parts type code. initView derives it from partsType, and the two values do not
     * always match.
     */
    private String partsTypeCode;
    private String releaseAreaCity;
    @BindView(R.id.radio_appoint)
    CheckBox radioAppoint;
    @BindView(R.id.radio_collection)
    CheckBox radioCollection;
    @BindView(R.id.rl_major_brand)
    RelativeLayout rlBrand;
    @BindView(R.id.rl_dredge_city)
    RelativeLayout rlDredgeCity;

    @BindView(R.id.rl_qa)
    RelativeLayout rlQa;

    @BindView(R.id.rl_vin)
    RelativeLayout rlVin;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;

    private String releaseArea;
    @BindView(R.id.scroll_fabu)
    ScrollView scrollMsg;
    private String releaseAreaProvince;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.titlebar_ly)
    RelativeLayout titlebarLy;
    @BindView(R.id.tv_add_parts)
    TextView tvAddParts;

    @BindView(R.id.tv_brand_one)
    TextView tvBrandOne;
    @BindView(R.id.tv_brand_three)
    TextView tvBrandThree;
    @BindView(R.id.tv_brand_two)
    TextView tvBrandTwo;
    @BindViews({R.id.tv_brand_one, R.id.tv_brand_two, R.id.tv_brand_three})
    List<TextView> tvBrands;
    @BindView(R.id.tv_car_brand)
    TextView tvCarBrand;
    @BindView(R.id.tv_part_list)
    TextView tvPartList;
    @BindView(R.id.tv_part_qa)
    TextView tvPartQa;
    @BindView(R.id.tv_scope_title)
    TextView tvScope;
    @BindView(R.id.tv_user_buyer)
    TextView tvSeller;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime; // 语音时间
    @BindView(R.id.tv_check)
    TextView tv_check;
    /**
     * Demand state sent with the request. It is restored from the saved Bundle and nothing else in
     * this class changes it.
     */
    private String state = "0";
    private String partsType = "";
    private String brandId = "";
    private String brandName = "";

    /**
     * Targeting fields sent with the request, stored as "0"/"1"/"" strings. Choosing a city sets
     * isReleaseArea "1" and isReleaseObject "0". Favourites sets isReleaseObject "1" and
     * releaseObjectType "0". An appointed seller sets releaseObjectType "1", and isReleaseObject
     * becomes "1" once a seller is returned. Each handler resets the fields of the other choices.
     */
    private String isReleaseArea = "";
    private String releaseObjectType = "";
    private String isReleaseObject = "";
    private String appointBusinessId = "";
    private String appointBusiness = "";
    private String remarkText = "";
    private String spareText = "";
    /**
     * Local path of the chosen VIN photo, from the album (onPhotoUrls) or the camera
     * (onActivityResult). uploadVinThenSubmit compresses it.
     */
    private String vinImagePath = "";   //vin照片
    private String voicePath = "";  //语音文件路径
    private String voiceTime = "";  //语音时间
    /**
     * Recording length reported by the voice event, sent as the describe-voice time. The delete
     * handler clears it, but voicePath keeps its old value.
     */
    private String voiceSeconds = ""; // 语音秒数
    private String brandLogo = "";
    private String cachedCity = "";
    /**
     * The two capture flows use separate paths, so taking a part photo cannot overwrite the target
     * file of a pending VIN capture, and the reverse.
     */
    private String cameraImagePath = "";
    private String vinCameraPath = "";
    /**
     * Quality flags sent as "1"/"0". publish rewrites the first four from the checkboxes on every
     * call; isMating is never changed in this class and always goes out as "0".
     */
    private String isOriginal = "0";
    private String isBrand = "0";
    private String isOffline = "0";
    private String isMating = "0";
    private String isPullDown = "0";
    private String factoryId = "";
    private String factoryName = "";
    // 车型id
    private String carModelId = "";
    // 车型名称
    private String carModel = "";
    /**
     * When true, toggling either target checkbox first clears the city selection. It is set when a
     * cached city is preselected or a grid city is tapped, and it is cleared by
     * updateCitySelection.
     */
    private boolean isChangeMode = false;
    /**
     * Gate for publishing: it becomes true only after a VIN photo has been picked or captured, and
     * publish refuses to continue without it.
     */
    private boolean hasVinPhoto = false;
    private boolean isAvailable = true;
    /**
     * First argument to Compresser for both the VIN photo and the part photos.
     */
    private int imageSize = 90;// 图片压缩参数
    // 已上传的图片
    private ArrayList<PublishDRequest.Picture> pictures = new ArrayList<>();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The saved fields are the mode flag, the state, the parts type code, the brand and every
        // targeting field. initLayout reads them back with the same keys and defaults that match
        // the field initializers.
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean(KEY_IS_CHANGE, isChangeMode);
            // 需求状态
            outState.putString(KEY_STATE, state);
            // 配件类型
            outState.putString(KEY_PARTS_TYPE, partsTypeCode);
            // 品牌id
            outState.putString(KEY_BRAND_ID, brandId);
            // 品牌名称
            outState.putString(KEY_BRAND_NAME, brandName);
            //是否指定区域
            outState.putString(KEY_IS_RELEASE_AREA, isReleaseArea);
            // 发布的区域名称
            outState.putString(KEY_RELEASE_AREA, releaseArea);
            // 发布的区域市
            outState.putString(KEY_RELEASE_AREA_CITY, releaseAreaCity);
            // 发布的区域省
            outState.putString(KEY_RELEASE_AREA_PROVINCE, releaseAreaProvince);
            //是否指定对象
            outState.putString(KEY_IS_RELEASE_OBJECT, isReleaseObject);
            // 发布对象类型
            outState.putString(KEY_RELEASE_OBJECT_TYPE, releaseObjectType);
            //指定商家
            // 指定商家的ID
            outState.putString(KEY_APPOINT_BUSINESS_ID, appointBusinessId);
            // 指定商家的名称
            outState.putString(KEY_APPOINT_BUSINESS, appointBusiness);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once super.onCreate has returned; every bound view field is
        // null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // The layout is set before the saved values are restored. If savedInstanceState is null,
        // the fields keep their initializer values.
        this.setContentView(R.layout.activity_publish_parts);
        // Activity恢复数据
        if (savedInstanceState != null) {
            isChangeMode = savedInstanceState.getBoolean(KEY_IS_CHANGE, false);
            // 需求状态
            state = savedInstanceState.getString(KEY_STATE, "0");
            // 配件类型
            partsTypeCode = savedInstanceState.getString(KEY_PARTS_TYPE, "");
            // 品牌id
            brandId = savedInstanceState.getString(KEY_BRAND_ID, "");
            // 品牌名称
            brandName = savedInstanceState.getString(KEY_BRAND_NAME, "");
            //是否指定区域
            isReleaseArea = savedInstanceState.getString(KEY_IS_RELEASE_AREA, "");
            // 发布的区域名称
            releaseArea = savedInstanceState.getString(KEY_RELEASE_AREA, "");
            // 发布的区域市
            releaseAreaCity = savedInstanceState.getString(KEY_RELEASE_AREA_CITY, "");
            // 发布的区域省
            releaseAreaProvince = savedInstanceState.getString(KEY_RELEASE_AREA_PROVINCE, "");
            //是否指定对象
            isReleaseObject = savedInstanceState.getString(KEY_IS_RELEASE_OBJECT, "");
            // 发布对象类型
            releaseObjectType = savedInstanceState.getString(KEY_RELEASE_OBJECT_TYPE, "");
            //指定商家
            // 指定商家的ID
            appointBusinessId = savedInstanceState.getString(KEY_APPOINT_BUSINESS_ID, "");
            // 指定商家的名称
            appointBusiness = savedInstanceState.getString(KEY_APPOINT_BUSINESS, "");
        }
    }

    @Override
    protected void initView() {
        // The title-bar action text is prepared but hidden; btn_publish is the visible publish
        // control, and both call publish().
        backIv.setVisibility(View.VISIBLE);
        actionTv.setVisibility(View.GONE);
        actionTv.setText("发布");
        actionTv.setTextColor(resources.getColor(R.color.bg_action));
        vinPhotoDialog = new SelectorPhotoDialog(context);
        partPhotoDialog = new SelectorPhotoDialog(context);
        // The caller passes the parts category in a Bundle under "Data". If the bundle is missing,
        // partsType stays "" and partsTypeCode stays null. If the bundle has no "partsType" key,
        // the value defaults to "1".
        Bundle bundle = getIntent().getBundleExtra("Data");
        if (bundle != null) {
            partsType = bundle.getString("partsType", "1");
            // Maps the caller's category to the server code and the title. "1" and "2" keep their
            // values, "3" becomes code "5", "4" stays "4" and "5" becomes "3". Only "1" and "2"
            // set the brand row visibility explicitly: hidden for "1", shown for "2".
            if (StringUtils.isEqual("1", partsType)) {
                rlBrand.setVisibility(View.GONE);
                titleTv.setText("发布需求");
                partsTypeCode = "1";
            } else if (StringUtils.isEqual("2", partsType)) {
                rlBrand.setVisibility(View.VISIBLE);
                titleTv.setText("其他易损件的发布需求");
                partsTypeCode = "2";
            } else if (StringUtils.isEqual("3", partsType)) {
                titleTv.setText("电瓶的发布需求");
                partsTypeCode = "5";
            } else if (StringUtils.isEqual("4", partsType)) {
                titleTv.setText("轮胎的发布需求");
                partsTypeCode = "4";
            } else if (StringUtils.isEqual("5", partsType)) {
                titleTv.setText("油品的发布需求");
                partsTypeCode = "3";
            }
        }
        tvScope.setText(TextUtils.buildSpannable("指定区域(点击选中城市)", 14, "#666666", 0, 4, 12, "#666666"));
        final View rootView = findViewById(R.id.activityRoot);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The root view's full height minus the activity root's height estimates the
                // on-screen keyboard. For example, 1920 minus 1100 is 820, which is above 200
                // pixels, so the service icon is hidden while typing.
                int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
                if (heightDiff > 200) { // 如果高度差超过200像素，说明键盘是弹出的
                    ivService.setVisibility(View.GONE);
                } else {
                    // After the keyboard closes, the icon's visibility is decided 100 ms later and
                    // shows only if the floating view is not showing, which matches the check in
                    // onResume.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (FloatViewHelper.isShowing) {
                                ivService.setVisibility(View.GONE);
                            } else {
                                ivService.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 100);
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        // Registration is needed for onPhotoUrls and onVoiceSoundEvent to receive events, and
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        // 配件输入框改变监听
        etAddParts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only recolours the add button. The click handler checks again for blank or
                // whitespace-only text before adding a part.
                if (s != null && s.toString().length() > 0) {
                    tvAddParts.setTextColor(getResources().getColor(R.color.white));
                    tvAddParts.setBackgroundResource(R.color.bg_button);
                } else {
                    tvAddParts.setTextColor(getResources().getColor(R.color.base_color_text_black));
                    tvAddParts.setBackgroundResource(R.color.bg_black);
                }
            }
        });
        // 收藏对象改变监听
        radioCollection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any toggle while a city is selected clears the grid selection and isChangeMode,
                // so a city and a seller target are not shown together.
                if (isChangeMode)
                    updateCitySelection(true, 0);
                if (isChecked) {
                    // Unchecking the appoint box fires its own listener, which sets
                    // isReleaseObject to "" and clears the seller. The assignments below therefore
                    // have to come after this call, so that isReleaseObject ends as "1" for
                    // favourites.
                    radioAppoint.setChecked(false);
                    releaseObjectType = "0";
                    isReleaseArea = "0";
                    tvSeller.setVisibility(View.GONE);
                    isReleaseObject = "1";
                    releaseArea = "";
                    releaseAreaCity = "";
                    releaseAreaProvince = "";
                    appointBusinessId = "";
                    appointBusiness = "";
                }
            }
        });

        // 指定用户改变监听
        radioAppoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChangeMode)
                    updateCitySelection(true, 0);
                if (isChecked) {
                    // Opens the seller picker with the current brand and parts code. The selected
                    // seller comes back in onActivityResult under REQUEST_SELECT_SELLER, where
                    // isReleaseObject is set.
                    Intent intent = new Intent(context, SingleCollectionActivity.class);
                    intent.putExtra("carTypeId", brandId);
                    intent.putExtra("partsType", partsTypeCode);
                    startActivityForResult(intent, REQUEST_SELECT_SELLER);
                    radioCollection.setChecked(false);
                    releaseObjectType = "1";
                    isReleaseArea = "0";
                    releaseArea = "";
                    releaseAreaCity = "";
                    releaseAreaProvince = "";
                } else {
                    // Unchecking the box, by the user, by the favourites box or by an empty seller
                    // result, drops the appointed seller and hides its label.
                    appointBusinessId = "";
                    appointBusiness = "";
                    tvSeller.setText(appointBusiness);
                    isReleaseObject = "";
                    tvSeller.setVisibility(View.GONE);
                }
            }
        });

        vinPhotoDialog.setPictureListener(new SelectorPhotoDialog.OnPictureListener() {
            @Override
            public void onCameraSelected() {
                // 拍照
                takeVinPhoto(REQUEST_VIN_PHOTO);
            }

            @Override
            public void onAlbumSelected() {
                // 相册
                Intent intent = new Intent(context, PhotoPickerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_multi_select", false);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // 删除语音
        imgDeleteVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recorded file is deleted, but voicePath keeps its value. publish then sees
                // no existing file and treats the demand as having no voice note.
                voiceSeconds = "";
                rlVoice.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(voicePath)) {
                    File file = new File(voicePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        });
        // 指定区域点击事件监听
        gvScope.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This unchecks both target boxes and leaves isChangeMode true. The city's area,
                // code and parent code become the target, and any seller or favourites choice is
                // cleared.
                updateCitySelection(false, position);
                // Position indexes cityList directly, which works because selectorCities was built
                // from cityList in the same order.
                DredgeCityRespEntity.City city = cityList.get(position);
                releaseArea = city.getAreaName();
                releaseAreaCity = city.getAreaCode();
                releaseAreaProvince = city.getAreaParentCode();
                isReleaseArea = "1";
                isReleaseObject = "0";
                releaseObjectType = "";
                appointBusinessId = "";
                appointBusiness = "";
                tvSeller.setVisibility(View.GONE);
            }
        });
        // 选择配件照片监听
        partPhotoDialog.setPictureListener(new SelectorPhotoDialog.OnPictureListener() {
            @Override
            public void onCameraSelected() {
                PermissionsManager.getInstance().requestPermission(PublishPartsNewActivity.this, Manifest.permission.CAMERA, "示例应用 需要开启拍照权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                captureIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // The path is stored before the camera starts because the
                                // REQUEST_CAPTURE_PHOTO result appends cameraImagePath, not data
                                // from the result intent. If no file can be created, the camera is
                                // not launched.
                                File captureFile = publishModel.createPhotoFileFallback();
                                if (captureFile != null) {
                                    cameraImagePath = captureFile.getAbsolutePath();// 将保存图片的路径作为全局变量，拍照成功后可以使用
                                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                            Uri.fromFile(captureFile));
                                    startActivityForResult(captureIntent, REQUEST_CAPTURE_PHOTO);
                                }
                            }

                            @Override
                            public void onDenied(String s) {
                                ToastUtils.show(context, "请开启相机权限");
                            }
                        }
                );
            }

            @Override
            public void onAlbumSelected() {
                // 相册
                SystemUtils.openMultiPhotoPicker(PublishPartsNewActivity.this);
            }
        });
        // All four quality checkboxes share updateCheckBoxes, so the two-item limit is recomputed
        // after every toggle.
        cbBrand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateCheckBoxes();
            }
        });
        cbOriginal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateCheckBoxes();
            }
        });
        cbXianxia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateCheckBoxes();
            }
        });
        cbChaixian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateCheckBoxes();
            }
        });
    }

    /**
     * Counts checked boxes among the four qualities. At exactly two, the unchecked ones are
     * disabled; otherwise all are enabled. For example, with brand and original checked the count
     * is 2, so the other two boxes are greyed out. Unchecking original gives a count of 1 and
     * enables all four again. Because of this, three boxes can never be checked at once from the
     * UI.
     */
    public void updateCheckBoxes() {
        int count = 0;
        CheckBox[] labels = new CheckBox[]{cbBrand, cbChaixian, cbOriginal, cbXianxia};
        for (int i = 0; i < labels.length; i++) {
            if (labels[i].isChecked()) {
                count++;
            }
        }
        // 最多选两项品质，选满后禁用其余选项
        if (count == 2) {
            for (int i = 0; i < labels.length; i++) {
                if (!labels[i].isChecked()) {
                    labels[i].setEnabled(false);
                }
            }
        } else {
            for (int i = 0; i < labels.length; i++) {
                labels[i].setEnabled(true);
            }
        }

    }

    @Override
    protected void initData() {
        // Creates the dialogs, lists and adapters that later handlers use. photoPaths and carparts
        // are the same instances the adapters display, so adding to them and notifying the adapter
        // updates the screen.
        loadingDialog = new LoadingDialog(context, null);
        messageDialog = new MessageDialog();
        photoPaths = new ArrayList<>();
        carparts = new ArrayList<>();
        partsAdapter = new PartsAdapter(context, carparts);
        lvParts.setAdapter(partsAdapter);
        // The model is given this activity as its presenter. Its results arrive in showMajorBrands
        // and showDredgeCities, and its file helpers are used by both camera flows.
        publishModel = new PublishModel(this);
        if (!StringUtils.isEqual("1", partsType) && StringUtils.isEqual("2", partsType)) {
        }
        photosAdapter = new PhotosAdapter(this, R.layout.show_photo, photoPaths);
        gvPhoto.setAdapter(photosAdapter);
        // Caps the photo grid at four, matching the four-photo limit checked in onPhotoUrls and
        // onActivityResult.
        photosAdapter.setMaxCount(4);
        photosAdapter.setListener(this);
    }

    @Override
    public void showMajorBrands(MajorBrandRespEntity entities) {
        // The city request is issued first, so the city grid still loads when the brand list is
        // null or empty and this method returns early.
        publishModel.requestDredgeCities();
        if (entities == null) {
            for (int i = 0; i < llBrands.size(); i++) {
                llBrands.get(i).setVisibility(View.GONE);
            }
        } else {
            brandList = entities.getListData();
            if (brandList == null || brandList.size() == 0) {
                Logger.d("加载品牌出错");
                return;
            }
            // Only the first three brands fill the three fixed slots, through their logo and name.
            // The loop returns as soon as the index reaches 3.
            for (int i = 0; i < brandList.size(); i++) {
                MajorBrandRespEntity.Brand brand = brandList.get(i);
                String brandLogo = ImagePathUtils.getImageUrl(brand.getBrandLogo());
                if (i < 3) {
                    DisplayImageView.displayImage(brandLogo, imgBrands.get(i), context.getResources().getDrawable(R.drawable
                            .icon_default_car_brand), context.getResources().getDrawable(R.drawable
                            .icon_default_car_brand));
                    tvBrands.get(i).setText(brand.getBrandName());
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void showDredgeCities(DredgeCityRespEntity entity) {
        // This is the last step of the loading sequence, so the loading dialog is closed here
        // whether or not any cities came back.
        loadingDialog.dismissSafely();
        selectorCities = new ArrayList<>();
        // The city saved by cleanupAfterPublish after the last successful publish; the default
        // value means nothing has been cached.
        cachedCity = SharedPreferencesUtils.getString(context, "user_message", KEY_PUBLISH_CITY, "");
        Logger.d("缓存城市数据:" + cachedCity);
        if (entity == null) {
            rlDredgeCity.setVisibility(View.GONE);
        } else {
            cityList = entity.getListData();
            if (cityList == null || cityList.size() == 0) {
                rlDredgeCity.setVisibility(View.GONE);
                return;
            }
            for (int i = 0; i < cityList.size(); i++) {
                SelectorCityEntity selectorCity = new SelectorCityEntity();
                String city = cityList.get(i).getAreaName();
                // A cached city matching by name is preselected and made the release target,
                // exactly as a grid tap would. isChangeMode is set, so a later target checkbox
                // toggle clears this preselection.
                if (StringUtils.isEqual(city, cachedCity)) {
                    selectorCity.setSelect(true);
                    isChangeMode = true;
                    DredgeCityRespEntity.City defaultCity = cityList.get(i);
                    releaseArea = defaultCity.getAreaName();
                    releaseAreaCity = defaultCity.getAreaCode();
                    releaseAreaProvince = defaultCity.getAreaParentCode();
                    isReleaseArea = "1";
                    isReleaseObject = "0";
                    releaseObjectType = "";
                    appointBusinessId = "";
                    appointBusiness = "";
                } else {
                    selectorCity.setSelect(false);
                }
                selectorCity.setCity(city);
                selectorCities.add(selectorCity);
            }
            // The adapter wraps selectorCities. updateCitySelection mutates that same list and
            // then pushes it back with setData and refresh.
            cityAdapter = new BaseSelectorCityAdapter(selectorCities, context);
            gvScope.setAdapter(cityAdapter);
        }
    }

    /**
     * Clears every city mark. When isRefresh is true, it also leaves change mode, so no city is
     * considered selected. Otherwise it marks the given position and unchecks both target boxes.
     */
    private void updateCitySelection(boolean isRefresh, int position) {
        for (int i = 0; i < selectorCities.size(); i++) {
            selectorCities.get(i).setSelect(false);
        }
        if (isRefresh) {
            isChangeMode = false;
        } else {
            selectorCities.get(position).setSelect(true);
            // isChangeMode is false while the boxes are unchecked, so their listeners do not call
            // back in here and wipe the city just marked. It is set back to true afterwards.
            isChangeMode = false;
            radioAppoint.setChecked(false);
            radioCollection.setChecked(false);
            isChangeMode = true;
        }
        cityAdapter.setData(selectorCities);
        cityAdapter.refresh();
    }

    private void takeVinPhoto(final int request) {
        // 拍照
        PermissionsManager.getInstance().requestPermission(this, Manifest.permission.CAMERA, "示例应用 需要开启拍照权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        // vinCameraPath is set before the camera starts, because onActivityResult
                        // reads the photo from that path, not from the result intent.
                        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        captureIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        File captureFile = publishModel.createPhotoFile();
                        // If the capture file cannot be created, no camera is started and no
                        // message is shown.
                        if (captureFile != null) {
                            vinCameraPath = captureFile.getAbsolutePath();// 将保存图片的路径作为全局变量，拍照成功后可以使用
                            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(captureFile));
                            startActivityForResult(captureIntent, request);
                        }
                    }

                    @Override
                    public void onDenied(String s) {
                        ToastUtils.show(context, "请开启相机权限");
                    }
                }
        );
    }

    @Override
    public void onPictureClick(int position) {
        // A position one past the last photo opens the photo source dialog. Any other position
        // previews all photos starting at that index.
        if (position == photoPaths.size()) {
            partPhotoDialog.show();
        } else {
            String[] urlimgs = new String[photoPaths.size()];
            for (int i = 0; i < photoPaths.size(); i++) {
                urlimgs[i] = photoPaths.get(i);
            }
            new PreViewDialog.Builder(this.context)
                    .index(position)
                    .imageUrls(urlimgs)
                    .themeResId(R.style.PreViewDialogTheme)
                    .build();
        }
    }

    /**
     * 照片选择器返回事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoUrls(GetPhotoUrls event) {
        // The picker sends both extras. A non-empty single path means the single-select VIN
        // picker; otherwise the list holds part photos.
        if (event != null) {
            String vinPhotoPath = event.getIntent().getStringExtra("default_select");
            selectedPhotoPaths = event.getIntent().getStringArrayListExtra("default_select_array");
            //根据单选路径是否为空来判断是否是vin照片
            if (!StringUtils.isEmpty(vinPhotoPath)) {
                //单选，vin照片选择回调
                vinImagePath = vinPhotoPath;
                // The VIN thumbnail is shown at 90 by 90, and the check label switches to viewing
                // the original, which tv_check then opens in a preview.
                DisplayImageView.displayFileResized(context, new File(vinPhotoPath), imgUploadVin, context, 90, 90);
                tv_check.setText("查看原图");
                tv_check.setTextColor(getResources().getColor(R.color.blue));
                hasVinPhoto = true;
            } else {
                //多选，配件照片选择回调
                if (selectedPhotoPaths == null || selectedPhotoPaths.size() == 0) {
                    //未选择照片
                    return;
                } else {
                    // Rejects the whole batch if it would exceed four. For example, 3 existing
                    // photos plus 2 selected is 5, which is more than 4, so nothing is added.
                    if ((photosAdapter.getPhotos().size()) + (selectedPhotoPaths.size()) > 4) {
                        UIUtils.showToast("照片最多上传4张,请重新选择!");
                        return;
                    }
                }
                for (int i = 0; i < selectedPhotoPaths.size(); i++) {
                    if (photosAdapter.getPhotos().size() <= 4) {
                        // A path already in the grid is skipped with a toast; the other paths in
                        // the batch are still added.
                        if (!photoPaths.contains(selectedPhotoPaths.get(i))) {
                            photoPaths.add(selectedPhotoPaths.get(i));
                            photosAdapter.notifyDataSetChanged();
                        } else {
                            UIUtils.showToast("请勿重复添加");
                        }
                    } else {
                        UIUtils.showToast("照片最多上传4张,请重新选择!");
                    }

                }
            }
        }
    }

    /**
     * 语音录制完成事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceSoundEvent(VoiceSoundEvent event) {
        if (event != null) {
            // The voice row is shown and its time label set. voicePath is what playback, publish
            // and the delete handlers use.
            rlVoice.setVisibility(View.VISIBLE);
            voiceTime = event.getTime();
            voiceSeconds = event.getmScond();
            voicePath = event.getFilePath();
            tvVoiceTime.setText(voiceTime);
            try {
                // Scrolling is posted so it runs after the newly visible voice row has been laid
                // out; otherwise the scroll would stop short of the bottom.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        scrollMsg.fullScroll(View.FOCUS_DOWN); // 滚动到底部
                    }
                });
            } catch (Exception e) {
                Logger.d("刷新语音失败!");
            }
        }
    }

    @OnClick({R.id.iv_sercvice, R.id.back_iv, R.id.img_upload_vin, R.id.tv_check, R.id.ll_car_brand_one, R.id.img_voice, R.id.tv_voice_time, R.id.tv_add_parts, R.id.action_tv, R.id.btn_publish})
    public void onItemsClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sercvice:
                // The call is placed only after the user confirms and CALL_PHONE is granted; a
                // denial only shows a toast.
                new AlertMessageDialog(context).showWarn("是否拨打客服电话\n010-55501234", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        PermissionsManager.getInstance().requestPermission(PublishPartsNewActivity.this, Manifest.permission.CALL_PHONE, "示例应用 需要开启拨打电话权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                                    @Override
                                    public void onGranted() {
                                        PhoneUtils.callPhone(context, "01055501234");
                                    }

                                    @Override
                                    public void onDenied(String s) {
                                        ToastUtils.show(context, "请开启拨打电话权限");
                                    }
                                }
                        );
                    }
                });
                break;
            case R.id.back_iv:
                finish();
                break;
            // btn_publish and action_tv both lead to publish, which does all validation.
            case R.id.btn_publish:
                publish();
                break;
            case R.id.img_upload_vin:
                // 选择vin码照片
                vinPhotoDialog.show();
                break;
            case R.id.tv_check:
                // 查看vin码照片
                if (hasVinPhoto) {
                    new PreViewDialog.Builder(this.context).imageUrls(new String[]{vinImagePath}).themeResId(R.style.PreViewDialogTheme).build();
                } else {
                    vinPhotoDialog.show();
                }
                break;
            case R.id.ll_car_brand_one:
                // The chosen brand and car model come back in onActivityResult under
                // REQUEST_SELECT_BRAND.
                Intent intent = new Intent(context, SelectBrandActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_BRAND);
                break;
            case R.id.tv_voice_time:
            case R.id.img_voice:
                // Playback is offered while voicePath is set. A fresh dialog is created for each
                // tap.
                if (!StringUtils.isEmpty(voicePath)) {
                    playerDialog = new PlayerVoiceDialog(context, voicePath);
                    playerDialog.showIfNotShowing();
                }
                break;
            case R.id.tv_add_parts:
                // Blank input, including text that trims to empty, is ignored without a message.
                if (etAddParts.getEditableText() == null || etAddParts.getEditableText().length() == 0 || etAddParts.getEditableText().toString().trim().equals("")) {
                    return;
                }
                for (int j = 0; j < carparts.size(); j++) {
                    // Names are compared after trimming, so "filter " and "filter" count as
                    // duplicates. Matching is case-sensitive.
                    if (carparts.get(j).getName().equals(etAddParts.getEditableText().toString().trim())) {
                        messageDialog.showFailure("配件信息重复");
                        return;
                    }
                }
                PublishDRequest.Carparter carpart = new PublishDRequest.Carparter();
                carpart.setName(etAddParts.getEditableText().toString().trim());
                carpart.setNumber("1");
                carparts.add(carpart);
                partsAdapter.setParts(carparts);
                etAddParts.getText().clear();
                break;
            case R.id.action_tv:
                publish();
                break;
        }
    }

    private void publish() {
        // Validation runs in a fixed order and stops at the first failure: VIN photo, brand for
        // types "1" and "2", at least one part, at least one quality, then remark length. After
        // that the request is built and one upload chain is chosen.
        int photterSize = photosAdapter.getPhotos().size();
        if (!hasVinPhoto) {
            messageDialog.showFailure("请选择车架号图片");
            return;
        }
        // Only categories "1" and "2" require a brand; for the others brandId and brandName can go
        // out empty.
        if ((StringUtils.isEqual("1", partsType) || StringUtils.isEqual("2", partsType)) && (StringUtils.isEmpty(brandName) || StringUtils.isEmpty(brandId))) {
            messageDialog.showFailure("请选择车型信息");
            return;
        }
        if (carparts == null || carparts.size() == 0) {
            messageDialog.showFailure("请添加配件信息");
            return;
        }
        // At least one quality is required. All four flags are then rewritten, so a box unchecked
        // since the last attempt goes out as "0".
        if (cbChaixian.isChecked() || cbXianxia.isChecked() || cbOriginal.isChecked() || cbBrand.isChecked()) {
            if (cbBrand.isChecked()) {
                isBrand = "1";
            } else {
                isBrand = "0";
            }
            if (cbChaixian.isChecked()) {
                isPullDown = "1";
            } else {
                isPullDown = "0";
            }
            if (cbXianxia.isChecked()) {
                isOffline = "1";
            } else {
                isOffline = "0";
            }
            if (cbOriginal.isChecked()) {
                isOriginal = "1";
            } else {
                isOriginal = "0";
            }

        } else {
            messageDialog.showFailure("请选择配件品质");
            return;
        }
        this.remarkText = editRemark.getText().toString().trim();
        // 汉字按两个字符计算
        int chineseCount = StringUtils.getChineseCount(remarkText);
        int otherCount = remarkText.length() - chineseCount;
        if ((chineseCount * 2 + otherCount) > 200) {
            ToastUtils.show(App.getContext(), "备注信息最多填写100个汉字，200个字符!");
            return;
        }
        // A new success dialog per attempt. It is shown by whichever chain receives code 0 from
        // publishDemand.
        successDialog = new PublishSuccessDialog(context);
        UserManager manager = UserManager.getInstance();
        final PublishDRequest publishDRequest = new PublishDRequest();
        // The numeric user id is turned into a string by concatenation.
        publishDRequest.setUserId(manager.getUserId() + "");
        publishDRequest.setState(state);
        publishDRequest.setPartsType(partsTypeCode);
        publishDRequest.setBrandId(brandId);
        publishDRequest.setIsBrand(isBrand);
        publishDRequest.setIsOffline(isOffline);
        publishDRequest.setIsMating(isMating);
        publishDRequest.setIsPullDown(isPullDown);
        publishDRequest.setIsOriginal(isOriginal);
        publishDRequest.setBrandName(brandName);
        publishDRequest.setFactoryId(factoryId);
        publishDRequest.setFactoryName(factoryName);
        publishDRequest.setCarModel(carModel);
        publishDRequest.setCarModelId(carModelId);
        publishDRequest.setIsReleaseArea(isReleaseArea);
        publishDRequest.setReleaseArea(releaseArea);
        publishDRequest.setReleaseAreaProvince(releaseAreaProvince);
        publishDRequest.setReleaseAreaCity(releaseAreaCity);
        publishDRequest.setIsReleaseObject(isReleaseObject);
        publishDRequest.setReleaseObjectType(releaseObjectType);
        publishDRequest.setAppointBusinessId(appointBusinessId);
        publishDRequest.setAppointBusiness(appointBusiness);
        publishDRequest.setDescribeText(remarkText);
        publishDRequest.setVin("");
        publishDRequest.setDescribeVoiceTime(voiceSeconds);
        if (carparts != null && carparts.size() > 0)
            publishDRequest.setCarparter(carparts);
        // An existing file marks a voice note. With no recording, or after the delete handler
        // removed the file, exists() is false and the voice branches are skipped.
        File file = new File(voicePath);
        // Chooses the chain from three facts: VIN photo, voice file and photo count. With a VIN
        // photo, the modes are: voice and photos give 2, voice only gives 3, neither gives 1,
        // photos only give 4. For example, a VIN photo, no voice and two part photos select mode
        // 4.
        if (hasVinPhoto && file.exists() && photterSize > 0) {
            //三个一起传 vin,照片,语音
            uploadVinThenSubmit(publishDRequest, 2, file);
        } else if (!hasVinPhoto && file.exists() && photterSize == 0) {
            //只传语音+描述
            submitWithVoice(publishDRequest, file);
        } else if (hasVinPhoto && file.exists() && photterSize == 0) {
            //只传vin+语音
            uploadVinThenSubmit(publishDRequest, 3, file);
        } else if (hasVinPhoto && !file.exists() && photterSize == 0) {
            //vin+表述
            uploadVinThenSubmit(publishDRequest, 1, file);
        } else if (hasVinPhoto && !file.exists() && photterSize > 0) {
            //vin+照片
            uploadVinThenSubmit(publishDRequest, 4, file);
        } else {
            //直接发布
            submitRequest(publishDRequest);
        }
    }

    /**
     * Sends the request as it is. A response with code 0 shows success and runs the cleanup; any
     * other code, a null response or an error shows failure and empties pictures.
     */
    private void submitRequest(final PublishDRequest request) {
        loadingDialog.showLoadingWithMessage("需求发布中...");
        ApiManager.getApiService().publishDemand(request)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        loadingDialog.dismissSafely();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //发布失败
                        loadingDialog.dismissSafely();
                        clearPictures();
                        messageDialog.showFailure("发布需求失败,请稍后重试!");
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        loadingDialog.dismissSafely();
                        // Code 0 is the only success value. The failure branch returns before
                        // cleanupAfterPublish, so the voice file and cached city are left
                        // unchanged.
                        if (baseBean != null && baseBean.getCode() == 0) {
                            successDialog.show();
                        } else {
                            messageDialog.showFailure("发布需求失败,请稍后重试!");
                            clearPictures();
                            return;
                        }
                        cleanupAfterPublish(request);
                    }
                });
    }

    private void uploadVinThenSubmit(final PublishDRequest request, final int mode, final File file) {
        // Only checks WRITE_EXTERNAL_STORAGE; it does not request it. Without it the user gets a
        // toast and nothing is uploaded. onResume asks for this permission.
        boolean isHaveReadPermission = PermissionsManager.getInstance().hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isHaveReadPermission) {
            loadingDialog.showLoadingWithMessage("正在压缩图片...");
            // Compresses the single VIN image. The upload starts from onSingleComplete with the
            // compressed path, not the original.
            new Compresser(imageSize, vinImagePath).compress(new Compresser.CompleteListener() {
                @Override
                public void onSingleComplete(String path) {
                    Logger.d("压缩vin 图片成功" + path);
                    Map<String, RequestBody> params = new HashMap<>();
                    File videoFile = new File(path);
                    //注意看这里，key变成了"file1\";filename=\""+file.getName()
                    params.put("file1\";filename=\"" + videoFile.getName(), RequestBody.create(MediaType
                            .parse("multipart/form-data"), videoFile));
                    ApiManager.getApiService().uploadPictures(params)
                            .compose(bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<UploadPictureResp>() {
                                @Override
                                public void onCompleted() {
                                    Logger.d("vin码图片上传完成");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger.d("vin码图片上传失败" + e.getMessage());
                                    loadingDialog.dismissSafely();
                                    messageDialog.showFailure("图片上传失败,请稍后重试!");
                                    clearPictures();
                                }

                                @Override
                                public void onNext(UploadPictureResp resp) {
                                    // A null response, a non-zero code or an empty address ends
                                    // the attempt with a failure message, and no later uploads
                                    // start.
                                    if (resp == null || resp.getCode() != 0 || StringUtils.isEmpty(resp.getImageurl())) {
                                        loadingDialog.dismissSafely();
                                        messageDialog.showFailure("图片上传失败,请稍后重试!");
                                        return;
                                    }
                                    Logger.d("vin码图片上传成功" + resp.getImageurl());
                                    PublishDRequest.Picture vinPicture = new PublishDRequest.Picture();
                                    String vinPath = resp.getImageurl();
                                    if (!StringUtils.isEmpty(vinPath)) {
                                        //取第一个地址
                                        String[] path = vinPath.split("##");
                                        vinPath = path[0];
                                        Logger.d("分割之后vin 图片地址" + vinPath);
                                        vinPicture.setIsVinImage("1");
                                        vinPicture.setPath(vinPath);
                                        vinPicture.setName("vinPath");
                                        // The VIN entry is always first in pictures. Modes 2 and 4
                                        // append part photos after it, and modes 1 and 3 attach
                                        // the list right away.
                                        pictures.add(vinPicture);
                                        // Continues the chain chosen in publish. Mode 1 publishes
                                        // directly, mode 3 uploads the voice first, and modes 2
                                        // and 4 go through submitWithPhotos for the part photos.
                                        if (mode == 1) {
                                            request.setImages(pictures);
                                            submitRequest(request);
                                        } else if (mode == 2) {
                                            //先上传照片再上传语音和描述
                                            submitWithPhotos(request, file, 2);
                                        } else if (mode == 3) {
                                            request.setImages(pictures);
                                            submitWithVoice(request, file);
                                        } else if (mode == 4) {
                                            submitWithPhotos(request, file, 4);
                                        }
                                    }

                                }
                            });
                }

                @Override
                public void onMultiComplete(ArrayList<String> paths) {

                }
            });
        } else {
            ToastUtils.show(context, "请开启读取手机存储权限");
        }
    }

    /**
     * Mode 2 runs compress, photo upload, voice upload, then publish in one chain. Mode 4 hands
     * off to submitWithPhotosOnly. The photo list is read from the adapter at call time.
     */
    private void submitWithPhotos(final PublishDRequest request, final File file, final int mode) {
        if (mode == 2) {
            loadingDialog.showLoadingWithMessage("正在上传图片...");
            final ArrayList<String> paths = photosAdapter.getPhotos();
            Logger.d("vinUrl ==" + vinImagePath);
            if (paths == null || paths.size() == 0) {
                return;
            }
            boolean isHaveReadPermission = PermissionsManager.getInstance().hasPermission(this.context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (isHaveReadPermission) {
                new Compresser(imageSize, paths).compressAll(new Compresser.CompleteListener() {
                    @Override
                    public void onSingleComplete(String path) {

                    }

                    @Override
                    public void onMultiComplete(ArrayList<String> paths) {
                        ArrayList<String> path = new ArrayList<>();
                        for (int i = 0; i < paths.size(); i++) {
                            Logger.d("newPaths=" + paths.get(i));
                            File compressedFile = new File(paths.get(i));
                            // A compressed file of 10 bytes or less counts as broken. The attempt
                            // stops, and the toast names the photo by its position counted from 1.
                            // For example, a 0-byte third file names photo 3.
                            if (compressedFile.length() <= 10) {
                                UIUtils.showToast("第" + (i + 1) + "张照片无效,请重新选择！");
                                loadingDialog.dismissSafely();
                                clearPictures();
                                return;
                            } else {
                                path.add(paths.get(i));
                            }
                        }
                        loadingDialog.showLoadingWithMessage("需求发布中...");
                        // Only photos that passed the size check are turned into multipart parts.
                        Map<String, RequestBody> params = UploadManager.getInstance().buildFileParts(path);

                        ApiManager.getApiService().uploadPictures(params)
                                .subscribeOn(Schedulers.io())
                                .flatMap(new Func1<UploadPictureResp, Observable<UploadVoiceResp>>() {
                                    @Override
                                    public Observable<UploadVoiceResp> call(UploadPictureResp resp) {
                                        // If the photo upload returns a non-zero code, no part
                                        // entries are added, but the chain still goes on to the
                                        // voice upload and publishing with only the VIN entry.
                                        if (resp != null && resp.getCode() == 0) {
                                            List<String> paths = StringUtils.splitToList(resp.getImageurl());
                                            for (int i = 0; i < paths.size(); i++) {
                                                PublishDRequest.Picture partPicture = new PublishDRequest.Picture();
                                                // Part pictures are named by their index in the
                                                // returned address list, for example "0", "1", "2",
                                                // and are flagged as not being a VIN image.
                                                partPicture.setName("" + i);
                                                partPicture.setPath(paths.get(i));
                                                partPicture.setIsVinImage("0");
                                                pictures.add(partPicture);
                                            }
                                        }
                                        request.setImages(pictures);
                                        // 然后上传语音
                                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "fabusound" +
                                                ".wav", MultipartBody.create(MediaType.parse("multipart/form-data"), file));
                                        return ApiManager.getApiService().uploadVoice(part);
                                    }
                                }).flatMap(new Func1<UploadVoiceResp, Observable<BaseBean>>() {
                            @Override
                            public Observable<BaseBean> call(UploadVoiceResp resp) {
                                // The voice address is set only on a code-0 response; otherwise
                                // the demand is published without a voice address.
                                if (resp != null && resp.getCode() == 0) {
                                    String url = resp.getUrl();
                                    Logger.d("上传语音成功" + url);
                                    request.setDescribeVoice(url);
                                }
                                // 然后发布需求
                                return ApiManager.getApiService().publishDemand(request);
                            }
                        })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<BaseBean>() {
                                    @Override
                                    public void onCompleted() {
                                        Logger.d("发布需求完成");
                                        loadingDialog.dismissSafely();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Logger.d("发布需求失败" + e.getMessage());
                                        clearPictures();
                                        loadingDialog.dismissSafely();
                                        messageDialog.showFailure("发布需求失败,请稍后重试!");
                                    }

                                    @Override
                                    public void onNext(BaseBean baseBean) {
                                        // Same result handling as submitRequest: code 0 shows
                                        // success and runs the cleanup; anything else shows
                                        // failure and empties pictures.
                                        if (baseBean != null && baseBean.getCode() == 0) {
                                            Logger.d("发布需求成功");
                                            successDialog.show();
                                        } else {
                                            messageDialog.showFailure("发布需求失败,请稍后重试!");
                                            clearPictures();
                                            return;
                                        }
                                        cleanupAfterPublish(request);
                                    }
                                });
                    }
                });

            } else {
                ToastUtils.show(this.context, "请开启读取手机存储权限");
            }
        } else if (mode == 4) {
            // 只上传照片
            submitWithPhotosOnly(request);
        }
    }

    /**
     * Same steps as mode 2 of submitWithPhotos, without the voice upload. The photo upload
     * response is mapped straight to publishDemand.
     */
    private void submitWithPhotosOnly(final PublishDRequest request) {
        loadingDialog.showLoadingWithMessage("正在上传图片...");
        final ArrayList<String> paths = photosAdapter.getPhotos();
        Logger.d("vinUrl ==" + vinImagePath);
        if (paths == null || paths.size() == 0) {
            return;
        }
        boolean isHaveReadPermission = PermissionsManager.getInstance().hasPermission(this.context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isHaveReadPermission) {
            new Compresser(imageSize, paths).compressAll(new Compresser.CompleteListener() {
                @Override
                public void onSingleComplete(String path) {

                }

                @Override
                public void onMultiComplete(ArrayList<String> paths) {
                    ArrayList<String> path = new ArrayList<>();
                    for (int i = 0; i < paths.size(); i++) {
                        Logger.d("newPaths=" + paths.get(i));
                        File compressedFile = new File(paths.get(i));
                        // The same 10-byte rule as the mode 2 path; one broken photo cancels the
                        // whole attempt.
                        if (compressedFile.length() <= 10) {
                            UIUtils.showToast("第" + (i + 1) + "张照片无效,请重新选择！");
                            clearPictures();
                            loadingDialog.dismissSafely();
                            return;
                        } else {
                            path.add(paths.get(i));
                        }
                    }
                    loadingDialog.showLoadingWithMessage("需求发布中...");
                    Map<String, RequestBody> params = UploadManager.getInstance().buildFileParts(path);

                    ApiManager.getApiService().uploadPictures(params)
                            .subscribeOn(Schedulers.io())
                            .flatMap(new Func1<UploadPictureResp, Observable<BaseBean>>() {
                                @Override
                                public Observable<BaseBean> call(UploadPictureResp resp) {
                                    // A failed photo upload still publishes, with only the VIN
                                    // entry in pictures.
                                    if (resp != null && resp.getCode() == 0) {
                                        List<String> paths = StringUtils.splitToList(resp.getImageurl());
                                        for (int i = 0; i < paths.size(); i++) {
                                            PublishDRequest.Picture partPicture = new PublishDRequest.Picture();
                                            partPicture.setName("" + i);
                                            partPicture.setPath(paths.get(i));
                                            partPicture.setIsVinImage("0");
                                            pictures.add(partPicture);
                                        }
                                    }
                                    request.setImages(pictures);
                                    return ApiManager.getApiService().publishDemand(request);
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<BaseBean>() {
                                @Override
                                public void onCompleted() {
                                    Logger.d("发布需求完成");
                                    loadingDialog.dismissSafely();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger.d("发布需求失败" + e.getMessage());
                                    loadingDialog.dismissSafely();
                                    clearPictures();
                                    messageDialog.showFailure("发布需求失败,请稍后重试!");
                                }

                                @Override
                                public void onNext(BaseBean baseBean) {
                                    if (baseBean != null && baseBean.getCode() == 0) {
                                        Logger.d("发布需求成功");
                                        successDialog.show();
                                    } else {
                                        messageDialog.showFailure("发布需求失败,请稍后重试!");
                                        clearPictures();
                                        return;
                                    }
                                    cleanupAfterPublish(request);
                                }
                            });
                }
            });

        } else {
            ToastUtils.show(this.context, "请开启读取手机存储权限");
        }
    }

    private void submitWithVoice(final PublishDRequest request, final File file) {
        loadingDialog.showLoadingWithMessage("需求发布中...");
        // The voice upload uses the same form field and fixed filename as in the mode 2 chain.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "fabusound.wav", MultipartBody.create(MediaType.parse("multipart/form-data"), file));
        ApiManager.getApiService().uploadVoice(part)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<UploadVoiceResp, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(UploadVoiceResp resp) {
                        // Publishing goes ahead even when the voice upload returns a non-zero
                        // code, just without a voice address.
                        if (resp != null && resp.getCode() == 0) {
                            String url = resp.getUrl();
                            Logger.d("上传语音成功" + url);
                            request.setDescribeVoice(url);
                        }
                        return ApiManager.getApiService().publishDemand(request);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("发布需求语音+文字完成");
                        loadingDialog.dismissSafely();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("发布需求语音+文字失败");
                        messageDialog.showFailure("发布需求失败,请稍后重试!");
                        clearPictures();
                        loadingDialog.dismissSafely();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        Logger.d("发布需求语音+文字 成功");
                        loadingDialog.dismissSafely();
                        if (baseBean != null && baseBean.getCode() == 0) {
                            successDialog.show();
                        } else {
                            messageDialog.showFailure("发布需求失败,请稍后重试!");
                            clearPictures();
                            return;
                        }
                        cleanupAfterPublish(request);
                    }
                });
    }

    /**
     * Called on every failure path so that the next attempt starts from an empty pictures list and
     * does not repeat the VIN entry.
     */
    private void clearPictures() {
        if (pictures != null) {
            pictures.clear();
        }
    }

    /**
     * 发布成功后缓存发布城市，并删除语音录制文件
     */
    private void cleanupAfterPublish(PublishDRequest request) {
        if (request != null) {
            // Only a non-empty release area is cached. A publish aimed at favourites or a seller
            // leaves the previously cached city in place.
            String cityOfInterest = request.getReleaseArea();
            if (!StringUtils.isEmpty(cityOfInterest)) {
                SharedPreferencesUtils.putString(context, "user_message", KEY_PUBLISH_CITY, cityOfInterest);
            }
        }
        // The recording is deleted once it has been published; onDestroy and the delete handler
        // are the other places that remove it.
        if (!StringUtils.isEmpty(voicePath)) {
            File file = new File(voicePath);
            if (file.exists()) {
                file.delete();
            }
        }

    }

    /**
     * For indexes 1 to 3, highlights that brand tab and takes brandId and brandName from brandList
     * at index minus one. For index 4, shows the given logo in the first slot and hides the other
     * two, leaving the brand fields as onActivityResult already set them.
     */
    private void selectBrandTab(int index, String newLogo) {
        if (index == 1) {
            tvBrands.get(0).setTextColor(resources.getColor(R.color.bg_action));
            tvBrands.get(1).setTextColor(resources.getColor(R.color.black));
            tvBrands.get(2).setTextColor(resources.getColor(R.color.black));
            if (brandList == null || brandList.size() == 0) {
            } else {
                brandId = brandList.get(0).getBrandId();
                brandName = brandList.get(0).getBrandName();
            }
        } else if (index == 2) {
            tvBrands.get(1).setTextColor(resources.getColor(R.color.bg_action));
            tvBrands.get(0).setTextColor(resources.getColor(R.color.black));
            tvBrands.get(2).setTextColor(resources.getColor(R.color.black));
            if (brandList == null || brandList.size() == 0) {

            } else {
                brandId = brandList.get(1).getBrandId();
                brandName = brandList.get(1).getBrandName();
            }
        } else if (index == 3) {
            tvBrands.get(2).setTextColor(resources.getColor(R.color.bg_action));
            tvBrands.get(0).setTextColor(resources.getColor(R.color.black));
            tvBrands.get(1).setTextColor(resources.getColor(R.color.black));
            if (brandList == null || brandList.size() == 0) {

            } else {
                brandId = brandList.get(2).getBrandId();
                brandName = brandList.get(2).getBrandName();
            }
        } else if (index == 4) {
            // Index 4 is the path used after a brand was picked on the selection screen.
            tvBrands.get(0).setTextColor(resources.getColor(R.color.base_color_text_black));
            DisplayImageView.displayImage(newLogo, imgBrands.get(0), context.getResources().getDrawable(R.drawable
                    .icon_default_car_brand), context.getResources().getDrawable(R.drawable
                    .icon_default_car_brand));
            llBrands.get(0).setVisibility(View.VISIBLE);
            llBrands.get(1).setVisibility(View.GONE);
            llBrands.get(2).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // vinCameraPath was set before the camera started; the photo is accepted only on RESULT_OK.
        if (requestCode == REQUEST_VIN_PHOTO && resultCode == RESULT_OK) {
            if (!StringUtils.isEmpty(vinCameraPath)) {
                vinImagePath = vinCameraPath;
                DisplayImageView.displayFile(context, new File(vinImagePath), imgUploadVin);
                tv_check.setText("查看原图");
                tv_check.setTextColor(getResources().getColor(R.color.blue));
                Logger.d("vin path =" + vinImagePath);
                hasVinPhoto = true;
            }
        } else if (requestCode == REQUEST_SELECT_BRAND) {// 请求品牌车型
            // The brand screen returns its values under "result". The first slot's label combines
            // brand and model, for example "brand  model" with two spaces.
            if (data != null) {
                Bundle bundle = data.getBundleExtra("result");
                brandId = bundle.getString("brandId", "");
                brandName = bundle.getString("brandName", "");
                brandLogo = bundle.getString("brandLogo", "");
                carModelId = bundle.getString("carModelId", "");
                carModel = bundle.getString("carModel", "");
                tvBrands.get(0).setText(brandName + "  " + carModel);
                selectBrandTab(4, ImagePathUtils.getImageUrl(brandLogo));
            }
        } else if (requestCode == REQUEST_SELECT_SELLER) {
            if (data != null) {
                // The seller screen returns its values under "result_seller". An empty name or id,
                // or no result at all, unchecks the appoint box, and its listener then clears the
                // seller fields.
                Bundle bundle = data.getBundleExtra("result_seller");
                appointBusinessId = bundle.getString("userId", "");
                appointBusiness = bundle.getString("sellerName", "");
                Logger.d("sellerName ==" + appointBusiness);
                if (StringUtils.isEmpty(appointBusiness) || StringUtils.isEmpty(appointBusinessId)) {
                    radioAppoint.setChecked(false);
                } else {
                    tvSeller.setText(appointBusiness);
                    isReleaseObject = "1";
                }
                // The seller label is shown in both sub-cases, including when the seller came back
                // empty.
                tvSeller.setVisibility(View.VISIBLE);
            } else {
                radioAppoint.setChecked(false);
            }
        } else if (requestCode == REQUEST_CAPTURE_PHOTO && resultCode == RESULT_OK) {
            // Appends the photo captured to cameraImagePath; a cancelled capture is ignored
            // because RESULT_OK is required.
            if (photoPaths.size() <= 4) {
                if (!StringUtils.isEmpty(cameraImagePath)) {
                    photoPaths.add(cameraImagePath);
                    photosAdapter.notifyDataSetChanged();
                }
            } else {
                UIUtils.showToast("照片最多上传4张！");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to PermissionsManager so the pending onGranted or onDenied
        // callbacks of the requests above are run.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Storage permissions are requested on every resume; the callbacks are empty, and the
        // upload methods only check hasPermission later.
        PermissionsManager.getInstance().requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                "示例应用 需要开启录音权限,部分功能正常使用 是否现在去开启",
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                });
        // 在线客服功能
        if (FloatViewHelper.isShowing) {
            ivService.setVisibility(View.GONE);
        } else {
            ivService.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering mirrors the registration in initListeners. Any recording that was never
        // published is deleted here.
        EventBus.getDefault().unregister(this);
        File file = new File(voicePath);
        if (file.exists()) {
            file.delete();
        }
    }
}
