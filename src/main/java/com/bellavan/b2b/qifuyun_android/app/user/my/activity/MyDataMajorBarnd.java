/*
 * Lets the user edit the list of car brands they repair. initData reads the current brands from a
 * serializable user record in the launching intent. showCarBrands turns them into CarLogoBean
 * items shown by ShowFlowViewUtils, whose add callback opens SelectBrandActivity. onActivityResult
 * appends the returned brand unless its code is already listed. Confirm sends all the codes,
 * joined by commas, with the user's token to updateRepairCarBrand and closes the screen on
 * success. carLogos and flowViewUtils are shared by these steps and stay null when no user record
 * was passed.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.CarLogoBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.mydata.ResponseUserData;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.SelectBrandActivity;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.utils.ShowFlowViewUtils;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 修改个人资料——主修品牌
 *
 */

public class MyDataMajorBarnd extends BaseAppcompatActivity {

    /**
     * Request code for the brand picker; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_SELECT_BRAND = 0x05;

    // 车品牌列表
    @BindView(R.id.ll_flow_carbrand)
    LinearLayout llFlowCarbrand;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * The brand list edited on this screen. It is null until showCarBrands runs; after each
     * addition the same list is passed to flowViewUtils again.
     */
    private List<CarLogoBean> carLogos;

