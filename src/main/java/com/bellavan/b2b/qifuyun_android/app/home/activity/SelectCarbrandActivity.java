/*
 * Lets the user drill down from car brand to series, production year and vehicle type in one
 * ListView, or start a driving-licence scan, and ends by posting the chosen type on EventBus and
 * closing. The activity implements the SelectCarBrandPresenter callbacks: SelectCarBrandModel
 * fetches each level and answers through showBrands, showSeries, showProductionYears or showTypes.
 * Each callback stores its list, sets currentLevel and swaps the list adapter. Row clicks are
 * routed by currentLevel to the next model load, so the level, the stored list and the adapter on
 * screen must always agree. A grid of hot brands sits in a list header that is removed once any
 * row or hot brand is chosen.
 */
package com.bellavan.b2b.qifuyun_android.app.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_b;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_c;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_d;
import com.bellavan.b2b.qifuyun_android.app.bean.response.HotCarBrandResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SelectCarBrandResp;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.SideBar;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.home.adapter.BrandAdapterForuth;
import com.bellavan.b2b.qifuyun_android.app.home.adapter.BrandAdapterSecound;
import com.bellavan.b2b.qifuyun_android.app.home.adapter.BrandAdapterThird;
import com.bellavan.b2b.qifuyun_android.app.home.adapter.CarBrandAdapter;
import com.bellavan.b2b.qifuyun_android.app.home.adapter.CarBrandHeaderAdapter;
import com.bellavan.b2b.qifuyun_android.app.home.model.SelectCarBrandModel;
import com.bellavan.b2b.qifuyun_android.app.home.presenter.SelectCarBrandPresenter;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.utils.ScanDrivingLicenceUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomGridView;
import com.bellavan.b2b.qifuyun_android.app.widget.photopicker.eventbus.GetPhotoUrls;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 选择品牌车型
 */

