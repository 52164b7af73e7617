/*
 * Screen where a user edits the qualification details saved with their account: business address
 * (province, city and district from an area picker, plus typed detail), a business licence image,
 * and, for the type-one user type, a workshop category chosen from a five-cell grid. initData
 * seeds the grid and passes the QualificationInfoBean carried in the intent to fillData, which
 * keeps it as qualificationInfo, the one object that the area picker, grid clicks, photo results
 * and delete button all change in place. Saving checks the fields, uploads the licence first if it
 * was newly picked, then posts a JSON body to one of two endpoints chosen by user type.
 * Coordinates come from stored preferences or a one-off location fix. The EventBus registration
 * made in initView is removed in onDestroy.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.user.BuyQualification;
import com.bellavan.b2b.qifuyun_android.app.bean.response.mydata.ResponseUserData;
import com.bellavan.b2b.qifuyun_android.app.demand.preview.PreViewDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.home.listener.CurrentLocationListenner;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.adapter.BuyerAptitudeAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.my.utils.SelectUserDataUtils;
import com.bellavan.b2b.qifuyun_android.app.user.my.utils.UploadPhotoUtils;
import com.bellavan.b2b.qifuyun_android.app.user.utils.LoginUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.photopicker.eventbus.GetPhotoUrls;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.DeviceUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.TextUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class MyDataAuthenticationMsg extends BaseAppcompatActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_user_province)
    TextView tvUserProvince;
    @BindView(R.id.et_user_addr)
    EditText etUserAddr;
    @BindView(R.id.user_province)
    TextView userProvince;
    @BindView(R.id.user_business_licence)
    TextView userBusinessLicence;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_logo_delete)
    ImageView ivLogoDelete;
    @BindView(R.id.iv_add_icon)
    ImageView ivAddIcon;
    @BindView(R.id.gv_work_type)
    GridView gvWorkType;

    @BindView(R.id.rl_work_type)
    RelativeLayout rlWorkType;

    /**
     * Wraps the same list object as qualifications, so clearing and refilling that list in
     * fillData shows up after notifyDataSetChanged.
     */
    private BuyerAptitudeAdapter adapter;
    /**
     * Five workshop categories in fixed order; the entry at index i stands for maintenanceShop
     * code i + 1, so index 0 is "1" and index 4 is "5".
     */
    private ArrayList<BuyQualification> qualifications;
    private UserManager userManager;
    private LoadingDialog loadingDialog;
    private MessageDialog messageDialog;
    private SelectUserDataUtils selectUserDataUtils;
    private UploadPhotoUtils uploadPhotoUtils;
    /**
     * Null until fillData gets a non-null bean; most handlers below skip their work while it is
     * null, and saveInfo then does nothing at all.
     */
    private ResponseUserData.QualificationInfoBean qualificationInfo;
    /**
     * originalLogoName is set only for users whose status is not 0, from the licence name loaded
     * from the server; saveInfo compares against it to decide whether to upload. addressDetail is
     * captured in saveInfo and read later by submitInfo.
     */
    private String originalLogoName, addressDetail;
    /**
     * longitude and latitude stay null until read from preferences or filled by a location fix;
     * submitInfo falls back to the bean's own coordinates when either is empty.
     */
    private String longitude;
    private String latitude;
    private CurrentLocationListenner locationListener;
    /**
     * Set only after a successful submit; lets confirmExit leave without the unsaved-changes
     * warning.
     */
    private boolean saved;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_data_authentication_msg);
    }

    /**
     * 初始化基本信息
     */
    @Override
    protected void initView() {
        // Needed so onPhotoSelected receives GetPhotoUrls events; undone in onDestroy.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this, "加载中...");
        userManager = UserManager.getInstance(context);
        messageDialog = new MessageDialog();
        // Cached coordinates; when both are present, requestLocation starts no new fix.
        longitude = SharedPreferencesUtils.getString(context, "user_message", "USER_LONGITUDE", null);
        latitude = SharedPreferencesUtils.getString(context, "user_message", "USER_LATITUDE", null);
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("认证信息");
        gvWorkType.setSelector(R.color.transparent);
        userProvince.setText(TextUtils.getSpannable("*经营地址", 14, "#E91E32", 0, 1, 14, "#666666"));
        userBusinessLicence.setText(TextUtils.getSpannable("*营业执照", 14, "#E91E32", 0, 1, 14, "#666666"));
        // Type-two users never see the category grid, and submitInfo also sends maintenanceShop
        // only for type-one users.
        if (UserManager.getInstance().isUserTypeTwo()) {
            rlWorkType.setVisibility(View.GONE);
        } else {
            rlWorkType.setVisibility(View.VISIBLE);
        }
        // On grant a location fix may start; on denial only a toast appears, and the saved
        // coordinates then come from preferences or the bean.
        PermissionsManager.getInstance().requestPermission(MyDataAuthenticationMsg.this, Manifest.permission.ACCESS_COARSE_LOCATION, "同城汽配 需要开启定位,以便正常使用 是否现在去开启", new PermissionsResultAction() {
            @Override
            public void onGranted() {
                requestLocation();
            }

            @Override
            public void onDenied(String permission) {
                ToastUtils.show(context, "请开启位置权限");
            }
        });
    }

    private void requestLocation() {
        // Runs only when at least one coordinate is missing; the listener is created once and
        // reused on later calls.
        if (StringUtils.isEmpty(longitude) || StringUtils.isEmpty(latitude)) {
            if (null == locationListener) {
                locationListener = new CurrentLocationListenner(null);
            }
            locationListener.startLocation();
            locationListener.setOnLocationListen(new CurrentLocationListenner.OnLocationListen() {
                @Override
                public void onLocation(AMapLocation location) {
                    // Overwrites both fields from the fix; a save made before this callback fires
                    // uses the bean's coordinates instead.
                    longitude = String.valueOf(location.getLongitude());
                    latitude = String.valueOf(location.getLatitude());
                }
            });
        }
    }

    @Override
    protected void initEvents() {
        uploadPhotoUtils = new UploadPhotoUtils();
        // Area choices write codes and names into qualificationInfo and refresh the label; they
        // are dropped while qualificationInfo is null. The load hooks show and hide the shared
        // loading dialog.
        selectUserDataUtils = new SelectUserDataUtils() {

            @Override
            protected void onAreaSelected(String _provinceName, String provinceCode, String _cityName, String cityCode, String _districtName, String districtCode) {
                if (qualificationInfo != null) {
                    qualificationInfo.setProvince(provinceCode);
                    qualificationInfo.setProvinceName(_provinceName);
                    qualificationInfo.setCity(cityCode);
                    qualificationInfo.setCityName(_cityName);
                    qualificationInfo.setDistrictName(_districtName);
                    qualificationInfo.setDistrict(districtCode);
                    tvUserProvince.setText(qualificationInfo.getProvinceName() + " "
                            + qualificationInfo.getCityName() + " "
                            + qualificationInfo.getDistrictName());
                }
            }

            @Override
            protected void onLoadStart() {
                loadingDialog.showLoading();
            }

            @Override
            protected void onLoadFinish() {
                loadingDialog.dismissSafely();
            }
        };
    }


    /**
     * 获取传过来的个人信息
     */
    @Override
    protected void initData() {
        // Default grid with nothing selected, used until fillData finds a stored category.
        qualifications = new ArrayList<>();
        qualifications.add(new BuyQualification().setName("一类修理厂").setSelect(false));
        qualifications.add(new BuyQualification().setName("二类修理厂").setSelect(false));
        qualifications.add(new BuyQualification().setName("三类修理厂").setSelect(false));
        qualifications.add(new BuyQualification().setName("轮胎店").setSelect(false));
        qualifications.add(new BuyQualification().setName("一般修理商").setSelect(false));

        adapter = new BuyerAptitudeAdapter(App.getContext(), R.layout.item_buyer_aptitude, qualifications);
        gvWorkType.setAdapter(adapter);
        // Expects a bundle under "Data" holding the bean under "user_date"; without it
        // qualificationInfo stays null and saving does nothing.
        Bundle bundle = getIntent().getBundleExtra("Data");
        if (bundle != null) {
            ResponseUserData.QualificationInfoBean qualification = (ResponseUserData.QualificationInfoBean) bundle.getSerializable("user_date");
            fillData(qualification);
        }
    }

    /**
     * 加载用户资质信息
     *
     * @param qualification 用户资质
     */
    public void fillData(ResponseUserData.QualificationInfoBean qualification) {
        if (qualification != null) {
            qualificationInfo = qualification;
            // The area label is filled only when a province name exists; otherwise it keeps its
            // layout text.
            if (!StringUtils.isEmpty(qualification.getProvinceName())) {
                tvUserProvince.setText(qualification.getProvinceName() + " "
                        + qualification.getCityName() + " "
                        + qualification.getDistrictName());
            }
            if (!StringUtils.isEmpty(qualification.getAddressDetail())) {
                etUserAddr.setText(qualification.getAddressDetail());
            }
            // For a status other than 0 the add and delete icons are hidden and the stored licence
            // is loaded from its server URL; its name becomes originalLogoName, so saving without
            // a new pick skips the upload.
            if (userManager.getUserStatus() != 0) {
                ivAddIcon.setVisibility(View.GONE);
                ivLogoDelete.setVisibility(View.GONE);
                originalLogoName = qualification.getBusinesslicImageName();
                DisplayImageView.displayUrl(context, ivLogo, ImagePathUtils.getImageUrl(qualification.getBusinesslicImageName()));
            }
            if (userManager.isUserTypeOne()) {
                // Rebuilds the list with only the entry whose code matches selected; for example
                // "3" marks the third entry, and a value outside "1" to "5" leaves all five
                // unselected.
                if (adapter != null && !StringUtils.isEmpty(qualification.getMaintenanceShop())) {
                    qualifications.clear();
                    qualifications.add(new BuyQualification().setName("一类修理厂").setSelect("1".equals(qualification.getMaintenanceShop())));
                    qualifications.add(new BuyQualification().setName("二类修理厂").setSelect("2".equals(qualification.getMaintenanceShop())));
                    qualifications.add(new BuyQualification().setName("三类修理厂").setSelect("3".equals(qualification.getMaintenanceShop())));
                    qualifications.add(new BuyQualification().setName("轮胎店").setSelect("4".equals(qualification.getMaintenanceShop())));
                    qualifications.add(new BuyQualification().setName("一般修理商").setSelect("5".equals(qualification.getMaintenanceShop())));
                    adapter.notifyDataSetChanged();
                }
            }
            // A click listener is attached only when no category is stored yet, so a stored
            // category cannot be changed here. A tap clears every entry, selects the tapped one
            // and stores position + 1, so tapping index 1 stores "2".
            if (StringUtils.isEmpty(qualification.getMaintenanceShop())) {
                gvWorkType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        clearWorkTypeSelection();
                        if (qualifications != null) {
                            qualifications.get(position).setSelect(true);
                            if (qualificationInfo != null) {
                                qualificationInfo.setMaintenanceShop(String.valueOf(position + 1));
                            }
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    @OnClick({R.id.back_iv, R.id.tv_user_province, R.id.tv_cancel
            , R.id.tv_confirm, R.id.iv_logo, R.id.iv_logo_delete, R.id.iv_add_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_icon:
                // The picked image comes back through onPhotoSelected or onActivityResult, both of
                // which call showLogo.
                uploadPhotoUtils.pickPhoto(MyDataAuthenticationMsg.this, UploadPhotoUtils.LICENCE);
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.iv_logo:
                if (qualificationInfo != null) {
                    previewLogo(qualificationInfo.getBusinesslicImageName());
                }
                break;
            case R.id.tv_user_province:
                // The area picker opens only after the storage permission check passes.
                checkStoragePermission();
                break;
            case R.id.tv_cancel:
                confirmExit();
                break;
            case R.id.tv_confirm:
                saveInfo();
                break;
            case R.id.iv_logo_delete:
                if (qualificationInfo != null) {
                    // An empty name makes saveInfo stop with the licence prompt until a new image
                    // is picked.
                    qualificationInfo.setBusinesslicImageName("");
                }
                ivLogo.setImageResource(0);
                ivAddIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void checkStoragePermission() {
        // Both read and write storage permissions are required; if already granted the picker
        // opens at once, otherwise it opens only from the grant callback.
        if (PermissionsManager.getInstance().hasAllPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        })) {
            openAreaPicker();
        } else {
            PermissionsManager.getInstance().requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, "同城汽配 需要开启读取手机存储权限,部分功能正常使用 是否现在去开启", new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    openAreaPicker();
                }

                @Override
                public void onDenied(String permission) {
                    ToastUtils.show(context, "请开启读取手机存储权限");
                }
            });
        }
    }

    private void openAreaPicker() {
        // The picker runs only while external storage is mounted.
        if (DeviceUtils.isExternalStorageMounted()) {
            // Status-0 users start from the full province list; everyone else starts from their
            // stored province and city codes, which needs qualificationInfo.
            if (UserManager.getInstance().isUserStatusZero()) {
                selectUserDataUtils.loadProvinces(MyDataAuthenticationMsg.this);
            } else if (qualificationInfo != null) {
                selectUserDataUtils.loadCitysByCode(MyDataAuthenticationMsg.this,
                        qualificationInfo.getProvince(),
                        qualificationInfo.getCity());
            }
        } else {
            ToastUtils.show(App.getContext(), "请插入内存卡！");
        }
    }

    /**
     * 保存操作
     */
    private void saveInfo() {
        Logger.i("开始保存操作！");
        if (qualificationInfo != null) {
            addressDetail = etUserAddr.getText().toString().trim();
            // Checks run in order (all three area names, then typed address, then licence name);
            // the first one that fails shows a toast and nothing is sent.
            if (StringUtils.isEmpty(qualificationInfo.getProvinceName())
                    || StringUtils.isEmpty(qualificationInfo.getCityName())
                    || StringUtils.isEmpty(qualificationInfo.getDistrictName())) {
                ToastUtils.show(App.getContext(), "请选择省市区");
            } else if (StringUtils.isEmpty(addressDetail)) {
                ToastUtils.show(App.getContext(), "请输入详细地址");
            } else if (StringUtils.isEmpty(qualificationInfo.getBusinesslicImageName())) {
                ToastUtils.show(App.getContext(), "请上传营业执照！");
            } else {
                loadingDialog.showLoading();
                // A different name means showLogo put a local file path there, so it must be
                // uploaded first; for a status-0 user originalLogoName is null, so any non-empty
                // name counts as changed and is uploaded.
                if (!qualificationInfo.getBusinesslicImageName().equals(originalLogoName)) {
                    saveLogoThenSubmit(true);
                } else {
                    saveLogoThenSubmit(false);
                }
            }
        }
    }

    /**
     * 保存logo，然后提交
     *
     * @param uploadLogo 是否上传logo
     */
    private void saveLogoThenSubmit(boolean uploadLogo) {
        // On success the local path is replaced by the returned URL before submitting; on failure
        // the loader closes, the message is shown and nothing is submitted.
        if (uploadLogo && !StringUtils.isEmpty(qualificationInfo.getBusinesslicImageName())) {
            Logger.i("上传照片");
            uploadPhotoUtils.uploadPhoto(MyDataAuthenticationMsg.this, qualificationInfo.getBusinesslicImageName(), UploadPhotoUtils.LOGO, new UploadPhotoUtils.OnUploadMsg() {
                @Override
                public void onUploadSuccess(String url, String tag) {
                    qualificationInfo.setBusinesslicImageName(url);
                    submitInfo();
                }

                @Override
                public void onUploadFailure(String message, String tag) {
                    loadingDialog.dismissSafely();
                    messageDialog.showFailure(message);
                }
            });
        } else {
            submitInfo();
        }
    }

    private void submitInfo() {
        // Builds the request body from the bean, the typed address, coordinates, user token and
        // the first-time flag.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("province", qualificationInfo.getProvince());
        jsonObject.addProperty("city", qualificationInfo.getCity());
        jsonObject.addProperty("district", qualificationInfo.getDistrict());
        jsonObject.addProperty("addressDetail", addressDetail);
        jsonObject.addProperty("provinceName", qualificationInfo.getProvinceName());
        jsonObject.addProperty("cityName", qualificationInfo.getCityName());
        jsonObject.addProperty("districtName", qualificationInfo.getDistrictName());
        jsonObject.addProperty("businesslicImageName", qualificationInfo.getBusinesslicImageName());
        // Fresh coordinates win; for example, with longitude still null the bean's stored
        // longitude is sent.
        jsonObject.addProperty("longitude", StringUtils.isEmpty(longitude) ? qualificationInfo.getLongitude() : longitude);
        jsonObject.addProperty("latitude", StringUtils.isEmpty(latitude) ? qualificationInfo.getLatitude() : latitude);
        // "1" marks a first submission by a status-0 user, "0" an update.
        jsonObject.addProperty("isFirst", userManager.getUserStatus() == 0 ? "1" : "0");
        jsonObject.addProperty("token", userManager.getToken());
        if (userManager.isUserTypeOne()) {
            jsonObject.addProperty("maintenanceShop", qualificationInfo.getMaintenanceShop());
        }
        loadingDialog.showLoading();
        Observable<BaseBean> observable;
        // Type-two users post to their own endpoint; every other user type uses the default save
        // endpoint.
        if (userManager.isUserTypeTwo()) {
            observable = ApiManager.getApiService().saveQualificationTypeTwo(jsonObject);
        } else {
            observable = ApiManager.getApiService().saveQualification(jsonObject);
        }
        // The flatMap turns a null bean or a false result into an error carrying the server
        // message, or a default text when it has none, so every failure reaches the error action
        // below.
        observable.compose(bindToLifecycle())
                .compose(RxManager.applySchedulers())
                .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(BaseBean baseBean) {
                        if (baseBean != null && baseBean.isResult()) {
                            return Observable.just(baseBean);
                        } else {
                            return Observable.error(new Throwable(baseBean != null && !StringUtils.isEmpty(baseBean.getMessage()) ? baseBean.getMessage() : "保存失败！"));
                        }
                    }
                })
                .subscribe(new Action1<BaseBean>() {
                               @Override
                               public void call(BaseBean baseBean) {
                                   loadingDialog.dismissSafely();
                                   // On success: mark saved, send status-0 users through
                                   // welcomeLogin(true), store the address names in the
                                   // "user_message" preferences, then close.
                                   saved = true;
                                   if (userManager.getUserStatus() == 0) {
                                       LoginUtils.welcomeLogin(true);
                                   }
                                   messageDialog.showSuccess("保存成功！");
                                   SharedPreferencesUtils.putString(context, "user_message", "provinceName", qualificationInfo.getProvinceName());
                                   SharedPreferencesUtils.putString(context, "user_message", "cityName", qualificationInfo.getCityName());
                                   SharedPreferencesUtils.putString(context, "user_message", "districtName", qualificationInfo.getDistrictName());
                                   SharedPreferencesUtils.putString(context, "user_message", "addressDetail", addressDetail);
                                   finish();
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Closes the loader and shows the error's message, or the default
                                // failure text when it has none.
                                loadingDialog.dismissSafely();
                                messageDialog.showFailure(throwable != null && !StringUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "保存失败！");
                            }
                        });
    }

    private void confirmExit() {
        // After a successful save the screen closes at once; otherwise a warning dialog asks
        // first, and choosing cancel keeps the screen open. The back icon closes without this
        // check.
        if (saved) {
            finish();
        } else {
            new AlertMessageDialog(this).showWarn("消息未保存，是否确认返回?", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    finish();
                }
            });
        }
    }

    /**
     * Runs on the main thread; the intent extra "default_select" carries the picked file's path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoSelected(GetPhotoUrls photoUrls) {
        // Only a successful pick replaces the licence.
        if (photoUrls.getResultCode() == RESULT_OK) {
            showLogo(photoUrls.getData().getStringExtra("default_select"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 100 the image path is read from uploadPhotoUtils, not from the returned
        // intent, and is ignored when empty.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String filePath = uploadPhotoUtils.getPhotoPath();
            if (!StringUtils.isEmpty(filePath)) {
                showLogo(filePath);
            }
        }
    }

    /**
     * Shows the local file and stores its path as the licence name; that path then differs from
     * originalLogoName, which triggers the upload on save.
     */
    private void showLogo(String url) {
        ivAddIcon.setVisibility(View.GONE);
        DisplayImageView.displayFile(context, new File(url), ivLogo);
        if (qualificationInfo != null) {
            qualificationInfo.setBusinesslicImageName(url);
        }
    }

    /**
     * Deselects every category so that at most one stays selected after a grid tap.
     */
    private void clearWorkTypeSelection() {
        if (qualifications != null) {
            for (int i = 0; i < qualifications.size(); i++) {
                qualifications.get(i).setSelect(false);
            }
        }
    }

    /**
     * Converts the stored name to a full URL with ImagePathUtils and opens a one-image preview at
     * index 0; an empty name opens nothing.
     */
    private void previewLogo(String imageUrl) {
        if (!StringUtils.isEmpty(imageUrl)) {
            String url = ImagePathUtils.getImageUrl(imageUrl);
            new PreViewDialog.Builder(context)
                    .index(0)
                    .imageUrls(new String[]{url})
                    .themeResId(R.style.PreViewDialogTheme)
                    .build();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so the PermissionsManager callbacks given in initView and
        // checkStoragePermission get called.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so events stop arriving after destruction.
        EventBus.getDefault().unregister(this);
    }

}