    private ShowFlowViewUtils flowViewUtils;
    private LoadingDialog loadingDialog;
    private MessageDialog messageDialog;
    private UserManager userManager;
    /**
     * confirmExit reads this flag to choose between closing directly and asking first. saveBrands
     * sets it false on success.
     */
    private boolean modified;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_data_major_barnd);
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("主修品牌");
        // saveBrands relies on userManager, loadingDialog and messageDialog, which are created
        // here.
        userManager = UserManager.getInstance(context);
        loadingDialog = new LoadingDialog(this, "加载中...");
        messageDialog = new MessageDialog();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Both the bundle and the record are optional. If either is missing, showCarBrands never
        // runs, so carLogos and flowViewUtils stay null. onActivityResult then ignores results,
        // and joinCarCodes returns an empty string.
        Bundle bundle =  getIntent().getBundleExtra("Data");
        if(bundle != null) {
            ResponseUserData.MainInfoBean mainInfoBean = (ResponseUserData.MainInfoBean) bundle.getSerializable("user_date");
            if (mainInfoBean != null) {
                showCarBrands(mainInfoBean.getRepairCarBrand());
            }
        }
    }

    private void showCarBrands(List<ResponseUserData.MainInfoBean.RepairCarBrandBean> userCarBrandBeen) {
        List<CarLogoBean> carBrand = new ArrayList<>();
        // A null source list gives an empty list rather than an error, because the null check is
        // part of the loop condition.
        for (int i = 0; userCarBrandBeen != null && i < userCarBrandBeen.size(); i++) {
            carBrand.add(new CarLogoBean()
                    .setCarName(userCarBrandBeen.get(i).getBrandName())
                    .setCarCode(userCarBrandBeen.get(i).getBrandId()));
        }
        carLogos = carBrand;
        // The cast holds because carBrand is created as an ArrayList above.
        flowViewUtils = new ShowFlowViewUtils(llFlowCarbrand, (ArrayList<CarLogoBean>) carBrand);
        flowViewUtils.setOnClickCallback(new ShowFlowViewUtils.OnClickCallback() {
            @Override
            public void onAddClick() {
                // The picker is started with isSingle set to true. Its choice comes back through
                // onActivityResult under REQUEST_SELECT_BRAND.
                Intent intent = new Intent(context, SelectBrandActivity.class);
                intent.putExtra("isSingle", true);
                startActivityForResult(intent, REQUEST_SELECT_BRAND);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any resultCode is accepted, as long as data is present and showCarBrands has already
        // run.
        if (requestCode == REQUEST_SELECT_BRAND && data != null && carLogos != null && flowViewUtils != null) {
            Bundle bundle = data.getBundleExtra("result");
            String brandId = bundle.getString("brandId", "");
            String brandName = bundle.getString("brandName", "");
            // Because of the defaults, getString returns an empty string for a missing or null
            // key, which is taken to mean no choice. A brand whose id is already listed is
            // skipped, so picking the same brand twice leaves one entry.
            if (!"".equals(brandId) && !"".equals(brandName) && !containsCarCode(carLogos, brandId)) {
                CarLogoBean carLogoBean = new CarLogoBean();
                carLogoBean.setCarName(brandName);
                carLogoBean.setCarCode(brandId);
                carLogos.add(carLogoBean);
                flowViewUtils.setCarLogos((ArrayList<CarLogoBean>) carLogos);
            }
        }
    }

    /**
     * Linear search by code. equals is called on carCode, so it must be non-null; the ids read
     * with defaults above always are.
     */
    private boolean containsCarCode(List<CarLogoBean> carLogos, String carCode) {
        for (int i = 0; carLogos != null && i < carLogos.size(); i++) {
            if(carCode.equals(carLogos.get(i).getCarCode())) return true;
        }
        return false;
    }

    @OnClick({R.id.back_iv, R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        // back_iv closes at once, while tv_cancel goes through confirmExit.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_cancel:
                confirmExit();
                break;
            case R.id.tv_confirm:
                saveBrands();
                break;
        }
    }

    private void confirmExit() {
        // If modified is set, the screen closes at once. Otherwise a warning dialog appears: its
        // confirm button finishes the activity and its cancel button leaves the screen open.
        if(modified) {
            finish();
        } else {
            new AlertMessageDialog(this).showWarn("消息未保存，是否确认返回?", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
                @Override
                public void onCancel() {}

                @Override
                public void onConfirm() {
                    MyDataMajorBarnd.this.finish();
                }
            });
        }
    }

    private void saveBrands() {
        // Both the success callback and the error callback dismiss this loading dialog.
        loadingDialog.showLoading();
        JsonObject params = new JsonObject();
        // The request carries the whole current list of codes, not only the brands added on this
        // visit.
        params.addProperty("userRepairCarBrandIds", joinCarCodes());
        params.addProperty("token", userManager.getToken());
        ApiManager.getApiService().updateRepairCarBrand(params)
                .compose(bindToLifecycle())
                .compose(RxManager.<BaseBean>applySchedulers())
                .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(BaseBean baseBean) {
                        // A null response, or one whose isResult is false, becomes an error and so
                        // reaches the error callback. Its message is the server's message when
                        // that is non-empty, otherwise the fixed failure text.
                        return baseBean != null && baseBean.isResult() ? Observable.just(baseBean) : Observable.<BaseBean>error(new Throwable(baseBean != null && !StringUtils.isEmpty(baseBean.getMessage()) ? baseBean.getMessage() : "保存失败！"));
                    }
                }).subscribe(new Action1<BaseBean>() {
            public void onSaved(BaseBean baseBean) {
                loadingDialog.dismissSafely();
                // On success, modified is cleared, a success message is shown and the screen
                // closes.
                modified = false;
                messageDialog.showSuccess("保存成功！");
                finish();
            }

            @Override
            public void call(BaseBean value) {
                onSaved(value);
            }
        }, new Action1<Throwable>() {
            public void onError(Throwable e) {
                loadingDialog.dismissSafely();
                // Falls back to the same fixed failure text as the flatMap when the throwable or
                // its message is empty.
                messageDialog.showFailure(e != null && !StringUtils.isEmpty(e.getMessage()) ? e.getMessage() : "保存失败！");
            }

            @Override
            public void call(Throwable throwable) {
                onError(throwable);
            }
        });
    }

    /**
     * Joins the codes with commas and no trailing separator. For example, codes 12, 7 and 30 give
     * "12,7,30", a single code gives just that code, and an empty or null list gives an empty
     * string.
     */
    public String joinCarCodes() {
        if (carLogos == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < carLogos.size(); i++) {
                if (i == carLogos.size() - 1) {
                    builder.append(carLogos.get(i).getCarCode());
                } else {
                    builder.append(carLogos.get(i).getCarCode()).append(",");
                }
            }
            return builder.toString();
        }
    }
}
