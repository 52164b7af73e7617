/*
 * Shows and edits the user's basic contact data: phone, contact person, a door photo or logo, and
 * for dealers a store name. loadData fills the form from an intent Bundle or from getUserData, and
 * keeps qualificationInfo for the next screen. Confirm runs a chain: submit validates, then
 * updateStoreName runs if the name changed, then uploadLogoIfChanged, then saveMyData. The loading
 * dialog is shown in submit and dismissed only by the final success or by any failure. basicInfo's
 * photo name is shared state: a pick puts a local path there, and comparing it with
 * originalPhotoName decides whether an upload is needed.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.user.MyDataBaseMsgBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.mydata.ResponseUserData;
import com.bellavan.b2b.qifuyun_android.app.demand.preview.PreViewDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.utils.UploadPhotoUtils;
import com.bellavan.b2b.qifuyun_android.app.user.utils.LoginUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.photopicker.eventbus.GetPhotoUrls;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.TextUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.JsonObject;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class MyDataBaseMsg extends BaseAppcompatActivity {

    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone; //联系电话
    @BindView(R.id.et_linkman)
    EditText etLinkman; //联系人
    @BindView(R.id.iv_add_icon)
    ImageView ivAddIcon; //添加门头照
    @BindView(R.id.iv_logo)
    ImageView ivLogo; //门头照显示

    @BindView(R.id.linkman)
    TextView linkman;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    /**
     * catch_msg is the fallback view shown when fetching fails. Tapping it calls loadData again,
     * and llRoot, the form, is hidden while it shows.
     */
    @BindView(R.id.catch_msg)
    FrameLayout catch_msg;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.user_logo)
    TextView mUserLogo;
    @BindView(R.id.rl_store_name)
    RelativeLayout rlStoreName;

    @BindView(R.id.et_store_name)
    EditText etStoreName; //店铺名称,经销商创建的时候该输入框显示，并且编辑店铺名称的时候调用这个接口

    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_company)
    TextView tvUserCompany;
    @BindView(R.id.tv_user_identity)
    TextView tvUserIdentity;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Set from the trimmed inputs at the start of submit. saveMyData and isPhoneChanged read them
     * later, after the asynchronous steps.
     */
    private String contactPhone = "";
    private String contactPerson = "";
    private UploadPhotoUtils uploadPhotoUtils;
    /**
     * The photo name as it came from the server, or the url after a successful upload. When
     * basicInfo's photo name differs from it, the photo is a new local pick that must be uploaded
     * first.
     */
    private String originalPhotoName;

    /**
     * Editable copy of the loaded contact data. Its photo name is overwritten by picks, deletes
     * and uploads, and while it is null submit does nothing.
     */
    private ResponseUserData.BasicInfoBean basicInfo;
    /**
     * Not displayed here; it is kept only to pass to MyDataAuthenticationMsg after a save by a
     * user whose status is 0.
     */
    private ResponseUserData.QualificationInfoBean qualificationInfo;

    private UserManager userManager;
    private LoadingDialog loadingDialog;
    private MessageDialog messageDialog;

    /**
     * Set after a successful save, so confirmExit can close without the unsaved-changes prompt.
     */
    private boolean saved;//是否已经保存过

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_data_base_msg);
    }

    @Override
    protected void initData() {
        //add event bus
        EventBus.getDefault().register(this);
        userManager = UserManager.getInstance(context);
        loadingDialog = new LoadingDialog(this, "加载中...");
        messageDialog = new MessageDialog();

        // Dealers (user type two) see the photo label as LOGO; everyone else gets the formatted
        // door-photo label.
        if(UserManager.getInstance(App.getContext()).isUserTypeTwo()){
            mUserLogo.setText("LOGO");
        }else{
            mUserLogo.setText(TextUtils.formatText("*门头照片", 14, "#E91E32", 0, 1, 14, "#666666"));
        }


        // 显示标题栏
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("基本信息");
        userPhone.setText(TextUtils.formatText("*联系电话",14,"#E91E32",0,1,14, "#666666"));
        linkman.setText(TextUtils.formatText("*联系人",14,"#E91E32",0,1,14, "#666666"));
        tvErrorMsg.setText("查询个人资料失败");
        // 隐藏框
        llRoot.setVisibility(View.GONE);
        tvUserName.setText(userManager.getUserName());
        tvUserCompany.setText(userManager.getCompanyName());
        // Only dealers get the store name row. That is why showBasicInfo and saveMyData touch
        // etStoreName only for type two.
        if (userManager.isUserTypeOne()) {
            tvUserIdentity.setText("修理厂");
            rlStoreName.setVisibility(View.GONE);
        } else {
            tvUserIdentity.setText("经销商");
            rlStoreName.setVisibility(View.VISIBLE);
        }
        // Users with status 0 go on to the qualification screen after saving, so the button reads
        // as a next step; saveMyData makes the same check.
        if (userManager.getUserStatus() == 0) { //未认证
            tvConfirm.setText("下一步");
        }
    }

    @Override
    protected void initHelper() {
        uploadPhotoUtils = new UploadPhotoUtils();
    }

    @Override
    protected void loadData() {
        // A caller that already has the data passes it in a Data bundle, and the request is
        // skipped. The keys are user_date for the basic info and user_qualification_info.
        Bundle bundle = getIntent().getBundleExtra("Data");
        if (bundle != null) {
            llRoot.setVisibility(View.VISIBLE);
            catch_msg.setVisibility(View.GONE);
            showBasicInfo((ResponseUserData.BasicInfoBean) bundle.getSerializable("user_date"));
            qualificationInfo = (ResponseUserData.QualificationInfoBean) bundle.getSerializable("user_qualification_info");
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("token", userManager.getToken());
            loadingDialog.showLoading();
            ApiManager.getApiService().getUserData(jsonObject).compose(applyLifecycle())
                    .compose(RxManager.<ResponseUserData>applySchedulers())
                    .flatMap(new Func1<ResponseUserData, Observable<ResponseUserData>>() {
                        @Override
                        public Observable<ResponseUserData> call(ResponseUserData responseUserData) {
                            if (responseUserData != null && responseUserData.isResult()
                                    && responseUserData.getBasicInfo() != null
                                    && responseUserData.getQualificationInfo() != null) {
                                return Observable.just(responseUserData);
                            } else {
                                return Observable.error(new Throwable(
                                        responseUserData != null && !StringUtils.isEmpty(responseUserData.getMessage())
                                                ? responseUserData.getMessage() : "获取个人资料失败！"));
                            }
                        }
                    })
                    .subscribe(new Action1<ResponseUserData>() {
                        @Override
                        public void call(ResponseUserData responseUserData) {
                            loadingDialog.dismissSafely();
                            llRoot.setVisibility(View.VISIBLE);
                            catch_msg.setVisibility(View.GONE);
                            showBasicInfo(responseUserData.getBasicInfo());
                            qualificationInfo = responseUserData.getQualificationInfo();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            loadingDialog.dismissSafely();
                            // On any failure the form is hidden and catch_msg is shown so the user
                            // can retry.
                            llRoot.setVisibility(View.GONE);
                            catch_msg.setVisibility(View.VISIBLE);
                            ToastUtils.show(App.getContext(), throwable != null && !StringUtils.isEmpty(throwable.getMessage())
                                    ? throwable.getMessage() : "网络错误！");
                        }
                    });
        }
    }

    /**
     * 显示联系人的信息
     */
    public void showBasicInfo(ResponseUserData.BasicInfoBean basicInfo) {
        // A null argument leaves the form and basicInfo unchanged.
        if (basicInfo != null) {
            this.basicInfo = basicInfo;
            etUserPhone.setText(basicInfo.getContactMobile());
            etLinkman.setText(basicInfo.getContactPerson());
            if (userManager.isUserTypeTwo()) {//经销商
                etStoreName.setText(basicInfo.getStoreName());
            }
            // An existing photo hides the add button and is loaded from the url built from its
            // stored name. originalPhotoName records that name so submit will not upload it again.
            if (!StringUtils.isEmpty(basicInfo.getUserPhotoName())) {
                ivAddIcon.setVisibility(View.GONE);
                originalPhotoName = basicInfo.getUserPhotoName();
                DisplayImageView.displayImage(context, ivLogo,
                        ImagePathUtils.getImageUrl(basicInfo.getUserPhotoName()));
            }
        }
    }

    @OnClick({R.id.iv_add_icon, R.id.back_iv, R.id.iv_logo, R.id.catch_msg, R.id.tv_cancel, R.id.tv_confirm
            , R.id.iv_logo_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv://返回
                finish();
                break;
            case R.id.iv_add_icon://添加logo照片
                uploadPhotoUtils.pickPhoto(MyDataBaseMsg.this, UploadPhotoUtils.LOGO);
                break;
            case R.id.iv_logo://预览photo
                // Uses the current photo name, which may be a local path after a pick.
                if (basicInfo != null) {
                    previewPhoto(basicInfo.getUserPhotoName());
                }
                break;
            case R.id.catch_msg://没有网刷新
                loadData();
                break;
            case R.id.tv_cancel:
                confirmExit();
                break;
            case R.id.tv_confirm:
                submit();
                break;
            case R.id.iv_logo_delete:
                ivLogo.setImageResource(0);//清空图片
                if(basicInfo != null){//将数据中的图片置空
                    // An empty name makes submit refuse to save until a new photo is picked.
                    basicInfo.setUserPhotoName("");
                }
                ivAddIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionsManager so that whatever registered with it learns the
        // grant state.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * 提交联系人信息
     */
    private void submit() {
        if (basicInfo == null) {
            /*数据是空的提交失败*/
            return;
        }
        // Kept in fields because saveMyData, reached only after asynchronous steps, sends these
        // values.
        contactPhone = etUserPhone.getText().toString().trim();
        contactPerson = etLinkman.getText().toString().trim();
        // Checks run in order and stop at the first failure: empty phone, malformed phone, empty
        // contact person, then missing photo.
        if (StringUtils.isEmpty(contactPhone)) {
            ToastUtils.show(App.getContext(), "联系电话不能为空");
            return;
        } else if (!StringUtils.isPhone(contactPhone)) {
            ToastUtils.show(context, UIUtils.getResources().getString(R.string.text_correct_phone));
            return;
        } else if (StringUtils.isEmpty(contactPerson)) {
            ToastUtils.show(App.getContext(), "联系人不能为空");
            return;
        } else if (StringUtils.isEmpty(basicInfo.getUserPhotoName())) {
            ToastUtils.show(App.getContext(), "请选择门头照片");
            return;
        }
        // Dismissed by whichever later step ends the chain, on success or on error.
        loadingDialog.showLoading();
        String storeName = etStoreName.getText().toString().trim();
        if (userManager.isUserTypeTwo() && !StringUtils.isEmpty(storeName) && !storeName.equals(basicInfo.getStoreName())) {
            //当前是经销商，并且店铺名称不能为空，并且店铺名称不能和原来的一致，这个时候调用接口来更新店铺名称
            updateStoreName(storeName);
            // The photo decision is made again in updateStoreName's success callback, so the chain
            // continues only after the new name is accepted.
            return;
        } else if (!basicInfo.getUserPhotoName().equals(originalPhotoName)) {
            uploadLogoIfChanged(true); //更换了头像上传头像
        } else {
            uploadLogoIfChanged(false);
        }
    }

    /**
     * 更新店铺名称
     */
    private void updateStoreName(String storeName) {
        JsonObject params = new JsonObject();
        // The user id is sent as the store id, converted to a string.
        params.addProperty("storeId", String.valueOf(userManager.getUserId()));
        params.addProperty("storeName", storeName);
        ApiManager.getApiService()
                .updateStoreName(params).compose(applyLifecycle())
                .compose(RxManager.<BaseBean>applySchedulers())
                .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(BaseBean baseBean) {
                        // No reply, or any code other than 0, becomes the name-taken error,
                        // whatever the server's actual reason.
                        if (baseBean != null && baseBean.getCode() == 0) {
                            return Observable.just(baseBean);
                        } else {
                            return Observable.error(new Throwable("该店铺名称已被占用，换一个吧"));
                        }
                    }
                }).subscribe(new Action1<BaseBean>() {
            @Override
            public void call(BaseBean baseBean) {
                // Same decision as in submit, made after the name update has succeeded.
                if (!basicInfo.getUserPhotoName().equals(originalPhotoName)) {
                    uploadLogoIfChanged(true); //更换了头像上传头像
                } else {
                    uploadLogoIfChanged(false);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failure ends the chain here, so the loading dialog is closed before the
                // message shows.
                loadingDialog.dismissSafely();
                messageDialog.showFailure(throwable != null && !StringUtils.isEmpty(throwable.getMessage())
                        ? throwable.getMessage() : "该店铺名称已被占用，换一个吧");
            }
        });
    }

    private void uploadLogoIfChanged(boolean flag) {
        // Even with flag set, an empty photo name skips the upload and saves directly.
        if (flag && !StringUtils.isEmpty(basicInfo.getUserPhotoName())) { //更换了头像
            uploadPhotoUtils.uploadPhoto(MyDataBaseMsg.this, basicInfo.getUserPhotoName(), UploadPhotoUtils.LOGO,
                    new UploadPhotoUtils.OnUploadMsg() {
                        @Override
                        public void onUploadSuccess(String url, String tag) {
                            // The local path is replaced with the uploaded url so saveMyData sends
                            // the server value. originalPhotoName follows it, so a later submit
                            // does not upload the url again.
                            basicInfo.setUserPhotoName(url);
                            originalPhotoName = url;
                            saveMyData();
                        }

                        @Override
                        public void onUploadFailure(String errMsg, String tag) {
                            // An upload failure stops the chain without saving.
                            loadingDialog.dismissSafely();
                            messageDialog.showFailure(errMsg);
                        }
                    });
        } else {
            saveMyData();
        }
    }

    /**
     * 向服务器提交数据
     */
    private void saveMyData() {
        // Built from the values read in submit and the current photo name. That name is the
        // uploaded url when an upload has just run.
        final MyDataBaseMsgBean msgBean = new MyDataBaseMsgBean();
        msgBean.setContactMobile(contactPhone);
        msgBean.setContactPerson(contactPerson);
        msgBean.setToken(userManager.getToken());
        msgBean.setLogo(basicInfo != null ? basicInfo.getUserPhotoName() : "");
        Observable<BaseBean> mObservable;
        // Dealers save through a separate endpoint that also takes the store name, read again from
        // the field.
        if (userManager.isUserTypeTwo()) { //如果是经销商,传入店铺名称
            msgBean.setStoreName(etStoreName.getText().toString().trim());
            mObservable = ApiManager.getApiService().saveDealerBaseMsg(msgBean)
                    .compose(applyLifecycle())
                    .compose(RxManager.<BaseBean>applySchedulers());
        } else {
            mObservable = ApiManager.getApiService().saveBaseMsg(msgBean)
                    .compose(applyLifecycle())
                    .compose(RxManager.<BaseBean>applySchedulers());
        }
        mObservable
                .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(BaseBean baseBean) {
                        // Success here is judged by isResult, whereas updateStoreName checks for
                        // code 0.
                        if (baseBean != null && baseBean.isResult()) {
                            return Observable.just(baseBean);
                        } else {
                            return Observable.error(new Throwable(
                                    baseBean != null && !StringUtils.isEmpty(baseBean.getMessage())
                                            ? baseBean.getMessage() : "保存失败！"));
                        }
                    }
                }).subscribe(new Action1<BaseBean>() {
            @Override
            public void call(BaseBean baseBean) {
                saved = true;
                loadingDialog.dismissSafely();
                // Caches the full image url built from the saved logo name under user_message,
                // userPhotoName.
                SharedPreferencesUtils.putString(context, "user_message",
                        "userPhotoName", ImagePathUtils.getImageUrl(msgBean.getLogo()));
                //显示的图片链接
                if (userManager.getUserStatus() == 0) { //未进行证件信息认证
                    Bundle bundle = new Bundle();
                    // qualificationInfo is passed under the key user_date.
                    bundle.putSerializable("user_date", qualificationInfo);
                    JumpUtils.jump(context, MyDataAuthenticationMsg.class, bundle);
                } else {
                /*更新联系电话*/
                    if (isPhoneChanged()) { //判断手机号是否更换
                        LoginUtils.logout(true); //退出重新登录
                    }
                    messageDialog.showSuccess("保存成功！");
                }
                // Reached in both branches, so the screen always closes after a successful save.
                finish(); //完成基本配置页
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                loadingDialog.dismissSafely();
                messageDialog.showFailure(throwable != null && !StringUtils.isEmpty(throwable.getMessage())
                        ? throwable.getMessage() : "保存失败！");
            }
        });
    }

    /**
     * 判断手机号是否更换
     */
    private boolean isPhoneChanged() {
        String phone = userManager.getMobile();
        // An empty stored phone counts as changed, so isPhoneChanged returns true for it.
        return StringUtils.isEmpty(phone) || !phone.equals(contactPhone);
    }

    /**
     * 确认退出
     */
    private void confirmExit() {
        // The back arrow finishes without this check; only the cancel button asks first.
        if (saved) {
            finish();
        } else {
            new AlertMessageDialog(this).showWarn("消息未保存，是否确认返回?", "取消", "确定",
                    new AlertMessageDialog.OnWarnClickListener() {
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
     * 预览photo
     */
    private void previewPhoto(String url) {
        if (!StringUtils.isEmpty(url)) {
            // Only the server-known name needs turning into a url. Any other value is a local path
            // from a pick and is previewed as it is.
            if (url.equals(originalPhotoName)) {
                url = ImagePathUtils.getImageUrl(url);
            }
            new PreViewDialog.Builder(context)
                    .index(0)
                    .imageUrls(new String[]{url})
                    .themeResId(R.style.PreViewDialogTheme)
                    .build();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPhotoUrls(GetPhotoUrls event) {
        //通过事件人存储照片路径
        if (event.getResultCode() == RESULT_OK) {
            // The picked path arrives in the event's data under default_select.
            String imgPath = event.getData().getStringExtra("default_select");
            showLogo(imgPath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled. The path then comes from
        // uploadPhotoUtils rather than from the intent.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (!StringUtils.isEmpty(uploadPhotoUtils.getPhotoPath())) {
                showLogo(uploadPhotoUtils.getPhotoPath());
            }
        }
    }

    /**
     * logo添加照片
     */
    private void showLogo(String path) {
        // Shows the local file at once. Its path replaces the photo name, so submit sees that it
        // differs from originalPhotoName and uploads it.
        ivAddIcon.setVisibility(View.GONE);
        DisplayImageView.displayFile(context, new File(path), ivLogo);
        // If basicInfo has not loaded yet, the picked photo is shown but not kept, and submit
        // still does nothing.
        if (basicInfo != null) {
            basicInfo.setUserPhotoName(path);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData, so events are no longer delivered to the
        // destroyed activity.
        super.onDestroy();
        //unregister event bus
        EventBus.getDefault().unregister(this);
    }
}
