/*
 * Shows the account's profile sections as complete or incomplete and opens an editing screen for
 * each one. initViews picks which rows are visible from the user type. Each time the screen comes
 * back to the front, onResume requests the profile with the stored token. A successful response
 * reveals the content and goes through showUserData, which runs the is...Incomplete checks and
 * marks each row through setCompleteStatus; a failure shows the catch_msg panel instead. The
 * response is kept in userData, which onClick reads to fill the bundle for the next screen, so
 * profile-row taps do nothing until one load has succeeded.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.os.Bundle;
import android.view.View;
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
import com.bellavan.b2b.qifuyun_android.app.bean.response.mydata.ResponseUserData;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.JsonObject;

import java.io.Serializable;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 我的资料
 */
public class MyDataActivity extends BaseAppcompatActivity {
    /**
     * The views below are filled in by MyDataActivity_ViewBinding when ButterKnife binds the
     * activity; the rl_* rows held here also route their taps to onClick.
     */
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.tv_jbxx)
    TextView mTvJbxx;
    @BindView(R.id.tv_rzxx)
    TextView mTvRzxx;
    @BindView(R.id.tv_zxpp)
    TextView mTvZxpp;
    @BindView(R.id.tv_zzsfp)
    TextView mTvZzsfp;
    /**
     * Container of the profile rows; hidden until a load succeeds and hidden again whenever a load
     * fails.
     */
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    /**
     * Error panel shown in place of mLlRoot when loading fails; tapping it calls onResume again to
     * retry the request.
     */
    @BindView(R.id.catch_msg)
    FrameLayout catchMsg;
    @BindView(R.id.tv_zyyw)
    TextView mTvZyyw;
    @BindView(R.id.rl_zyyw)
    RelativeLayout mRlZyyw;
    @BindView(R.id.tv_qtxx)
    TextView mTvQtxx;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.rl_qtxx)
    RelativeLayout mRlQtxx;
    @BindView(R.id.rl_zxpp)
    RelativeLayout mRl_zxpp;
    @BindView(R.id.rl_zzsfp)
    RelativeLayout mRlzzsfp;
    /**
     * Created in initViews, shown at the start of every onResume and dismissed on both the success
     * and the error path.
     */
    private LoadingDialog loadingDialog;

    private UserManager userManager;
    /**
     * Last successful response; a failed reload leaves the previous value in place, and onClick
     * ignores every row tap while it is still null.
     */
    private ResponseUserData userData;

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_data);
    }

    /**
     * Must create userManager and loadingDialog before onResume runs, because onResume uses both
     * without null checks.
     */
    @Override
    protected void initViews() {
        userManager = UserManager.getInstance(App.getContext());
        loadingDialog = new LoadingDialog(this, "加载中...");
        mTitleTv.setText("我的账户");
        mBackIv.setVisibility(View.VISIBLE);
        tvErrorMsg.setText("查询个人资料失败");
        // Content stays hidden until the first successful load in onResume.
        mLlRoot.setVisibility(View.GONE);
        // Type-one users get the zzsfp and zxpp rows and everyone else the qtxx and zyyw rows;
        // showUserData updates the status text of the same pairs, split by isUserTypeOne and
        // isUserTypeTwo.
        if (UserManager.getInstance().isUserTypeOne()){
            mRlQtxx.setVisibility(View.GONE);
            mRlZyyw.setVisibility(View.GONE);
            mRlzzsfp.setVisibility(View.VISIBLE);
            mRl_zxpp.setVisibility(View.VISIBLE);
        }else {
            mRlQtxx.setVisibility(View.VISIBLE);
            mRlZyyw.setVisibility(View.VISIBLE);
            mRlzzsfp.setVisibility(View.GONE);
            mRl_zxpp.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
    }

    /**
     * Reloads the profile on every resume, so coming back from a screen opened by onClick fetches
     * fresh data; the catch_msg tap also calls this method directly to retry.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadingDialog.showLoading();
        JsonObject jsonObject = new JsonObject();
        // The request body carries only the token field.
        jsonObject.addProperty("token", userManager.getToken());
        ApiManager.getApiService()
                .getUserData(jsonObject)
                .compose(bindToLifecycle())
                .compose(RxManager.<ResponseUserData>applySchedulers())
                .flatMap(new Func1<ResponseUserData, Observable<ResponseUserData>>() {
                    @Override
                    public Observable<ResponseUserData> call(ResponseUserData responseUserData) {
                        if (responseUserData != null && responseUserData.isResult()) {
                            return Observable.just(responseUserData);
                        } else {
                            return Observable.error(new Throwable(responseUserData != null && !StringUtils.isEmpty(responseUserData.getMessage()) ? responseUserData.getMessage() : "获取个人资料失败！"));
                        }
                    }
                })
                .subscribe(new Action1<ResponseUserData>() {
                    @Override
                    public void call(ResponseUserData responseUserData) {
                        // Dismisses the dialog first, then swaps the error panel for the content
                        // before filling in the statuses.
                        loadingDialog.dismissSafely();
                        mLlRoot.setVisibility(View.VISIBLE);
                        catchMsg.setVisibility(View.GONE);
                        showUserData(responseUserData);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The toast shows the throwable's message, which for a rejected response
                        // is the text built in flatMap, and uses a fixed network text only when
                        // that message is empty.
                        loadingDialog.dismissSafely();
                        mLlRoot.setVisibility(View.GONE);
                        catchMsg.setVisibility(View.VISIBLE);
                        ToastUtils.show(App.getContext(), throwable != null && !StringUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "网络错误！");
                    }
                });
    }

    /**
     * 显示用户资料
     *
     * @param users 返回的用户资料
     */
    private void showUserData(ResponseUserData users) {
        // A null argument changes nothing, leaving userData and all status labels as they were.
        if (users != null) {
            userData = users;
            if (isBasicInfoIncomplete(users.getBasicInfo())) {
                setCompleteStatus(mTvJbxx, false);
            } else {
                setCompleteStatus(mTvJbxx, true);
            }
            if (isQualificationIncomplete(users.getQualificationInfo())) {
                setCompleteStatus(mTvRzxx, false);
            } else {
                setCompleteStatus(mTvRzxx, true);
            }
            // Main info status goes to mTvZyyw for type-two users and to mTvZxpp for type-one
            // users; for a user of neither type no label changes.
            if (isMainInfoIncomplete(users.getMainInfo())) {
                if (userManager.isUserTypeTwo()) {
                    setCompleteStatus(mTvZyyw, false);
                }
                if (userManager.isUserTypeOne()) {
                    setCompleteStatus(mTvZxpp, false);
                }

            } else {
                if (userManager.isUserTypeTwo()) {
                    setCompleteStatus(mTvZyyw, true);
                }

                if (userManager.isUserTypeOne()) {
                    setCompleteStatus(mTvZxpp, true);
                }
            }
            // Other info status follows the same split: mTvQtxx for type two, mTvZzsfp for type
            // one.
            if (isOtherInfoIncomplete(users.getOtherInfo())) {
                if (userManager.isUserTypeTwo()) {
                    setCompleteStatus(mTvQtxx, false);
                }
                if (userManager.isUserTypeOne()) {
                    setCompleteStatus(mTvZzsfp, false);
                }
            } else {
                if (userManager.isUserTypeTwo()) {
                    setCompleteStatus(mTvQtxx, true);
                }

                if (userManager.isUserTypeOne()) {
                    setCompleteStatus(mTvZzsfp, true);
                }
            }
        }
    }

    /**
     * Every case except back_iv and catch_msg requires userData, so profile-row taps before the
     * first successful load are ignored.
     */
    @OnClick({R.id.back_iv, R.id.rl_jbxx, R.id.rl_rzxx, R.id.rl_zyyw, R.id.rl_qtxx, R.id.catch_msg,R.id.rl_zxpp, R.id.rl_zzsfp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // Opens with no status check and passes both the basic and the qualification info.
            case R.id.rl_jbxx:
                if (userData != null) {
                    Bundle userDataBaseBundle = new Bundle();
                    userDataBaseBundle.putSerializable("user_date", userData.getBasicInfo());
                    userDataBaseBundle.putSerializable("user_qualification_info", userData.getQualificationInfo());
                    JumpUtils.jump(this, MyDataBaseMsg.class, userDataBaseBundle);
                }
                break;
            // Blocked only when status is 0 and basic info is incomplete; with status 0 and
            // complete basic info it still opens, unlike the rows handled by jumpOrToast.
            case R.id.rl_rzxx:
                if (userData != null) {
                    if (userManager.getUserStatus() == 0&&isBasicInfoIncomplete(userData.getBasicInfo())){
                        ToastUtils.show(App.getContext(),"请完善基本信息");
                    }else {
                        Bundle authenticationMsgBundle = new Bundle();
                        authenticationMsgBundle.putSerializable("user_date", userData.getQualificationInfo());
                        JumpUtils.jump(this, MyDataAuthenticationMsg.class, authenticationMsgBundle);
                    }
                }
                break;
            // rl_zyyw and rl_zxpp both send the main info, while rl_zzsfp and rl_qtxx send the
            // other info, each to a different screen.
            case R.id.rl_zyyw:
                if (userData != null) {
                    jumpOrToast("请完善认证信息", MyDataMajorBusiness.class, userData.getMainInfo());
                }
                break;
            case R.id.rl_zxpp:
                if (userData != null) {
                    jumpOrToast("请完善认证信息", MyDataMajorBarnd.class, userData.getMainInfo());
                }
                break;
            case R.id.rl_zzsfp:
                if (userData != null) {
                    jumpOrToast("请完善认证信息", MyDataInvoice.class, userData.getOtherInfo());
                }
                break;
            case R.id.rl_qtxx:
                if (userData != null) {
                    jumpOrToast("请完善认证信息", MyDataOtherMsg.class, userData.getOtherInfo());
                }
                break;
            // Calling onResume shows the loading dialog and repeats the whole request.
            case R.id.catch_msg:
                onResume();
                break;
        }

    }
    /**
     * 跳转到其他界面
     *
     * @param msg            toast提示消息
     * @param cls            跳转界面
     * @param serializable   传递信息
     */
    private void jumpOrToast(String msg, Class cls, Serializable serializable) {
        // Status 0 blocks every screen opened through here and shows msg instead; any other status
        // opens cls with the data under the "user_date" key, the same key the other rows use.
        if (userManager.getUserStatus() == 0) {
            ToastUtils.show(App.getContext(), msg);
        } else {
            Bundle otherMsgBundle = new Bundle();
            otherMsgBundle.putSerializable("user_date", serializable);
            JumpUtils.jump(this, cls, otherMsgBundle);
        }

    }


    /**
     * 判断其他信息是否完善，
     *
     * @param otherInfo 其他信息类，
     * @return 返回true代表不完善，否则已完善
     */

    private boolean isOtherInfoIncomplete(ResponseUserData.OtherInfoBean otherInfo) {
        // Returns true at the first missing field; a null section counts as incomplete.
        if (otherInfo == null) {
            return true;
        } else {
            // Type-two users need account name, branch bank, a province or city, bank name, an
            // IsPrivate value that is neither empty nor "-1", account number and both ID card
            // images.
            if (userManager.isUserTypeTwo() && StringUtils.isEmpty(otherInfo.getAccountName())) {
                return true;
            }
            if (userManager.isUserTypeTwo() && StringUtils.isEmpty(otherInfo.getBranchBank())) {
                return true;
            }
            // Fails only when both are empty: a province with no city passes.
            if (userManager.isUserTypeTwo() && StringUtils.isEmpty(otherInfo.getProvinceName()) && StringUtils.isEmpty(otherInfo.getCityName())) {
                return true;
            }
            if (userManager.isUserTypeTwo() && StringUtils.isEmpty(otherInfo.getBankName())) {
                return true;
            }
            // The else branch also runs for type-one users, which is why each of its checks still
            // carries its own isUserTypeTwo guard.
            if (userManager.isUserTypeTwo() && (StringUtils.isEmpty(otherInfo.getIsPrivate()) || "-1".equals(otherInfo.getIsPrivate()))) {
                return true;
            } else {
                if (userManager.isUserTypeTwo() && StringUtils.isEmpty(otherInfo.getAccountNum())) {
                    return true;
                }
                if (userManager.isUserTypeTwo() && (StringUtils.isEmpty(otherInfo.getCorIdenCardFaceImageName()))) {
                    return true;
                }
                if (userManager.isUserTypeTwo() && (StringUtils.isEmpty(otherInfo.getCorIdenCardReverImageName()))) {
                    return true;
                }
            }
            // Type-one users instead need invoice address, phone, bank, account number and the
            // GenTaxIdentCard image.
            if (userManager.isUserTypeOne() && StringUtils.isEmpty(otherInfo.getInvoiceAddress())) {
                return true;
            }

            if (userManager.isUserTypeOne() && StringUtils.isEmpty(otherInfo.getInvoicePhone())) {
                return true;
            }
            if (userManager.isUserTypeOne() && StringUtils.isEmpty(otherInfo.getInvoiceBankName())) {
                return true;
            }
            if (userManager.isUserTypeOne() && StringUtils.isEmpty(otherInfo.getInvoiceAccountNum())) {
                return true;
            }
            if (userManager.isUserTypeOne() && StringUtils.isEmpty(otherInfo.getGenTaxIdentCardImageName())) {
                return true;
            }
            // These three images are required for every user type; for example, a type-one user
            // with every invoice field set but an empty TaxRegisCardImageName returns true here.
            if (StringUtils.isEmpty(otherInfo.getTaxRegisCardImageName()) || StringUtils.isEmpty(otherInfo.getOrganCodeCardImageName()) || StringUtils.isEmpty(otherInfo.getAccPermitCardImageName())) {
                return true;
            }
        }
        return false;
    }
    //主营业务
    private boolean isMainInfoIncomplete(ResponseUserData.MainInfoBean mainInfo) {
        // A list counts as missing only when it is present and empty, and a null list passes:
        // carBrandList null with goodsBrandList empty gives true, while all four lists null gives
        // false.
        if (mainInfo == null) {
            return true;
        } else {
            if (mainInfo.getCarBrandList() != null && mainInfo.getCarBrandList().size() < 1) {
                return true;
            } else if (mainInfo.getGoodsBrandList() != null && mainInfo.getGoodsBrandList().size() < 1) {
                return true;
            } else if (mainInfo.getServiceList() != null && mainInfo.getServiceList().size() < 1) {
                return true;
            } else {
                if (mainInfo.getRepairCarBrand() != null && mainInfo.getRepairCarBrand().size() < 1) {
                    return true;
                }
            }
        }
        return false;
    }

    //认证信息
    private boolean isQualificationIncomplete(ResponseUserData.QualificationInfoBean qualificationInfo) {
        // Address detail, Businesslic image, city, province and district are required for every
        // user, and MaintenanceShop only for type-one users.
        if (qualificationInfo == null) {
            return true;
        } else {
            if (StringUtils.isEmpty(qualificationInfo.getAddressDetail())) {
                return true;
            }
            if (StringUtils.isEmpty(qualificationInfo.getBusinesslicImageName())) {
                return true;
            }
            if (StringUtils.isEmpty(qualificationInfo.getCityName())) {
                return true;
            }
            if (StringUtils.isEmpty(qualificationInfo.getProvinceName())) {
                return true;
            }
            if (StringUtils.isEmpty(qualificationInfo.getDistrictName())) {
                return true;
            }
            if (userManager.isUserTypeOne() && StringUtils.isEmpty(qualificationInfo.getMaintenanceShop())) {
                return true;
            }
        }
        return false;
    }

    //基本信息
    private boolean isBasicInfoIncomplete(ResponseUserData.BasicInfoBean basicInfo) {
        // Contact mobile, contact person and user photo are required for everyone, and store name
        // only for type-two users; the rl_rzxx tap reuses this check to decide whether to block.
        if (basicInfo == null) {
            return true;
        } else {
            if (StringUtils.isEmpty(basicInfo.getContactMobile())) {
                return true;
            }
            if (StringUtils.isEmpty(basicInfo.getContactPerson())) {
                return true;
            }
            if (userManager.isUserTypeTwo() && StringUtils.isEmpty(basicInfo.getStoreName())) {
                return true;
            }
            if (StringUtils.isEmpty(basicInfo.getUserPhotoName())) {
                return true;
            }
        }
        return false;
    }

    //根据是否满足完善条件改变状态
    private void setCompleteStatus(TextView textView, boolean isComplete) {
        // false shows "去完善" in the bg_action colour and true shows "已完善" in black_light; the
        // status labels are changed only here.
        if (!isComplete) {
            textView.setText("去完善");
            textView.setTextColor(UIUtils.getColor(R.color.bg_action));
        } else {
            textView.setText("已完善");
            textView.setTextColor(UIUtils.getColor(R.color.black_light));
        }
    }
}
