/*
 * Collects a parts-demand form and submits it. The form holds a part type taken from the launching
 * intent, a vehicle brand and model, a list of part names, one or two quality flags, a release
 * target, a VIN photo, up to four part photos and an optional voice note. The release target is
 * one opened city from the grid, the user's collected sellers, or one appointed seller. Brand and
 * city lists arrive through the PublishPresenter callbacks, and picked photos and recordings
 * arrive as EventBus events or activity results. submitPublish validates the form, fills a
 * PublishDRequest and picks a chain of compress and upload steps that ends in publishRequest or an
 * equivalent publishDemand call. The chain's steps share uploadedPictures and the request object,
 * and every failure path empties uploadedPictures.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.Manifest;
import android.app.Activity;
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
 * Describe: 发布配件需求界面
 */
public class PublishPartsActivity extends BaseFragmentActivity implements PhotosAdapter.OnSelectorPictureListener ,PublishPresenter{

	/**
	 * Sent unchanged as the request state; it is only restored from or saved to the instance
	 * bundle.
	 */
	private String state = "0";
	/**
	 * Request code for the part category, derived in initView from the intent value; the codes
	 * differ for some types (intent "3" becomes "5", "5" becomes "3").
	 */
	private String partsType; //发布配件的类型
	private String brandId = ""; //品牌id
	private String brandName = ""; //品牌名称
	/**
	 * "1" after a city is chosen in the grid or preselected from the cache, "0" after either
	 * release-object checkbox is checked, "" before any choice.
	 */
	private String isReleaseArea = "";  //是否为指定区域
	private String releaseAreaValue = "";  //指定区域的城市名称
	/**
	 * "1" when the collection box is checked or an appointed seller comes back valid, "0" when a
	 * city is chosen, "" when the appoint box is unchecked.
	 */
	private String isReleaseObject = "";
	private String releaseAreaCity = "";   //指定区域的城市代码
	private String releaseAreaProvince = ""; //指定区域的区域代码
	private String releaseObjectType = ""; //发布对象类型 0 为业者收藏 1 为指定业者
	private String appointBusinessId = ""; //指定业者的userId
	private String appointBusiness = "";   //业者公司名称
	private String remark = "";			  //配件备注
	private String extraInfo = "";		  //补充信息
	/**
	 * Local file of the VIN image; set by the single-photo picker event or the camera result, then
	 * compressed and uploaded first in every upload chain.
	 */
	private String vinPath = "";		//VIN码照片路径
	/**
	 * Recording file reported by VoiceSoundEvent; the file is deleted on the delete icon, after a
	 * successful publish and in onDestroy.
	 */
	private String voicePath = "";		  //语音文件路径
	/**
	 * Display text for the recording length, shown in tvVoiceTime; voiceDuration is the value
	 * actually sent as describeVoiceTime.
	 */
	private String voiceTime = "";		  //语音时间
	private String voiceDuration = "";	  //时长

	/**
	 * Built in showDredgeCities in the same order as dredgeCities, so a grid position indexes both
	 * lists; each entry's select flag drives the highlighted city.
	 */
	private List<SelectorCityEntity> cities;
	private List<MajorBrandRespEntity.Brand> majorBrands; //主营品牌列表
	private List<DredgeCityRespEntity.City> dredgeCities; //开通城市列表

	private PublishModel publishModel;  //模型
	/**
	 * Parts added by name through the add button; the same list is handed to PartsAdapter and to
	 * the request, and names are kept unique by an exact match check.
	 */
	private ArrayList<PublishDRequest.Carparter> parts;

	private LoadingDialog loadingDialog;  //加载框
	private MessageDialog messageDialog;
	private PartsAdapter partsAdapter;    //配件列表
	private PlayerVoiceDialog playerDialog;
	private PhotosAdapter photosAdapter;  //照片适配器
	private BaseSelectorCityAdapter cityAdapter; //开通城市适配器
	private SelectorPhotoDialog vinPhotoDialog; //VIN码图片上传界面
	private PublishSuccessDialog publishSuccessDialog; //发布成功成功提示
	private SelectorPhotoDialog photoDialog; //发布四张照片界面
	/**
	 * Local paths of part photos; camera and multi-picker results are appended here and the
	 * adapter is then notified, and onPictureClick compares indexes against its size.
	 */
	private ArrayList<String> photoPaths;
	private ArrayList<String> selectedPhotoUrls;

	/**
	 * Raw "partsType" from the intent bundle ("" when absent); submitPublish requires a brand only
	 * when it is "1" or "2".
	 */
	private String intentPartsType = "";

	@BindView(R.id.back_tv)
	TextView backTv;

	@BindView(R.id.title_tv)
	TextView titleTv;

	@BindView(R.id.titlebar_ly)
	RelativeLayout titlebarLy;

	@BindView(R.id.back_iv)
	ImageView backIv;

	@BindView(R.id.radio_collection)
	CheckBox radioCollection;  //业者收藏

	@BindView(R.id.scroll_fabu)
	ScrollView scrollMsg;      //发布信息界面

	@BindView(R.id.tv_all_brand)
	TextView allBrand;

	@BindView(R.id.radio_appoint)
	CheckBox radioAppoint;

	@BindView(R.id.action_tv)
	TextView actionTv;

	@BindView(R.id.action_iv)
	ImageView actionIv;

	@BindView(R.id.rl_major_brand)
	RelativeLayout rlBrand;   //品牌区域

	@BindView(R.id.tv_user_buyer)
	TextView tvSeller;

	@BindView(R.id.et_add_parts)
	EditText etAddParts;  //输入的配件文本框

	@BindView(R.id.tv_add_parts)
	TextView tvAddParts;  //添加配件

	@BindView(R.id.img_upload_vin)
	ImageView imgUploadVin; //VIN码照片

	@BindView(R.id.tv_scope_title)
	TextView tvScope; //区域

	@BindView(R.id.iv_sercvice)
	ImageView ivService;

	@BindView(R.id.rl_dredge_city)
	RelativeLayout rlDredgeCity; //开通城市区域

	@BindView(R.id.gv_scope)
	CustomGridView gvScope;    //开通城市Grid控件

	@BindView(R.id.rl_qa)	//质量要求
			RelativeLayout rlQa;

	@BindView(R.id.rl_vin)	//vin码
			RelativeLayout rlVin;

	@BindView(R.id.rl_voice)	   //语音
			RelativeLayout rlVoice;

	@BindView(R.id.btn_voice)
	AudioRecordButton btnVoice; //录音按钮

	@BindView(R.id.img_delete_voice)
	ImageView imgDeleteVoice;   //语音删除按钮

	@BindView(R.id.img_voice)
	ImageView imgVoice;         //语音播放图标

	@BindView(R.id.tv_car_brand)
	TextView tvCarBrand;

	@BindView(R.id.tv_part_list)
	TextView tvPartList;

	@BindView(R.id.tv_part_qa)
	TextView tvPartQa;

	@BindView(R.id.edit_remarks)
	HandleLookEditText editRemark;

	@BindView(R.id.tv_check)
	TextView tv_check;

	@BindView(R.id.btn_publish)
	Button btnPublish;

	@BindView(R.id.gv_photo)
	CustomGridView gvPhoto;  //照片控件

	@BindView(R.id.img_delete_vin)
	ImageView imgDeleteVin;    //VIN码删除按钮

	@BindView(R.id.tv_voice_time)
	TextView tvVoiceTime;      //语音时间

	@BindView(R.id.lv_parts)	//配件列表
			CustomListView lvParts;

	@BindView(R.id.ll_car_brand_one)
	LinearLayout llCarBrandOne;

	@BindView(R.id.ll_car_brand_two)
	LinearLayout llCarBrandTwo;

	@BindView(R.id.ll_car_brand_three)
	LinearLayout llCarBrandThree;

	@BindView(R.id.img_car_brand_one)
	ImageView imgCarBrandOne;

	@BindView(R.id.img_car_two)
	ImageView imgCarTwo;

	@BindView(R.id.img_car_three)
	ImageView imgCarThree;

