/*
 * Edits a store's main business, which is made up of five service checkboxes plus car-brand and
 * goods-brand lists, and sends the result to the server. initData reads a MainInfoBean from the
 * Intent's "Data" bundle. showMainInfo turns the two brand lists into CarLogoBean lists held in
 * selectedCarBrands and selectedGoodsBrands, draws them through ShowFlowViewUtils, and ticks a
 * checkbox for each service tag. Car brands added later come back through onActivityResult from
 * SelectBrandActivity, while goods brands come back as a SelectGoodsEvent on EventBus, which is
 * registered in initView and unregistered in onDestroy. Confirm builds a RequestBrandBean from the
 * selected lists and the checkbox states, posts it, and on success sets saved and closes the
 * screen.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.event.SelectGoodsEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.request.CarLogoBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.RequestBrandBean;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 【UI】我的=》我的信息=》主营业务
 */

public class MyDataMajorBusiness extends BaseAppcompatActivity {


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * The five checkboxes pair with service tags as cbAllPart "1", cbEasyPart "2", cbOils "3",
     * cbTyre "4" and cbBattery "5", in both showMainInfo and buildServiceList.
     */
    @BindView(R.id.cbBattery)
    CheckBox cbBattery;
    @BindView(R.id.cbTyre)
    CheckBox cbTyre;
    @BindView(R.id.cbOils)
    CheckBox cbOils;
    @BindView(R.id.cbAllPart)
    CheckBox cbAllPart;
    @BindView(R.id.cbEasyPart)
    CheckBox cbEasyPart;
    @BindView(R.id.ll_flow_carbrand)
    LinearLayout llFlowCarbrand;
    @BindView(R.id.tvGoodsBrand)
    TextView tvGoodsBrand;
    @BindView(R.id.ll_flow_goodsbrand)
    LinearLayout llFlowGoodsbrand;

    private UserManager userManager;
    private LoadingDialog loadingDialog;
    private MessageDialog messageDialog;

    /**
     * Lets onActivityResult tell the SelectBrandActivity result apart from other results.
     */
    private static final int REQUEST_SELECT_BRAND = 5;

    /**
     * Lists as read from the bundle; later additions go into the selected* lists, not into these.
     */
    private List<ResponseUserData.MainInfoBean.CarBrandListBean> carBrandList;

    private ShowFlowViewUtils carBrandFlow;
    private ShowFlowViewUtils goodsBrandFlow;

    private List<ResponseUserData.MainInfoBean.ServiceListBean> serviceList;
    private List<ResponseUserData.MainInfoBean.GoodsBrandListBean> goodsBrandList;

    /**
     * Goods brands currently shown and later saved with genus "2"; stays null unless the bundle
     * held a goods brand list, and then goods events are ignored.
     */
    private ArrayList<CarLogoBean> selectedGoodsBrands;