public class SelectCarbrandActivity extends BaseAppcompatActivity implements SideBar.OnTouchingLetterChangedListener, SelectCarBrandPresenter {
    @BindView(R.id.lv_citys)
    ListView lvCitys;
    @BindView(R.id.tv_hite)
    TextView tvHite;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.rl_reset_load)
    RelativeLayout rlResetLoad;
    @BindView(R.id.back_iv)
    ImageView back_iv;

    /**
     * Shared by the model's showLoading/hideLoading callbacks and the scan callbacks, so either
     * path can show or dismiss the same dialog.
     */
    private LoadingDialog loadingDialog;

    private SelectCarBrandModel model;
    /**
     * Inflated once in initView and holding gridView; it is added to the list in initData and
     * removed on the first selection.
     */
    private View headerView;

    private CustomGridView gridView;
    List<HotCarBrandResp.HotBean> hotBrands;//热门品牌
    CarBrandHeaderAdapter brandHeaderAdapter;//热门品牌适配器

    /**
     * The four lists below are set only by the matching show callback and are indexed by row
     * position in selectItem, so each is valid only while its level is on screen.
     */
    List<SelectCarBrandResp.BrandBean> brandList; //品牌列表
    List<CarBean_b.FactoryBean.SeriesBean> seriesList;
    List<CarBean_c.ProductiveyearBean> yearList;
    List<CarBean_d.TypeBean> typeList;

    /**
     * Holds one of the model's LEVEL_ values; it decides what a row click loads, whether the side
     * bar scrolls, and which level the retry button reloads.
     */
    private int currentLevel;

    private CarBrandAdapter brandAdapter;
    private BrandAdapterSecound secondAdapter;
    private BrandAdapterThird thirdAdapter;
    private BrandAdapterForuth fourthAdapter;


    /**
     * Created lazily on the first scan; onActivityResult and onPhotoSelected forward to it only
     * once it exists.
     */
    private ScanDrivingLicenceUtils scanUtils;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_car_brand);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; the registration lets onPhotoSelected
        // receive GetPhotoUrls events.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(context, "加载中...");
        // Inflated without a parent because it only becomes part of the layout through
        // lvCitys.addHeaderView.
        headerView = LayoutInflater.from(App.getContext()).inflate(
                R.layout.layout_brand_header, null, false);
        gridView = (CustomGridView) findView(headerView, R.id.gv_brand);
    }

    @Override
    protected void initListeners() {
        sidrbar.setOnTouchingLetterChangedListener(this);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectBrand(hotBrands.get(position).getBrandId());
            }
        });//热门品牌选择监听
        lvCitys.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts the header rows so the index matches the data list: with the hot-brand
                // header present, the first brand row is position 1 and becomes index 0; after the
                // header is removed, position and index are equal.
                selectItem(position - lvCitys.getHeaderViewsCount());
            }
        });//列表项选择监听
    }

    /**
     * 选择热门品牌后加载该品牌的车系
     *
     * @param brandId 品牌id
     */
    private void selectBrand(String brandId) {
        // Removing the header before loading deeper levels means later lists start at row 0 and
        // getHeaderViewsCount drops to 0.
        lvCitys.removeHeaderView(headerView);
        model.loadFactories(brandId);
    }

    /**
     * Turns a data index into the next step. At brand level it loads factories, at factory level
     * production years, and at year level types. currentLevel does not change here; it advances
     * only when the model calls back the matching show method. At type level the chosen TypeBean
     * is posted and the screen closes.
     */
    private void selectItem(int position) {
        lvCitys.removeHeaderView(headerView);
        if (currentLevel == this.model.LEVEL_BRAND) {
            lvCitys.removeHeaderView(headerView);
            model.loadFactories(brandList.get(position).getBrandId());
        } else if (currentLevel == model.LEVEL_FACTORY) {
            model.loadProductiveYears(seriesList.get(position).seriesid);
        } else if (currentLevel == model.LEVEL_YEAR) {
            model.loadTypes(yearList.get(position).productiveyearid);
        } else if (currentLevel == model.LEVEL_TYPE) {

            // Posts the same kind of result as showSelectedType, so subscribers get a TypeBean
            // whichever way the type was chosen.
            EventBus.getDefault().post(typeList.get(position));
            finish();
        }
    }

    @Override
    protected void initData() {
        // The model is built before anything else here, because the following lines read its
        // LEVEL_ values and start the brand load.
        model = new SelectCarBrandModel(this);
        model.loadBrands();
        currentLevel = this.model.LEVEL_BRAND;
        sidrbar.setTextView(tvHite);

        // Starts empty and is shared with the header adapter; loadHotBrands later fills this same
        // list in place.
        hotBrands = new ArrayList<>();
        brandHeaderAdapter = new CarBrandHeaderAdapter(App.getContext(), R.layout.item_car_brand_header, hotBrands);
        gridView.setAdapter(brandHeaderAdapter);
        // Puts the hot-brand grid above the brand rows as row 0, which is why click and side-bar
        // positions adjust by getHeaderViewsCount.
        lvCitys.addHeaderView(headerView);
    }

    /**
     * 获取热门品牌列表
     */
    private void loadHotBrands() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", "1");
        Observable<HotCarBrandResp> observable = ApiManager.getApiService().getHotCarBrands(jsonObject);
        HttpManager.getInstance().request(observable, new OnResultListener<HotCarBrandResp>() {
            @Override
            public void onSuccess(HotCarBrandResp result) {
                if (result.getCode() == 0) {
                    hotBrands.clear();
                    hotBrands.addAll(result.getListData());
                    brandHeaderAdapter.setHotBrands(hotBrands);
                }
            }

            @Override
            public void onFailure(int error, String message) {
                ToastUtils.show(App.getContext(), message);
            }

            @Override
            public void onNetError() {
                ToastUtils.show(App.getContext(), "网络错误");
            }
        });
    }

    @Override
    public void showLoading() {
        loadingDialog.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissSafely();
    }

    @Override
    public void showError() {
        rlResetLoad.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBrands(List<SelectCarBrandResp.BrandBean> list) {
        this.brandList = list;
        currentLevel = this.model.LEVEL_BRAND;
        rlResetLoad.setVisibility(View.GONE);
        brandAdapter = new CarBrandAdapter(App.getContext(), list);
        lvCitys.setAdapter(brandAdapter);
        loadHotBrands();
    }

    @Override
    public void showSeries(List<CarBean_b.FactoryBean.SeriesBean> factoryBeen) {
        this.seriesList = factoryBeen;
        currentLevel = this.model.LEVEL_FACTORY;
        rlResetLoad.setVisibility(View.GONE);
        secondAdapter = new BrandAdapterSecound(App.getContext(), factoryBeen);
        lvCitys.setAdapter(secondAdapter);
    }

    @Override
    public void showProductionYears(List<CarBean_c.ProductiveyearBean> productionYears) {
        this.yearList = productionYears;
        currentLevel = this.model.LEVEL_YEAR;
        rlResetLoad.setVisibility(View.GONE);
        thirdAdapter = new BrandAdapterThird(App.getContext(), productionYears);
        lvCitys.setAdapter(thirdAdapter);
    }

    @Override
    public void showTypes(List<CarBean_d.TypeBean> types) {
        this.typeList = types;
        currentLevel = this.model.LEVEL_TYPE;
        rlResetLoad.setVisibility(View.GONE);
        fourthAdapter = new BrandAdapterForuth(App.getContext(), types);
        lvCitys.setAdapter(fourthAdapter);
    }

    @Override
    public void showSelectedType(CarBean_d.TypeBean type) {
        EventBus.getDefault().post(type);
        finish();
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (brandAdapter != null && currentLevel == this.model.LEVEL_BRAND) {
            int position = brandAdapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                lvCitys.setSelection(position + lvCitys.getHeaderViewsCount());
            }
        }

    }

    @OnClick({R.id.back_iv, R.id.tv_cancel, R.id.rl_root, R.id.btn_scan, R.id.tv_error_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.rl_root:
                JumpUtils.startActivity(context, HotSearchActivity.class);
                break;
            case R.id.btn_scan:
                scanDrivingLicence();
                break;
            case R.id.tv_error_msg:
                model.loadByTab(currentLevel);
                break;
        }
    }

    /**
     * 扫描行驶证
     */
    private void scanDrivingLicence() {
        if (scanUtils == null) {
            scanUtils = new ScanDrivingLicenceUtils(this);
        }
        scanUtils.showPictureSelector();
        scanUtils.setOnResultListener(new ScanDrivingLicenceUtils.OnResultListener() {
            @Override
            public void onVinRecognized(String vin) {
                // The recognised VIN goes to the model, which looks up the vehicle type from it.
                model.loadTypeByVin(vin);
            }

            @Override
            public void onStart() {
                loadingDialog.showLoading();
            }

            @Override
            public void onFinish() {
                loadingDialog.dismissSafely();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Storage permission is requested on every resume. The answer comes back through
        // onRequestPermissionsResult, which hands it to PermissionsManager.
        PermissionsManager.getInstance().requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                "示例应用 需要开启读取手机存储权限,部分功能正常使用 是否现在去开启",
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(String permissions) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (scanUtils != null) {
            scanUtils.onActivityResult(requestCode, resultCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so PermissionsManager can notify the pending
        // PermissionsResultAction.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoSelected(GetPhotoUrls photoUrls) {
        if (photoUrls.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        if (!PermissionsManager.getInstance().hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ToastUtils.show(context, "请开启读取手机存储权限");
            return;
        }
        if (scanUtils != null) {
            scanUtils.processPhoto(photoUrls.getIntent().getStringExtra("default_select"));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match the register call in initView, then releases the
        // model.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        model.release();
    }
}