	@BindView(R.id.tv_brand_one)
	TextView tvBrandOne;

	@BindView(R.id.tv_brand_two)
	TextView tvBrandTwo;

	@BindView(R.id.tv_brand_three)
	TextView tvBrandThree;

	@BindView(R.id.cb_brand)
	CheckBox cbBrand;      //全新

	@BindView(R.id.cb_chaixian)
	CheckBox cbChaixian;   //拆修

	@BindView(R.id.cb_xianxia)
	CheckBox cbXianxia;    //线下

	@BindView(R.id.cb_original)
	CheckBox cbOriginal;   //原厂件

	@BindViews({R.id.img_car_brand_one, R.id.img_car_two, R.id.img_car_three})
	List<ImageView> imgBrands;

	@BindViews({R.id.ll_car_brand_one, R.id.ll_car_brand_two, R.id.ll_car_brand_three})
	List<LinearLayout> llBrands;

	@BindViews({R.id.tv_brand_one, R.id.tv_brand_two, R.id.tv_brand_three})
	List<TextView> tvBrands;
	/**
	 * Accumulates the uploaded VIN picture and then the part pictures during one submission chain;
	 * failures empty it so a retry does not resend stale entries.
	 */
	private ArrayList<PublishDRequest.Picture> uploadedPictures = new ArrayList<>();
	/**
	 * Request codes for startActivityForResult, matched in onActivityResult.
	 */
	private static final int REQUEST_VIN_PHOTO = 3;
	private static final int REQUEST_BRAND = 5;
	private static final int REQUEST_SELLER = 7;
	private static final int REQUEST_PHOTO = 9;
	/**
	 * These quality flags are recomputed as "1"/"0" from the four checkboxes on every submit;
	 * isMating is sent as it stands.
	 */
	private String isOriginal = "0";
	private String isBrand = "0";    //是否全新
	private String isOffline = "0";  //是否线下
	private String isMating = "0";   //是否配套
	private String isPullDown = "0"; //是否拆下
	private String factoryId = "";
	private String factoryName = "";
	private String carModelId = "";  //车型id
	private String carModel = "";    //车型名称
	/**
	 * File handed to the camera for a part photo; it is appended to photoPaths only when
	 * REQUEST_PHOTO returns RESULT_OK.
	 */
	private String cameraFilePath = "";
	private String vinCameraPath = "";
	private String brandLogo = "";
	/**
	 * True while a grid city is selected (by tap or from the cache); the release-object checkbox
	 * listeners then clear the grid first. It is saved under KEY_IS_CHANGE.
	 */
	private boolean suppressListener = false;
	/**
	 * Set only once a VIN image path is in hand; submitPublish refuses to continue while it is
	 * false.
	 */
	private boolean hasVinPhoto = false; //是否有Vin码照片
	private boolean isDefaultSelect = true;

	/**
	 * Name of the last city published to, read from the "user_message" preferences; finishPublish
	 * writes it after a success.
	 */
	private String cachedCity = ""; //缓存城市
	/**
	 * Bundle keys used by onSaveInstanceState and readSavedState; both must use the same key for
	 * each field.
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
	private static final String KEY_PUBLISH_CITY = "publish_city"; //最近发布城市
	private static final String KEY_RELEASE_OBJECT_TYPE = "releaseObjectType";
	private static final String KEY_APPOINT_BUSINESS_ID = "appointBusinessId";
	private static final String KEY_APPOINT_BUSINESS = "appointBusiness";


	/**
	 * Passed to every Compresser instance, for the VIN image and for the part photos.
	 */
	private int compressSize = 90;

	/**
	 * 对保存的状态进行恢复
	 */
	@Override
	protected void readSavedState(Bundle savedInstanceState) {
		// The layout is set here, ahead of the restore branch.
		setContentView(R.layout.activity_publish_parts);
		// Only brand, release-target and state fields are restored; parts, photos, VIN and voice
		// are not saved, so after recreation they start empty.
		if (savedInstanceState != null) { //恢复保存的变量

			suppressListener = savedInstanceState.getBoolean(KEY_IS_CHANGE, false);
			state = savedInstanceState.getString(KEY_STATE, "0");
			partsType = savedInstanceState.getString(KEY_PARTS_TYPE, "");
			brandId = savedInstanceState.getString(KEY_BRAND_ID, "");
			brandName = savedInstanceState.getString(KEY_BRAND_NAME, "");
			isReleaseArea = savedInstanceState.getString(KEY_IS_RELEASE_AREA, "");
			releaseAreaValue = savedInstanceState.getString(KEY_RELEASE_AREA, "");
			releaseAreaCity = savedInstanceState.getString(KEY_RELEASE_AREA_CITY, "");
			releaseAreaProvince = savedInstanceState.getString(KEY_RELEASE_AREA_PROVINCE, "");
			isReleaseObject = savedInstanceState.getString(KEY_IS_RELEASE_OBJECT, "");
			releaseObjectType = savedInstanceState.getString(KEY_RELEASE_OBJECT_TYPE, "");
			appointBusinessId = savedInstanceState.getString(KEY_APPOINT_BUSINESS_ID, "");
			appointBusiness = savedInstanceState.getString(KEY_APPOINT_BUSINESS, "");
		}
	}