    /**
     * Car brands currently shown and later saved with genus "1"; stays null unless the bundle held
     * a car brand list, and then brand picks are ignored.
     */
    private ArrayList<CarLogoBean> selectedCarBrands;
    /**
     * Set only by onSaveSuccess; when true, confirmExit closes without the unsaved-changes
     * warning.
     */
    private boolean saved;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_data_major_business);
    }

    @Override
    protected void initView() {
        // Needed so onSelectGoodsEvent receives picks from SelectGoodsActivity; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);

        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("主营业务");
        userManager = UserManager.getInstance(context);

        // Shown by saveBrands and dismissed by both onSaveSuccess and onSaveError.
        loadingDialog = new LoadingDialog(this, "加载中...");
        messageDialog = new MessageDialog();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // With no bundle, every list stays null, so no flow is drawn, additions are ignored, and a
        // save sends an empty brand list with whatever boxes are ticked.
        Bundle bundle = getIntent().getBundleExtra("Data");
        if (bundle != null) {
            ResponseUserData.MainInfoBean mainInfo = (ResponseUserData.MainInfoBean) bundle.getSerializable("user_date");
            showMainInfo(mainInfo);
        }
    }

    /**
     * 显示主营业务信息
     */
    private void showMainInfo(ResponseUserData.MainInfoBean mainInfo) {
        // A null mainInfo leaves the screen in the same empty state as a missing bundle.
        if (mainInfo != null) {
            carBrandList = mainInfo.getCarBrandList();
            serviceList = mainInfo.getServiceList();
            goodsBrandList = mainInfo.getGoodsBrandList();

            //商品品牌
            if (goodsBrandList != null) {
                // The goods "add" button uses plain startActivity, so its pick comes back as a
                // SelectGoodsEvent rather than through onActivityResult.
                selectedGoodsBrands = buildGoodsBrandLogos(goodsBrandList);
                this.goodsBrandFlow = new ShowFlowViewUtils(llFlowGoodsbrand, selectedGoodsBrands);
                goodsBrandFlow.setOnClickCallback(new ShowFlowViewUtils.OnClickCallback() {
                    @Override
                    public void onAddClick() {
                        Intent intent = new Intent(context, SelectGoodsActivity.class);
                        startActivity(intent);
                    }
                });
            }

            //车品牌显示
            if (carBrandList != null) {
                // The car "add" button uses startActivityForResult with REQUEST_SELECT_BRAND, so
                // its pick comes back through onActivityResult.
                selectedCarBrands = buildCarBrandLogos(carBrandList);
                this.carBrandFlow = new ShowFlowViewUtils(llFlowCarbrand, selectedCarBrands);
                carBrandFlow.setOnClickCallback(new ShowFlowViewUtils.OnClickCallback() {
                    @Override
                    public void onAddClick() {
                        Intent intent = new Intent(context, SelectBrandActivity.class);
                        startActivityForResult(intent, REQUEST_SELECT_BRAND);
                    }
                });
            }

            //主营业务显示
            if (serviceList != null) {
                // Each listed tag ticks its checkbox, tags outside "1" to "5" are skipped, and a
                // repeated tag just ticks the same box again.
                for (int i = 0; i < serviceList.size(); i++) {
                    switch (serviceList.get(i).getServiceTag()) {
                        case "1":
                            cbAllPart.setChecked(true);
                            break;
                        case "2":
                            cbEasyPart.setChecked(true);
                            break;
                        case "3":
                            cbOils.setChecked(true);
                            break;
                        case "4":
                            cbTyre.setChecked(true);
                            break;
                        case "5":
                            cbBattery.setChecked(true);
                            break;
                    }
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; the null checks below decide whether anything is added.
        if (requestCode == REQUEST_SELECT_BRAND) {
            //当前选车品牌
            if (data != null && selectedCarBrands != null && carBrandFlow != null) {
                // Reads the "result" bundle with keys brandId and brandName, defaulting to "" so
                // that a missing key fails the check below.
                Bundle bundle = data.getBundleExtra("result");
                String brandId = bundle.getString("brandId", "");
                String brandName = bundle.getString("brandName", "");

                // For example, picking a brand whose id is already shown makes containsBrand true,
                // so the list is left unchanged.
                if (!"".equals(brandId) && !"".equals(brandName) && !containsBrand(selectedCarBrands, brandId)) {
                    CarLogoBean carLogoBean = new CarLogoBean();
                    carLogoBean.setCarName(brandName);
                    carLogoBean.setCarCode(brandId);
                    selectedCarBrands.add(carLogoBean);

                    // The flow view is given the whole list again, not just the new entry.
                    carBrandFlow.setCarLogos(selectedCarBrands);
                }
            }
        }
    }



    /**
     * MAIN thread mode lets the flow view be updated directly; duplicates are dropped by brand id,
     * but unlike the car path there is no check for empty id or name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectGoodsEvent(SelectGoodsEvent event) {
        //当前选商品品牌
        if (selectedGoodsBrands != null && goodsBrandFlow != null &&
                !containsBrand(selectedGoodsBrands, event.getBrandId())) {

            CarLogoBean carLogoBean = new CarLogoBean();
            carLogoBean.setCarName(event.getBrandName());
            carLogoBean.setCarCode(event.getBrandId());
            selectedGoodsBrands.add(carLogoBean);
            goodsBrandFlow.setCarLogos(selectedGoodsBrands);
        }
    }


    /**
     * Copies each brand's name into carName and its id into carCode so the flow view can draw it;
     * the caller has already checked that the list is not null.
     */
    private ArrayList<CarLogoBean> buildCarBrandLogos(List<ResponseUserData.MainInfoBean.CarBrandListBean> carBrandList) {
        ArrayList<CarLogoBean> carLogos = new ArrayList<>();
        for (int i = 0; i < carBrandList.size(); i++) {
            carLogos.add(new CarLogoBean()
                    .setCarName(carBrandList.get(i).getBrandName())
                    .setCarCode(carBrandList.get(i).getBrandId()));
        }
        return carLogos;
    }

    /**
     * Uses the same CarLogoBean type as car brands, so one flow view class and containsBrand serve
     * both lists.
     */
    private ArrayList<CarLogoBean> buildGoodsBrandLogos(List<ResponseUserData.MainInfoBean.GoodsBrandListBean> goodsBrandList) {
        ArrayList<CarLogoBean> carLogos = new ArrayList<>();
        for (int i = 0; i < goodsBrandList.size(); i++) {
            carLogos.add(new CarLogoBean()
                    .setCarName(goodsBrandList.get(i).getBrandName())
                    .setCarCode(goodsBrandList.get(i).getBrandId()));
        }
        return carLogos;
    }


    /**
     * Scans linearly, comparing brandId against each carCode; for example, codes ["12","30"] with
     * id "30" return true at index 1, and a null list returns false.
     */
    private boolean containsBrand(List<CarLogoBean> carLogoBeles, String brandId) {
        for (int i = 0; carLogoBeles != null && i < carLogoBeles.size(); i++) {
            if (brandId.equals(carLogoBeles.get(i).getCarCode()))
                return true;
        }
        return false;
    }


    /**
     * Back closes at once without any warning, cancel goes through confirmExit, and confirm saves.
     */
    @OnClick({R.id.back_iv, R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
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

    /**
     * Unless a save has succeeded, a warning asks first; its cancel button leaves the screen open.
     */
    private void confirmExit() {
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
     * The request carries the token, the user id as the store id, every selected brand, and one
     * entry per ticked service.
     */
    private void saveBrands() {
        loadingDialog.showLoading();

        RequestBrandBean requestBrandBean = new RequestBrandBean();
        requestBrandBean.setToken(userManager.getToken());
        requestBrandBean.setStoreId(String.valueOf(userManager.getUserId()));
        requestBrandBean.setListBrand(buildBrandList());
        requestBrandBean.setListService(buildServiceList());

        // bindToLifecycle ties the request to the activity's lifecycle, and the flatMap through
        // checkResult turns a rejected response into an error, so onSaveError handles both network
        // failures and server refusals.
        ApiManager.getApiService().saveMainBusiness(requestBrandBean)
                .compose(bindToLifecycle())
                .compose(RxManager.applySchedulers())
                .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(BaseBean baseBean) {
                        return checkResult(baseBean);
                    }
                })
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                        onSaveSuccess(baseBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onSaveError(throwable);
                    }
                });
    }

    /**
     * Passes a successful response on; a failed or missing one becomes an error carrying the server message.
     */
    public <T extends BaseBean> Observable<T> checkResult(T baseBean) {
        // For example, a response with result false and an empty message becomes an error reading
        // "保存失败！", and so does a null response.
        if (baseBean != null && baseBean.isResult()) {
            return Observable.just(baseBean);
        } else {
            return Observable
                    .error(new Throwable(baseBean != null && !StringUtils.isNullOrEmpty(baseBean.getMessage())
                            ? baseBean.getMessage() : "保存失败！"));
        }
    }

    /**
     * The dialog is dismissed and saved is set before finish.
     */
    private void onSaveSuccess(BaseBean result) {
        loadingDialog.dismissSafely();
        saved = true;
        messageDialog.showSuccess("保存成功！");
        finish();
    }

    /**
     * Shows the throwable's message if it has one, otherwise "保存失败！".
     */
    private void onSaveError(Throwable throwable) {
        loadingDialog.dismissSafely();
        messageDialog.showFailure(throwable != null && !StringUtils.isNullOrEmpty(throwable.getMessage())
                ? throwable.getMessage() : "保存失败！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Car brands come first with genus "1", then goods brands with genus "2", each tagged with the
     * store id; for example, two car brands and one goods brand give three entries with genus 1,
     * 1, 2.
     */
    public List<RequestBrandBean.ListBrand> buildBrandList() {
        List<RequestBrandBean.ListBrand> listBrand = new ArrayList<>();
        for (int i = 0; selectedCarBrands != null && i < selectedCarBrands.size(); i++) {
            RequestBrandBean.ListBrand brand = new RequestBrandBean.ListBrand();
            brand.setStoreId(String.valueOf(userManager.getUserId()));
            brand.setBrandId(selectedCarBrands.get(i).getCarCode());
            brand.setGenus("1");
            listBrand.add(brand);
        }

        for (int i = 0; selectedGoodsBrands != null && i < selectedGoodsBrands.size(); i++) {
            RequestBrandBean.ListBrand brand = new RequestBrandBean.ListBrand();
            brand.setStoreId(String.valueOf(userManager.getUserId()));
            brand.setBrandId(selectedGoodsBrands.get(i).getCarCode());
            brand.setGenus("2");
            listBrand.add(brand);
        }
        return listBrand;
    }

    /**
     * Adds one entry per ticked box, always in tag order 1 to 5 with its fixed name; with nothing
     * ticked, an empty list is sent.
     */
    private List<RequestBrandBean.ListService> buildServiceList() {
        List<RequestBrandBean.ListService> listService = new ArrayList<>();

        if (cbAllPart.isChecked()) {
            RequestBrandBean.ListService service = new RequestBrandBean.ListService();
            service.setStoreId(String.valueOf(userManager.getUserId()));
            service.setServiceTag("1");
            service.setServiceName("全车件");
            listService.add(service);
        }
        if (cbEasyPart.isChecked()) {
            RequestBrandBean.ListService service = new RequestBrandBean.ListService();
            service.setStoreId(String.valueOf(userManager.getUserId()));
            service.setServiceTag("2");
            service.setServiceName("养护易损件");
            listService.add(service);
        }
        if (cbOils.isChecked()) {
            RequestBrandBean.ListService service = new RequestBrandBean.ListService();
            service.setStoreId(String.valueOf(userManager.getUserId()));
            service.setServiceTag("3");
            service.setServiceName("油品");
            listService.add(service);
        }
        if (cbTyre.isChecked()) {
            RequestBrandBean.ListService service = new RequestBrandBean.ListService();
            service.setStoreId(String.valueOf(userManager.getUserId()));
            service.setServiceTag("4");
            service.setServiceName("轮胎");
            listService.add(service);
        }
        if (cbBattery.isChecked()) {
            RequestBrandBean.ListService service = new RequestBrandBean.ListService();
            service.setStoreId(String.valueOf(userManager.getUserId()));
            service.setServiceTag("5");
            service.setServiceName("电瓶");
            listService.add(service);
        }

        return listService;
    }
}