	@Override
	protected void initView() {
		backIv.setVisibility(View.VISIBLE);
		actionTv.setVisibility(View.GONE);
		actionTv.setText("发布");
		actionTv.setTextColor(resources.getColor(R.color.bg_action));
		vinPhotoDialog = new SelectorPhotoDialog(context);
		photoDialog = new SelectorPhotoDialog(context);
		//获取传来的配件type
		Bundle bundle = getIntent().getBundleExtra("Data");
		// Without a bundle, partsType stays null and intentPartsType stays "", so no title is set
		// and the brand check in submitPublish is skipped.
		if (bundle != null) {
			intentPartsType = bundle.getString("partsType", "1");
			// Only types "1" and "2" change the brand row's visibility; the other types leave it
			// as the layout defines it.
			if (StringUtils.isEqual("1", intentPartsType)) {
				rlBrand.setVisibility(View.GONE);
				titleTv.setText("发布需求");
				partsType = "1";
			} else if (StringUtils.isEqual("2", intentPartsType)) {
				rlBrand.setVisibility(View.VISIBLE);
				titleTv.setText("其他易损件的发布需求");
				partsType = "2";
			} else if (StringUtils.isEqual("3", intentPartsType)) {
				titleTv.setText("电瓶的发布需求");
				partsType = "5";
			} else if (StringUtils.isEqual("4", intentPartsType)) {
				titleTv.setText("轮胎的发布需求");
				partsType = "4";
			} else if (StringUtils.isEqual("5", intentPartsType)) {
				titleTv.setText("油品的发布需求");
				partsType = "3";
			}
		}

		tvScope.setText(
				TextUtils.buildStyledText("指定区域(点击选中城市)", 14, "#666666", 0, 4, 12, "#666666"));
		//判断软键盘的状态
		final View rootView = findViewById(R.id.activityRoot);
		// Runs on every layout pass and treats a large gap between the window height and this root
		// view's height as an open soft keyboard.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						//判断窗口可见区域大小
						int screenHeight = rootView.getRootView()
								.getHeight();
						// For example a 1920-pixel window with a 1200-pixel root gives 720, over
						// the 200 threshold, so the service icon hides while typing.
						int heightDiff = screenHeight - rootView.getHeight();
						if (heightDiff > 200) { //如果大于200说明键盘处于开的状态
							ivService.setVisibility(View.GONE);
						} else { //说明键盘处于关闭的状态
							// The re-show is delayed by 100 ms and reads FloatViewHelper.isShown
							// only when it runs, so the floating-service check wins over the
							// keyboard-closed state.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									if (FloatViewHelper.isShown) { //如果有智能客服图标 就不显示客服图标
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
	protected void initListener() {
		// Needed for onPhotosSelected and onVoiceRecorded; the matching unregister is in
		// onDestroy.
		EventBus.getDefault().register(this);
		etAddParts.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			// Only recolours the add button; the click handler repeats the non-empty check itself,
			// so whitespace-only input still adds nothing.
			@Override
			public void afterTextChanged(Editable s) {
				if (s != null && s.toString().length() > 0) {
					tvAddParts.setTextColor(getResources().getColor(R.color.white));
					tvAddParts.setBackgroundResource(R.color.bg_button);
				} else {
					tvAddParts.setTextColor(getResources().getColor(R.color.base_color_text_black));
					tvAddParts.setBackgroundResource(R.color.bg_black);
				}
			}
		});

		//业者收藏
		radioCollection.setOnCheckedChangeListener(
				new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton bnt, boolean b) {
						// When a city was selected, the grid is cleared first;
						// updateCitySelection(true, ...) also resets suppressListener, so this
						// clearing happens once per city pick.
						if (suppressListener) {
							updateCitySelection(true, 0);
						}
						// Checking collection unchecks appoint, whose unchecked branch clears the
						// seller fields, then marks the target as the user's collection with no
						// area. Unchecking collection changes no field.
						if (b) {
							//将指定区域和指定业者部分的功能去掉
							radioAppoint.setChecked(false);
							releaseObjectType = "0";
							isReleaseArea = "0";
							tvSeller.setVisibility(View.GONE);
							isReleaseObject = "1";
							releaseAreaValue = "";
							releaseAreaCity = "";
							releaseAreaProvince = "";
							appointBusinessId = "";
							appointBusiness = "";
						}
					}
				}
		);

		/*
		指定业者
		 */
		radioAppoint.setOnCheckedChangeListener(
				new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton bnt, boolean b) {
						if (suppressListener) {
							updateCitySelection(true, 0);
						}
						// Checking appoint opens the seller picker with the current brand and part
						// type; isReleaseObject becomes "1" only after onActivityResult gets a
						// valid seller. Unchecking collection here does not reset anything,
						// because its listener only acts on a check.
						if (b) {
							//取消城市选择
							Intent intent = new Intent(context, SingleCollectionActivity.class);
							intent.putExtra("carTypeId", brandId);
							intent.putExtra("partsType", partsType);
							startActivityForResult(intent, REQUEST_SELLER); //选择业者界面
							radioCollection.setChecked(false);
							releaseObjectType = "1";
							isReleaseArea = "0";
							releaseAreaValue = "";
							releaseAreaCity = "";
							releaseAreaProvince = "";
						} else {
							appointBusinessId = "";
							appointBusiness = "";
							tvSeller.setText(appointBusiness);
							isReleaseObject = "";
							tvSeller.setVisibility(View.GONE);
						}
					}
				});

		//对图片话框中的选择事件监听
		vinPhotoDialog.setPictureListener(new SelectorPhotoDialog.OnPictureListener() {
			@Override
			public void onCameraSelected() {
				//点击拍照
				takeVinPhoto(REQUEST_VIN_PHOTO);
			}

			@Override
			public void onAlbumSelected() {
				//点击相册
				Intent intent = new Intent(context, PhotoPickerActivity.class);
				Bundle bundle = new Bundle();
				bundle.putBoolean("is_multi_select", false); //设置只选择单张图片
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		/*
		删除语音
		 */
		imgDeleteVoice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// voicePath keeps its value, so submitPublish decides by whether the file still
				// exists, not by whether the path is set.
				voiceDuration = "";
				rlVoice.setVisibility(View.GONE);
				if (!StringUtils.isEmpty(voicePath)) {
					File file = new File(voicePath);
					if (file.exists()) {
						file.delete();
					}
				}
			}
		});

		gvScope.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Must run before the field assignments below. Unchecking the radios inside it can
				// fire the appoint listener, which sets isReleaseObject to "", and the lines below
				// then overwrite it with "0".
				updateCitySelection(false, position);

				// Valid because cities was built one-to-one from dredgeCities in showDredgeCities.
				DredgeCityRespEntity.City city = dredgeCities.get(position);
				releaseAreaValue = city.getAreaName();   //城市名称
				releaseAreaCity = city.getAreaCode();  //城市代码
				releaseAreaProvince = city.getAreaParentCode(); //城市的parentCode代表区域代码
				isReleaseArea = "1"; // 0 为非指定区域  1 为指定区域
				isReleaseObject = "0";
				releaseObjectType = "";
				appointBusinessId = "";
				appointBusiness = "";
				tvSeller.setVisibility(View.GONE);
			}
		});

		//发布界面中照片框的点击事件监听
		photoDialog.setPictureListener(new SelectorPhotoDialog.OnPictureListener() {
			// Part photos from the camera go to REQUEST_PHOTO and are appended in
			// onActivityResult; album picks come back as default_select_array in onPhotosSelected.
			@Override
			public void onCameraSelected() {
				//点击拍照按钮
				PermissionsManager.getInstance().requestPermission(PublishPartsActivity.this, Manifest.permission.CAMERA, "同城汽配 需要开启拍照权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
					@Override
					public void onPermissionGranted() {
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						File photoFile = publishModel.createPhotoFileFallback();
						if (photoFile != null) {
							cameraFilePath = photoFile.getAbsolutePath();
							intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
							startActivityForResult(intent, REQUEST_PHOTO);
						}
					}

					@Override
					public void onPermissionDenied(String permission) {
						ToastUtils.show(context, "请开启相机权限");
					}
				});

			}

			@Override
			public void onAlbumSelected() {
				//点击相册按钮
				SystemUtils.openMultiPhotoPicker(PublishPartsActivity.this);
			}
		});

		//全新配件按钮的选择监听
		cbBrand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				 refreshCheckBoxes();
			}
		});

		//原厂配件按钮的选择监听
		cbOriginal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				refreshCheckBoxes();
			}
		});

		//线下配件按钮的选择监听
		cbXianxia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				refreshCheckBoxes();
			}
		});

		//拆线配件按钮的选择监听
		cbChaixian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				refreshCheckBoxes();
			}
		});
	}


	@Override
	protected void initData() {
		loadingDialog = new LoadingDialog(context, null);
		messageDialog = new MessageDialog();

		photoPaths = new ArrayList<String>();
		parts = new ArrayList<>();
		// The adapter receives the same parts list that the add button fills and the request
		// sends.
		partsAdapter = new PartsAdapter(context, parts);

		lvParts.setAdapter(partsAdapter);
		// The model is given this activity as its PublishPresenter; its results come back through
		// showMajorBrands and showDredgeCities.
		publishModel = new PublishModel(this);
		if (!StringUtils.isEqual("1", intentPartsType)) {
			if (StringUtils.isEqual("2", intentPartsType)) {
			}
		}
		// Capped at four photos; tile clicks come back to onPictureClick.
		photosAdapter = new PhotosAdapter(this, R.layout.show_photo, photoPaths);
		gvPhoto.setAdapter(photosAdapter);
		photosAdapter.setMaxCount(4);
		photosAdapter.setListener(this);
	}

	/**
	 * 展现品牌列表
	 *
	 * @param response 品牌列表
	 */
	@Override
	public void showMajorBrands(MajorBrandRespEntity response) {
		//读取开通区域  (主营品牌加载完成后 加载开通区域)
		publishModel.requestDredgeCities();
		if (response == null) {
			// A null response hides all three brand slots.
			for (int i = 0; i < llBrands.size(); i++) {
				llBrands.get(i).setVisibility(View.GONE);
			}
		} else {
			majorBrands = response.getListData();
			if (majorBrands == null || majorBrands.size() == 0) {
				Logger.d("加载品牌出错");
			} else {
				String brandLogo = "";
				// Only the first three brands are drawn; with five brands, slots 0–2 are filled
				// and the loop breaks at index 3. No brandId is chosen here.
				for (int i = 0; i < majorBrands.size(); i++) {
					MajorBrandRespEntity.Brand brand = majorBrands.get(i);
					brandLogo = ImagePathUtils.resolveImageUrl(brand.getBrandLogo());
					if (i < 3) {
						DisplayImageView.display(brandLogo, imgBrands.get(i),
								context.getResources().getDrawable(R.drawable.icon_default_car_brand),
								context.getResources().getDrawable(R.drawable.icon_default_car_brand));
						tvBrands.get(i).setText(brand.getBrandName());
					} else {
						break;
					}
				}
			}
		}
	}

	/**
	 * 展现开通城市
	 *
	 * @param response 开通城市列表
	 */
	@Override
	public void showDredgeCities(DredgeCityRespEntity response) {
		// This callback ends the loading shown while the lists load.
		loadingDialog.dismissSafely();
		// Rebuilt on each call, so a second response replaces the grid's entries instead of adding
		// to them.
		cities = new ArrayList<>();
		cachedCity = SharedPreferencesUtils.getString(context, "user_message", KEY_PUBLISH_CITY, "");
		Logger.d("缓存城市数据:" + cachedCity);

		// With no cities, the section hides and cities stays empty; cityAdapter is created only in
		// the non-empty branch.
		if (response == null) {
			rlDredgeCity.setVisibility(View.GONE);
		} else {
			dredgeCities = response.getListData();
			if (dredgeCities == null || dredgeCities.size() == 0) {
				rlDredgeCity.setVisibility(View.GONE);
			} else {
				for (int i = 0; i < dredgeCities.size(); i++) {
					SelectorCityEntity item = new SelectorCityEntity();
					String city = dredgeCities.get(i).getAreaName();
					// A city whose name equals the cached one is preselected and the release
					// fields are filled as if it had been tapped. suppressListener makes the first
					// release-object change clear it. If names repeat, each match overwrites the
					// fields and the last one wins.
					if (StringUtils.isEqual(city, cachedCity)) { //设置缓存的城市
						item.setSelect(true);
						suppressListener = true;
						DredgeCityRespEntity.City matchedCity = dredgeCities.get(i);
						releaseAreaValue = matchedCity.getAreaName();   //城市名称
						releaseAreaCity = matchedCity.getAreaCode();  //城市代码
						releaseAreaProvince = matchedCity.getAreaParentCode(); //城市的parentCode代表区域代码
						isReleaseArea = "1"; // 0 为非指定区域  1 为指定区域
						isReleaseObject = "0";
						releaseObjectType = "";
						appointBusinessId = "";
						appointBusiness = "";
					} else {
						item.setSelect(false);
					}
					item.setCity(city);
					cities.add(item);
				}
				cityAdapter = new BaseSelectorCityAdapter(cities, context);
				gvScope.setAdapter(cityAdapter);
			}
		}
	}

	/**
	 * 更新城市
	 *
	 * @param clearOnly 是否只清除选中状态
	 * @param position  选中的城市位置
	 */
	private void updateCitySelection(boolean clearOnly, int position) {
		//首先将所有的设置成未选中状态
		for (int i = 0; i < cities.size(); i++) {
			cities.get(i).setSelect(false);
		}
		// Clear-only mode just drops the flag; the release fields are left for the caller to
		// reset.
		if (clearOnly) {
			suppressListener = false;
		} else {
			cities.get(position).setSelect(true);
			// The flag is lowered before unchecking the radios so their listeners do not call back
			// in with clear-only and erase the city just chosen. It is raised again so the next
			// radio change clears this city.
			suppressListener = false;
			radioAppoint.setChecked(false);
			radioCollection.setChecked(false);
			suppressListener = true;
		}

		// The adapter gets the updated list and is told to redraw.
		cityAdapter.setData(cities);
		cityAdapter.refresh();
	}


	/**
	 * 重新排列checkbox的组合
	 */
	public void refreshCheckBoxes() {
		// Counts the checked boxes. At exactly two, every unchecked box is disabled; at any other
		// count all are enabled.
		CheckBox[] values = {cbBrand, cbChaixian, cbOriginal, cbXianxia};
		int checkCount = 0;
		for (int i = 0; i < values.length; i++) {
			if (values[i].isChecked()) {
				checkCount++;
			}
		}
		// For example, "new" plus "original" checked disables teardown and offline; unchecking one
		// drops the count to one and re-enables all four.
		if (checkCount == 2) {
			for (int i = 0; i < values.length; i++) {
				if (!values[i].isChecked()) {
					values[i].setEnabled(false);
				}
			}
		} else {
			for (int i = 0; i < values.length; i++) {
				values[i].setEnabled(true);
			}
		}
	}

	/**
	 * 发布配件VIN码照片
	 *
	 * @param tag 请求码
	 */
	private void takeVinPhoto(final int tag) {
		// tag is the request code passed back to onActivityResult; only REQUEST_VIN_PHOTO is used.
		PermissionsManager.getInstance().requestPermission(this, Manifest.permission.CAMERA, "同城汽配 需要开启拍照权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
			@Override
			public void onPermissionGranted() {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// If no file can be created, the camera is not launched and nothing else happens.
				File photoFile = publishModel.createPhotoFile();
				if (photoFile != null) {
					// The capture path is kept aside before launch because the camera writes into
					// this file. vinPath and hasVinPhoto are only set once RESULT_OK comes back.
					vinCameraPath = photoFile.getAbsolutePath();
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
					startActivityForResult(intent, tag);
				}
			}

			@Override
			public void onPermissionDenied(String permission) {
				ToastUtils.show(context, "请开启相机权限");
			}
		});
	}


	/**
	 * 照片点击事件
	 */
	@Override
	public void onPictureClick(int index) {
		// An index equal to the current photo count is treated as the add slot; any lower index
		// previews the photos starting at that one.
		if (index == photoPaths.size()) { //点击新建
			photoDialog.show();    //显示选择相机的话框
		} else {
			//预览
			String[] imageUrls = new String[photoPaths.size()];
			for (int i = 0; i < photoPaths.size(); i++) {
				imageUrls[i] = photoPaths.get(i);
			}
			new PreViewDialog.Builder(context).index(index).imageUrls(imageUrls).themeResId(R.style.PreViewDialogTheme).build();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPhotosSelected(GetPhotoUrls response) {
		// One event type serves both pickers: a non-empty default_select is the VIN image,
		// otherwise default_select_array holds part photos.
		if (response != null) {
			String path = response.getIntent().getStringExtra("default_select");
			selectedPhotoUrls = response.getIntent().getStringArrayListExtra("default_select_array");
			if (!StringUtils.isEmpty(path)) {
				vinPath = path;
				DisplayImageView.display(context, new File(path), imgUploadVin, context, 90, 90);
				tv_check.setText("查看原图");
				tv_check.setTextColor(getResources().getColor(R.color.blue));
				hasVinPhoto = true;
			} else if (selectedPhotoUrls != null && selectedPhotoUrls.size() != 0) {
				// The batch is accepted or rejected as a whole. For example, 2 existing and 3
				// selected make 5 and only the toast shows, while 2 and 2 are all added.
				if (photosAdapter.getPhotos().size() + selectedPhotoUrls.size() <= 4) {
					for (int i = 0; i < selectedPhotoUrls.size(); i++) {
						if (photosAdapter.getPhotos().size() <= 4) {
							// A path already in the list is skipped with a toast, and the
							// remaining selected paths are still added.
							if (!photoPaths.contains(selectedPhotoUrls.get(i))) {
								photoPaths.add(selectedPhotoUrls.get(i));
								photosAdapter.notifyDataSetChanged();
							} else {
								UIUtils.showToast("请勿重复添加");
							}
						} else {
							UIUtils.showToast("照片最多上传4张,请重新选择!");
						}
					}
				} else {
					UIUtils.showToast("照片最多上传4张,请重新选择!");
				}
			}
		}
	}


	/**
	 * 监听每次录音情况
	 *
	 * @param responese 录音事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onVoiceRecorded(VoiceSoundEvent responese) {
		// Each event replaces the current voice fields and shows the voice row.
		if (responese != null) {
			rlVoice.setVisibility(View.VISIBLE);
			voiceTime = responese.getTime();
			voiceDuration = responese.getmScond();
			voicePath = responese.getFilePath();
			tvVoiceTime.setText(voiceTime);
			try {
				// Posting the scroll lets the newly visible voice row be laid out first, so
				// scrolling to the bottom reveals it.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						scrollMsg.fullScroll(ScrollView.FOCUS_DOWN);
					}
				});
			} catch (Exception e) {
				Logger.d("刷新语音失败!");
			}

		}
	}


	/**
	 * 保存界面 即保存变量
	 *
	 * @param outState 保存的bundle
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Mirrors readSavedState key for key; a field added to one must be added to the other.
		if (outState != null) { //保存变量
			outState.putBoolean(KEY_IS_CHANGE, suppressListener);
			outState.putString(KEY_STATE, state);
			outState.putString(KEY_PARTS_TYPE, partsType);
			outState.putString(KEY_BRAND_ID, brandId);
			outState.putString(KEY_BRAND_NAME, brandName);
			outState.putString(KEY_IS_RELEASE_AREA, isReleaseArea);
			outState.putString(KEY_RELEASE_AREA, releaseAreaValue);
			outState.putString(KEY_RELEASE_AREA_CITY, releaseAreaCity);
			outState.putString(KEY_RELEASE_AREA_PROVINCE, releaseAreaProvince);
			outState.putString(KEY_IS_RELEASE_OBJECT, isReleaseObject);
			outState.putString(KEY_RELEASE_OBJECT_TYPE, releaseObjectType);
			outState.putString(KEY_APPOINT_BUSINESS_ID, appointBusinessId);
			outState.putString(KEY_APPOINT_BUSINESS, appointBusiness);
		}
	}

	/**
	 * 点击事件
	 *
	 * @param view 点击的控件
	 */
	@OnClick({R.id.btn_publish, R.id.back_iv,
			R.id.img_upload_vin, R.id.tv_check, R.id.ll_car_brand_one,
			R.id.img_voice, R.id.tv_voice_time,
			R.id.tv_add_parts, R.id.action_tv,R.id.iv_sercvice})
	public void onItemsClick(View view) {
		// Single handler for every view listed in @OnClick.
		switch (view.getId()) {
			// Shows a confirmation first and requests CALL_PHONE only after confirm; a denial just
			// shows a toast.
			case R.id.iv_sercvice:
				AlertMessageDialog dialog = new AlertMessageDialog(context);
				dialog.showWarn("是否拨打客服电话\n010-55501234", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
					@Override
					public void onCancel() {
					}

					@Override
					public void onConfirm() {
						PermissionsManager.getInstance().requestPermission(PublishPartsActivity.this, Manifest.permission.CALL_PHONE, "同城汽配 需要开启拨打电话权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
							@Override
							public void onPermissionGranted() {
								PhoneUtils.callPhone(context, "01055501234");
							}

							@Override
							public void onPermissionDenied(String permission) {
								ToastUtils.show(context, "请开启拨打电话权限");
							}
						});
					}
				});
				break;
			case R.id.back_iv:
				finish();
				break;
			case R.id.btn_publish: //发布
				submitPublish(); //点击发布按钮
				break;
			case R.id.img_upload_vin: //点击打开vin码图片拍照框
				vinPhotoDialog.show();
				break;
			case R.id.tv_check:  //点击查看原图
				// Until a VIN image exists, the text opens the VIN picker instead of the preview.
				if (hasVinPhoto) {
					new PreViewDialog.Builder(context).imageUrls(new String[]{vinPath}).themeResId(R.style.PreViewDialogTheme).build();
				} else {
					vinPhotoDialog.show();
				}
				break;
			// Only the first brand slot is clickable; the chosen brand and model come back under
			// REQUEST_BRAND.
			case R.id.ll_car_brand_one:  //车型
				startActivityForResult(new Intent(context, SelectBrandActivity.class), REQUEST_BRAND);
				break;
			// Both views play the current recording; a new player dialog is built on every click.
			case R.id.img_voice: //播放语音
			case R.id.tv_voice_time: //播放语音
				if (!StringUtils.isEmpty(voicePath)) {
					playerDialog = new PlayerVoiceDialog(context, voicePath);
					playerDialog.showIfNotShowing();
				}
				break;
			case R.id.tv_add_parts: //添加配件
				// Input that is empty or only spaces is ignored.
				if (etAddParts.getEditableText() != null && etAddParts.getEditableText().length() != 0 && !etAddParts.getEditableText().toString().trim().equals("")) {
					// Duplicates are found by exact, case-sensitive comparison of trimmed names,
					// and a duplicate leaves the list and the input unchanged.
					for (int i = 0; i < parts.size(); i++) {
						PublishDRequest.Carparter existingPart = parts.get(i);
						if (existingPart.getName().equals(etAddParts.getEditableText().toString().trim())) {   //检查有无重复的配件名称 如果有就提示
							messageDialog.showFailure("配件信息重复");
							return;
						}
					}
					PublishDRequest.Carparter part = new PublishDRequest.Carparter();
					part.setName(etAddParts.getEditableText().toString().trim());
					// Each added part starts with quantity "1".
					part.setNumber("1");
					parts.add(part);
					partsAdapter.setParts(parts);
					// Clearing the input fires the TextWatcher, which returns the add button to
					// its idle colours.
					etAddParts.getText().clear();
				}
				break;

			// Wired to the same submit path, though initView hides this view.
			case R.id.action_tv: //顶部标题的发布按钮
				submitPublish();
				break;
		}
	}

	/**
	 * 提交发布
	 */
	private void submitPublish() {
		// Validation order is VIN image, brand (types "1" and "2" only), at least one part, at
		// least one quality box, then remark length; the first failure shows a message and stops.
		int photoSize = photosAdapter.getPhotos().size(); //配件照片数量
		if (!hasVinPhoto) { //未上传VIN码 提示
			messageDialog.showFailure("请选择车架号图片");
			return;
		}
		if ((StringUtils.isEqual("1", intentPartsType)
				|| StringUtils.isEqual("2", intentPartsType))) {
			if (StringUtils.isEmpty(brandName) || StringUtils.isEmpty(brandId)) {
				messageDialog.showFailure("请选择车型信息");
				return;
			}
		}

		if (parts == null || parts.size() == 0) {
			messageDialog.showFailure("请添加配件信息");
			return;
		}

		if (!cbChaixian.isChecked() && !cbXianxia.isChecked() && !cbOriginal.isChecked() && !cbBrand.isChecked()) {
			messageDialog.showFailure("请选择配件品质");
			return;
		}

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

		remark = editRemark.getText().toString().trim();
		int chineseCount = StringUtils.countChinese(remark);
		// Each Chinese character counts as two. For example "刹车片abc" gives 6 − 3 + 3×2 = 9; 120
		// Chinese characters give 240 and are refused, while 200 ASCII characters pass.
		if (remark.length() - chineseCount + chineseCount * 2 > 200) {
			ToastUtils.show(App.getContext(), "备注信息最多填写100个汉字，200个字符!");
			return;
		}

		// A new success dialog for each submission, shown by whichever chain step receives code 0.
		publishSuccessDialog = new PublishSuccessDialog(context);
		UserManager userManager = UserManager.getInstance();
		final PublishDRequest request = new PublishDRequest();
		request.setUserId(userManager.getUserId() + "");
		request.setState(state);
		request.setPartsType(partsType);
		request.setBrandId(brandId);
		request.setIsBrand(isBrand);
		request.setIsOffline(isOffline);
		request.setIsMating(isMating);
		request.setIsPullDown(isPullDown);
		request.setIsOriginal(isOriginal);
		request.setBrandName(brandName);
		request.setFactoryId(factoryId);
		request.setFactoryName(factoryName);
		request.setCarModel(carModel);
		request.setCarModelId(carModelId);
		request.setIsReleaseArea(isReleaseArea);
		request.setReleaseArea(releaseAreaValue);
		request.setReleaseAreaProvince(releaseAreaProvince);
		request.setReleaseAreaCity(releaseAreaCity);
		request.setIsReleaseObject(isReleaseObject);
		request.setReleaseObjectType(releaseObjectType);
		request.setAppointBusinessId(appointBusinessId);
		request.setAppointBusiness(appointBusiness);
		request.setDescribeText(remark);
		// The VIN text stays empty; the VIN goes out as a picture with isVinImage "1".
		request.setVin("");
		request.setDescribeVoiceTime(voiceDuration);
		//设置配件列表
		if (parts != null && parts.size() > 0) {
			request.setCarparter(parts);
		}
		// The route depends on whether the recording file exists and how many part photos there
		// are. With a VIN image, tag 2 is voice plus photos, 3 is voice only, 1 is neither and 4
		// is photos only.
		final File voiceFile = new File(voicePath);
		if (hasVinPhoto && voiceFile.exists() && photoSize > 0) {
			//先上传vin码，再上传照片，再上传语音
			uploadVinThenPublish(request, 2, voiceFile);
		} else if (!hasVinPhoto && voiceFile.exists() && photoSize == 0) {
			//先上传语音并发起发布请求
			uploadVoiceAndPublish(request, voiceFile);
		} else if (hasVinPhoto && voiceFile.exists() && photoSize == 0) {
			//上传vin码，再上传语音，再发起发布请求 （行为上等于vin码、语音）
			uploadVinThenPublish(request, 3, voiceFile);
		} else if (hasVinPhoto && !voiceFile.exists() && photoSize == 0) {
			//上传VIN码，再发起发布请求(行为上等于只有VIN码)
			uploadVinThenPublish(request, 1, voiceFile);
		} else if (hasVinPhoto && !voiceFile.exists() && photoSize > 0) {
			//上传VIN码，再上传配件照片，再发起发布请求（行为上等于VIN码、配件照片）
			uploadVinThenPublish(request, 4, voiceFile);
		} else {
			//直接发起发布请求
			publishRequest(request);
		}
	}

	/**
	 * 直接发起发布
	 */
	private void publishRequest(final PublishDRequest request) {
		// Final step for tags 1 and 4 and for no-upload submissions; it sends the request exactly
		// as filled.
		loadingDialog.showLoadingWithMessage("需求发布中...");
		// bindToLifecycle from the base activity ties the subscription to this activity's
		// lifecycle; the call runs on io and its result is handled on the main thread.
		ApiManager.getApiService().publishDemand(request)
				.compose(this.<BaseBean>bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseBean>() {
					@Override
					public void onCompleted() {
						loadingDialog.dismissSafely();
					}

					@Override
					public void onError(Throwable e) {
						loadingDialog.dismissSafely();
						// Emptying the picture list on failure makes a resubmission upload
						// everything again instead of appending to old entries.
						clearUploadedPictures();
						messageDialog.showFailure("发布需求失败,请稍后重试!");
					}

					@Override
					public void onNext(BaseBean baseBean) {
						handleResponse(baseBean);
					}

					private void handleResponse(BaseBean response) {
						loadingDialog.dismissSafely();
						// Only code 0 counts as success; finishPublish then stores the area and
						// removes the recording, and the activity stays open behind the success
						// dialog.
						if (response != null && response.getCode() == 0) {
							publishSuccessDialog.show();
							finishPublish(request);
						} else {
							messageDialog.showFailure("发布需求失败,请稍后重试!");
							clearUploadedPictures();
						}
					}
				});
	}

	/**
	 * 上传语音并发布
	 */
	private void uploadVoiceAndPublish(final PublishDRequest request, final File voiceFile) {
		loadingDialog.showLoadingWithMessage("需求发布中...");
		// The recording goes as a single "file" part under a fixed file name.
		RequestBody audio = RequestBody.create(MediaType.parse("multipart/form-data"), voiceFile);
		MultipartBody.Part newPart = MultipartBody.Part.createFormData("file", "fabusound.wav", audio);
		ApiManager.getApiService().uploadVoice(newPart)
				.compose(this.<UploadVoiceResp>bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.flatMap(new Func1<UploadVoiceResp, Observable<BaseBean>>() {
					@Override
					public Observable<BaseBean> call(UploadVoiceResp uploadVoiceResp) {
						return handleVoiceResponse(uploadVoiceResp);
					}

					private Observable<BaseBean> handleVoiceResponse(UploadVoiceResp resp) {
						// A failed or non-zero voice upload does not stop the chain; the demand is
						// still published, just without describeVoice.
						if (resp != null && resp.getCode() == 0) {
							String voiceUrl = resp.getUrl();
							Logger.d("上传语音成功" + voiceUrl);
							request.setDescribeVoice(voiceUrl);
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
						clearUploadedPictures();
						messageDialog.showFailure("发布需求失败,请稍后重试!");
						loadingDialog.dismissSafely();
					}

					@Override
					public void onNext(BaseBean baseBean) {
						handleResponse(baseBean);
					}

					private void handleResponse(BaseBean response) {
						Logger.d("发布需求语音+文字 成功");
						loadingDialog.dismissSafely();
						if (response != null && response.getCode() == 0) {
							publishSuccessDialog.show();
							finishPublish(request);
						} else {
							messageDialog.showFailure("发布需求失败,请稍后重试!");
							clearUploadedPictures();
						}
					}
				});
	}

	/**
	 * 上传VIN码照片
	 *
	 * @param request 发布请求
	 * @param tag     标志位，1 表示发布VIN码，2 表示发布VIN码、配件照片、语音  3、表示发布VIN码语音  4 表示VIN码+配件照片
	 */
	private void uploadVinThenPublish(final PublishDRequest request, final int tag, final File voiceFile) {
		// Without storage permission the chain stops here with a toast, before the loading dialog
		// appears.
		if (!PermissionsManager.getInstance().hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			ToastUtils.show(context, "请开启读取手机存储权限");
			return;
		}

		loadingDialog.showLoadingWithMessage("正在压缩图片...");
		// Only onCompressed is used here, since a single path is compressed; the upload starts
		// from the compressed file's path.
		new Compresser(compressSize, vinPath).compress(new Compresser.CompleteListener() {
			@Override
			public void onCompressed(String newPath) {
				Logger.d("压缩vin 图片成功" + newPath);
				Map<String, RequestBody> params = new HashMap<>();
				File compressedFile = new File(newPath);
				// The map key carries a quoted filename segment after the part name file1, so the
				// part is sent with the compressed file's name.
				params.put("file1\";filename=\"" + compressedFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile));
				ApiManager.getApiService().uploadPictures(params)
						.compose(PublishPartsActivity.this.<UploadPictureResp>bindToLifecycle())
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
								clearUploadedPictures();
							}

							@Override
							public void onNext(UploadPictureResp uploadPictureResp) {
								handleUploadResponse(uploadPictureResp);
							}

							/**
							 * 处理图片上传结果
							 */
							private void handleUploadResponse(UploadPictureResp resp) {
								// Null, a non-zero code or an empty URL all stop the chain with an
								// error; uploadedPictures is not touched on this path.
								if (resp == null || resp.getCode() != 0 || StringUtils.isEmpty(resp.getImageurl())) {
									loadingDialog.dismissSafely();
									messageDialog.showFailure("图片上传失败,请稍后重试!");
									return;
								}
								if (resp != null && resp.getCode() == 0) {
									//保存上传的图片
									Logger.d("vin码图片上传成功" + resp.getImageurl());
									PublishDRequest.Picture vinPic = new PublishDRequest.Picture();
									String url = resp.getImageurl();
									if (!StringUtils.isEmpty(url)) {
										// Only the text before the first "##" is kept; for example
										// "a.jpg##b.jpg" keeps "a.jpg".
										String firstUrl = url.split("##")[0];
										Logger.d("分割之后vin 图片地址" + firstUrl);
										vinPic.setIsVinImage("1");
										vinPic.setPath(firstUrl);
										vinPic.setName("vinPath");
										uploadedPictures.add(vinPic);
										// Tags 1 and 3 attach the pictures now; tags 2 and 4 leave
										// that to the part-photo step, which adds its pictures to
										// the same list first.
										if (tag == 1) {  //直接发起上传
											request.setImages(uploadedPictures);
											publishRequest(request);
										} else if (tag == 2) { //继续上传图片
											publishWithPhotos(request, voiceFile, 2);
										} else if (tag == 3) { //继续上传语音发起上传
											request.setImages(uploadedPictures);
											uploadVoiceAndPublish(request, voiceFile);
										} else if (tag == 4) { //VIN码+配件照片
											publishWithPhotos(request, voiceFile, 4);
										}
									}
								}
							}
						});


			}

			@Override
			public void onCompressedList(ArrayList<String> files) {
			}
		});
	}


	/**
	 * 上传配件照片（和语音）后发起发布请求
	 *
	 * @param request   请求
	 * @param voiceFile 语音文件
	 * @param tag       2 表示上传配件照片和语音  4 表示只上传配件照片
	 */
	private void publishWithPhotos(final PublishDRequest request, final File voiceFile, int tag) {
		// Tag 2 compresses all part photos, uploads them, uploads the recording and then
		// publishes; tag 4 hands off to uploadPhotosAndPublish.
		if (tag == 2) { //上传配件照片
			loadingDialog.showLoadingWithMessage("正在上传图片...");
			final ArrayList<String> paths = photosAdapter.getPhotos();
			Logger.d("vinUrl ==" + vinPath);
			if (paths == null || paths.size() == 0) {
				return;
			}

			if (!PermissionsManager.getInstance().hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				ToastUtils.show(context, "请开启读取手机存储权限");
				return;
			}

			// Only onCompressedList is used, because compressAll reports all new paths at once.
			new Compresser(compressSize, paths).compressAll(new Compresser.CompleteListener() {
				@Override
				public void onCompressed(String newPath) {
				}

				@Override
				public void onCompressedList(ArrayList<String> newPaths) {

					final ArrayList<String> uploadPaths = new ArrayList<String>();  //上传的图片的路径数组
					for (int i = 0; i < newPaths.size(); i++) {
						Logger.d("newPaths=" + newPaths.get(i));
						File file = new File(newPaths.get(i));
						// A compressed file of 10 bytes or less counts as invalid; the first one
						// aborts the whole submission and empties uploadedPictures, VIN entry
						// included. A bad third photo shows "第3张照片无效".
						if (file.length() > 10) {
							uploadPaths.add(newPaths.get(i));
						} else {
							UIUtils.showToast("第" + (i + 1) + "张照片无效,请重新选择！");
							clearUploadedPictures();
							loadingDialog.dismissSafely();
							return;
						}
					}

					loadingDialog.showLoadingWithMessage("需求发布中...");
					// UploadManager builds the multipart map from the compressed paths.
					Map<String, RequestBody> params = UploadManager.getInstance().buildFileParts(uploadPaths);
					ApiManager.getApiService().uploadPictures(params)
							.subscribeOn(Schedulers.io())
							.flatMap(new Func1<UploadPictureResp, Observable<UploadVoiceResp>>() {
								@Override
								public Observable<UploadVoiceResp> call(UploadPictureResp uploadPictureResp) {
									return handlePictureResponse(uploadPictureResp);
								}

								/**
								 * 处理照片
								 */
								private Observable<UploadVoiceResp> handlePictureResponse(UploadPictureResp resp) {
									// A failed picture upload does not stop the chain; the request
									// then carries only the VIN picture.
									if (resp != null && resp.getCode() == 0) {
										List<String> uploaded = StringUtils.splitImageUrls(resp.getImageurl());
										for (int i = 0; i < uploaded.size(); i++) {
											PublishDRequest.Picture receipt = new PublishDRequest.Picture();
											// Part pictures are named by their position in the
											// returned URL list, "0", "1" and so on, and flagged
											// as non-VIN.
											receipt.setName(i + "");
											receipt.setPath(uploaded.get(i));
											receipt.setIsVinImage("0");
											uploadedPictures.add(receipt);
										}
									}
									request.setImages(uploadedPictures);
									// The recording is uploaded only after the pictures are
									// attached, as the second step of the chain.
									MultipartBody.Part newPart = MultipartBody.Part.createFormData("file", "fabusound.wav", RequestBody.create(MediaType.parse("multipart/form-data"), voiceFile));
									return ApiManager.getApiService().uploadVoice(newPart);
								}
							})
							.flatMap(new Func1<UploadVoiceResp, Observable<BaseBean>>() {
								@Override
								public Observable<BaseBean> call(UploadVoiceResp uploadVoiceResp) {
									return handleVoiceResponse(uploadVoiceResp);
								}


								/**
								 * 上传声音
								 */
								private Observable<BaseBean> handleVoiceResponse(UploadVoiceResp resp) {
									// Same rule as uploadVoiceAndPublish: a voice failure still
									// leads to publishing without describeVoice.
									if (resp != null && resp.getCode() == 0) {
										String voiceUrl = resp.getUrl();
										Logger.d("上传语音成功" + voiceUrl);
										request.setDescribeVoice(voiceUrl);
									}
									return ApiManager.getApiService().publishDemand(request);
								}

							}).observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Subscriber<BaseBean>() {
								@Override
								public void onCompleted() {
									Logger.d("发布需求完成");
									loadingDialog.dismissSafely();
								}

								@Override
								public void onError(Throwable e) {
									Logger.d("发布需求失败" + e.getMessage());
									clearUploadedPictures();
									loadingDialog.dismissSafely();
									messageDialog.showFailure("发布需求失败,请稍后重试!");

								}

								@Override
								public void onNext(BaseBean baseBean) {
									handleResponse(baseBean);
								}

								/**
								 * 处理发布结果
								 */
								private void handleResponse(BaseBean response) {
									// This handler does not dismiss the loading dialog;
									// onCompleted does that after onNext.
									if (response != null && response.getCode() == 0) {
										Logger.d("发布需求成功");
										publishSuccessDialog.show();
										finishPublish(request);
									} else {
										messageDialog.showFailure("发布需求失败,请稍后重试!");
										clearUploadedPictures();
									}
								}
							});
				}
			});
		} else if (tag == 4) {
			uploadPhotosAndPublish(request);
		}
	}

	/**
	 * 上传配件照片并发布
	 */
	private void uploadPhotosAndPublish(final PublishDRequest request) {
		// Same steps as tag 2 of publishWithPhotos without the voice upload: compress, check
		// sizes, upload pictures, attach them and publish.
		loadingDialog.showLoadingWithMessage("正在上传图片...");
		final ArrayList<String> paths = photosAdapter.getPhotos();
		Logger.d("vinUrl ==" + vinPath);
		if (paths == null || paths.size() == 0) {
			return;
		}

		if (!PermissionsManager.getInstance().hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			ToastUtils.show(context, "请开启读取手机存储权限");
			return;
		}

		new Compresser(compressSize, paths).compressAll(new Compresser.CompleteListener() {
			@Override
			public void onCompressed(String newPath) {
			}

			@Override
			public void onCompressedList(ArrayList<String> newPaths) {

				final ArrayList<String> uploadPaths = new ArrayList<String>();  //上传的图片的路径数组
				for (int i = 0; i < newPaths.size(); i++) {
					Logger.d("newPaths=" + newPaths.get(i));
					File file = new File(newPaths.get(i));
					// Same 10-byte validity rule as publishWithPhotos; one bad file cancels the
					// submission.
					if (file.length() > 10) {
						uploadPaths.add(newPaths.get(i));
					} else {
						UIUtils.showToast("第" + (i + 1) + "张照片无效,请重新选择！");
						clearUploadedPictures();
						loadingDialog.dismissSafely();
						return;
					}
				}

				loadingDialog.showLoadingWithMessage("需求发布中...");
				Map<String, RequestBody> params = UploadManager.getInstance().buildFileParts(uploadPaths);
				ApiManager.getApiService().uploadPictures(params)
						.subscribeOn(Schedulers.io())
						.flatMap(new Func1<UploadPictureResp, Observable<BaseBean>>() {
							@Override
							public Observable<BaseBean> call(UploadPictureResp uploadPictureResp) {
								return handlePictureResponse(uploadPictureResp);
							}

							/**
							 * 处理照片
							 */
							private Observable<BaseBean> handlePictureResponse(UploadPictureResp resp) {
								// Upload failure is tolerated here too; the publish then goes out
								// with the VIN picture alone.
								if (resp != null && resp.getCode() == 0) {
									List<String> uploaded = StringUtils.splitImageUrls(resp.getImageurl());
									for (int i = 0; i < uploaded.size(); i++) {
										PublishDRequest.Picture receipt = new PublishDRequest.Picture();
										receipt.setName(i + "");
										receipt.setPath(uploaded.get(i));
										receipt.setIsVinImage("0");
										uploadedPictures.add(receipt);
									}
								}
								request.setImages(uploadedPictures);
								return ApiManager.getApiService().publishDemand(request);
							}
						}).observeOn(AndroidSchedulers.mainThread())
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
								clearUploadedPictures();
								messageDialog.showFailure("发布需求失败,请稍后重试!");

							}

							@Override
							public void onNext(BaseBean baseBean) {
								handleResponse(baseBean);
							}

							/**
							 * 处理发布结果
							 */
							private void handleResponse(BaseBean response) {
								if (response != null && response.getCode() == 0) {
									Logger.d("发布需求成功");
									publishSuccessDialog.show();
									finishPublish(request);
								} else {
									messageDialog.showFailure("发布需求失败,请稍后重试!");
									clearUploadedPictures();
								}
							}
						});
			}
		});
	}

	/**
	 * 清除已经上传的照片
	 */
	private void clearUploadedPictures() {
		// Called on every failure branch of the upload and publish chains.
		if (uploadedPictures != null) {
			uploadedPictures.clear();
		}
	}

	/**
	 * 完成发布
	 */
	private void finishPublish(PublishDRequest request) {
		// Storing the release area lets showDredgeCities preselect it next time; collection or
		// appointed-seller publishes have an empty area and leave the cached city as it was.
		if (request != null) {
			String area = request.getReleaseArea();
			if (!StringUtils.isEmpty(area)) {
				SharedPreferencesUtils.putString(context, "user_message", KEY_PUBLISH_CITY, area);
			}
		}


		//录音文件
		if (!StringUtils.isEmpty(voicePath)) {
			File file = new File(voicePath);
			if (file.exists()) {
				file.delete();
			}
		}
	}


	/**
	 * 更新品牌
	 *
	 * @param index    索引
	 * @param brandLog 品牌log
	 */
	private void updateBrandTabs(int index, String brandLog) {
		// Indexes 1–3 highlight one slot and copy brand id and name from majorBrands at index − 1.
		// Index 4 shows a chosen brand's logo in the first slot and hides the other two.
		if (index == 1) {
			tvBrands.get(0).setTextColor(resources.getColor(R.color.bg_action));
			tvBrands.get(1).setTextColor(resources.getColor(R.color.black));
			tvBrands.get(2).setTextColor(resources.getColor(R.color.black));
			if (majorBrands != null && majorBrands.size() != 0) {
				brandId = majorBrands.get(0).getBrandId();
				brandName = majorBrands.get(0).getBrandName();
			}
		} else if (index == 2) {
			tvBrands.get(1).setTextColor(resources.getColor(R.color.bg_action));
			tvBrands.get(0).setTextColor(resources.getColor(R.color.black));
			tvBrands.get(2).setTextColor(resources.getColor(R.color.black));
			if (majorBrands != null && majorBrands.size() != 0) {
				brandId = majorBrands.get(1).getBrandId();
				brandName = majorBrands.get(1).getBrandName();
			}
		} else if (index == 3) {
			tvBrands.get(2).setTextColor(resources.getColor(R.color.bg_action));
			tvBrands.get(0).setTextColor(resources.getColor(R.color.black));
			tvBrands.get(1).setTextColor(resources.getColor(R.color.black));
			if (majorBrands != null && majorBrands.size() != 0) {
				brandId = majorBrands.get(2).getBrandId();
				brandName = majorBrands.get(2).getBrandName();
			}
		} else if (index == 4) {
			tvBrands.get(0).setTextColor(resources.getColor(R.color.base_color_text_black));
			DisplayImageView.display(brandLog, imgBrands.get(0),
					context.getResources().getDrawable(R.drawable.icon_default_car_brand),
					context.getResources().getDrawable(R.drawable.icon_default_car_brand));
			llBrands.get(0).setVisibility(View.VISIBLE);
			llBrands.get(1).setVisibility(View.GONE);
			llBrands.get(2).setVisibility(View.GONE);
		}
	}

	/**
	 * 界面回调
	 *
	 * @param requestCode 请求码
	 * @param resultCode  结果码
	 * @param data        数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK adopts the capture path; a cancelled capture keeps any earlier VIN image.
		if (requestCode == REQUEST_VIN_PHOTO && resultCode == Activity.RESULT_OK) { //VIN码图片拍照返回
			if (!StringUtils.isEmpty(vinCameraPath)) {
				vinPath = vinCameraPath;
				DisplayImageView.displayFile(context, new File(vinPath), imgUploadVin);
				tv_check.setText("查看原图");
				tv_check.setTextColor(getResources().getColor(R.color.blue));
				Logger.d("vin path =" + vinPath);
				hasVinPhoto = true;
			}
		} else if (requestCode == REQUEST_BRAND) { //品牌请求码返回
			if (data != null) {
				Bundle bundle = data.getBundleExtra("result");
				brandId = bundle.getString("brandId", "");
				brandName = bundle.getString("brandName", "");
				brandLogo = bundle.getString("brandLogo", "");
				carModelId = bundle.getString("carModelId", "");
				carModel = bundle.getString("carModel", "");
				// The first slot shows brand and model together, and updateBrandTabs(4, ...) then
				// collapses the row to that slot.
				tvBrands.get(0).setText(brandName + "  " + carModel);
				updateBrandTabs(4, ImagePathUtils.resolveImageUrl(brandLogo));
			}
		} else if (requestCode == REQUEST_SELLER) { // 指定业者
			if (data != null) {
				Bundle bundle = data.getBundleExtra("result_seller");
				appointBusinessId = bundle.getString("userId", "");
				appointBusiness = bundle.getString("sellerName", "");
				Logger.d("sellerName ==" + appointBusiness);
				if (!StringUtils.isEmpty(appointBusiness) && !StringUtils.isEmpty(appointBusinessId)) {
					tvSeller.setText(appointBusiness);
					isReleaseObject = "1";
				} else {
					radioAppoint.setChecked(false);
				}
				tvSeller.setVisibility(View.VISIBLE);
			} else {
				radioAppoint.setChecked(false);
			}
		}else if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK) {
			// On success the camera file path is appended to photoPaths and the grid is refreshed.
			if (photoPaths.size() <= 4) { //设置最多只能选择4张照片
				if (!StringUtils.isEmpty(cameraFilePath)) {
					photoPaths.add(cameraFilePath);
					photosAdapter.notifyDataSetChanged();
				}
			} else {
				UIUtils.showToast("照片最多上传4张！");
			}
		}

	}

	/**
	 * RequestPermission回调
	 *
	 * @param requestCode  requestCode
	 * @param permissions  permission[]
	 * @param grantResults results
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarding the result lets PermissionsManager run the pending PermissionsResultAction
		// callbacks from the camera, phone and storage requests.
		PermissionsManager.getInstance().handleRequestResult(permissions, grantResults);
	}


	/**
	 * 界面生命周期方法
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Storage permission is requested on every resume with empty callbacks; the upload methods
		// check hasPermission themselves before compressing.
		PermissionsManager.getInstance().requestPermission(PublishPartsActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "同城汽配 需要开启录音权限,部分功能正常使用 是否现在去开启", new PermissionsResultAction() {
			@Override
			public void onPermissionGranted() {
			}

			@Override
			public void onPermissionDenied(String permission) {
			}
		});

		//如果有智能客服图标 就不显示客服图标
		if (FloatViewHelper.isShown) {
			ivService.setVisibility(View.GONE);
		} else {
			ivService.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 界面销毁
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration in initListener, so no events reach this activity once it is
		// destroyed.
		EventBus.getDefault().unregister(this);
		//删除语音文件
		File file = new File(voicePath);
		if (file.exists()) {
			file.delete();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @BindView and @BindViews fields and the @OnClick handler to this activity's
		// views.
		ButterKnife.bind(this);
	}
}
