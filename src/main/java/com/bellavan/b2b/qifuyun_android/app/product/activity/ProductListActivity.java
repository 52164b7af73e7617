/*
 * Shows a paged product search list. The search text, click type and search type come from the
 * launching intent, and again from onNewIntent. Each request combines them with the optional
 * car-type and brand filters picked in two popup dialogs. refresh() resets to page 1 and
 * loadNextPage() advances the page; both funnel into requestProductList(), whose callback reads
 * isRefresh to replace the list or append to it. Empty, failed and offline results switch to a
 * status area through showErrorState, and a car type posted on the EventBus also reloads the list.
 */
package com.bellavan.b2b.qifuyun_android.app.product.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_d;
import com.bellavan.b2b.qifuyun_android.app.bean.request.search.RequestSearchEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.SearchProductListEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PublishPartsActivity;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.home.activity.HotSearchActivity;
import com.bellavan.b2b.qifuyun_android.app.home.activity.ShopSearchActivity;
import com.bellavan.b2b.qifuyun_android.app.main.PublishWindow;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.product.adapter.ProductListNewAdapter;
import com.bellavan.b2b.qifuyun_android.app.product.dialog.CarBrandInfo;
import com.bellavan.b2b.qifuyun_android.app.product.dialog.SelectBrandDialog;
import com.bellavan.b2b.qifuyun_android.app.product.dialog.SelectCarDialog;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreContainer;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreHandler;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreListViewContainer;
import com.bellavan.b2b.qifuyun_android.app.widget.ptr.PtrUtils;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.orhanobut.logger.Logger;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 功能描述：商品列表
 */
public class ProductListActivity extends BaseActivity implements SelectBrandDialog.OnBrandSelectListener, SelectCarDialog.OnCarBrandSelectListener {
    /**
     * Car-type filter, added to the request only when non-empty; onSelected sets it from the
     * picked item and clears it to "" for the all option.
     */
    private String fitCarTypeId = "";
    /**
     * Brand filter with the same rule: sent only when non-empty, set or cleared by
     * onBrandSelected.
     */
    private String brandId = "";
    /**
     * 1-based page number: refresh() sets it to 1 and loadNextPage() increments it before the
     * request is built.
     */
    private int page = 1;
    /**
     * Read when the response arrives, not when it is sent: true replaces the list with the
     * returned page, false appends the page to it.
     */
    private boolean isRefresh = true;
    private String searchContent;
    private LoadingDialog loadingDialog;
    /**
     * Backing list the adapter is created over in initData; page 1 clears and refills it, and
     * later pages append to it.
     */
    List<SearchProductListEntity.DataBean.GoodsBean> goodsList;
    /**
     * Only compared with "quick_shop" when the search bar is tapped, to choose which search screen
     * opens.
     */
    private String searchType = "";
    /**
     * Sent as the click type of every request; initView replaces this "0" with the intent's
     * "clickType" extra.
     */
    private String clickType = "0";
    ProductListNewAdapter productAdapter;
    private SelectCarDialog carDialog;
    private SelectBrandDialog brandDialog;
    @BindView(R.id.brand_ly)
    LinearLayout brandLy;
    @BindView(R.id.brand_tv)
    TextView brandTv;
    @BindView(R.id.brand_iv)
    ImageView brandIv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.car_ly)
    LinearLayout carLy;
    @BindView(R.id.car_tv)
    TextView carTv;
    @BindView(R.id.car_iv)
    ImageView carIv;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.search_ly)
    View search_ly;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.loadmoreView)
    LoadMoreListViewContainer loadmoreView;
    @BindView(R.id.mengban_view)
    View mengban_view;
    @BindView(R.id.fabu_ly)
    View fabu_ly;
    @BindView(R.id.product_list_ly)
    View product_list_ly;
    @BindView(R.id.type_select_tv)
    ImageView typeSelectTv;
    @BindView(R.id.btn_publish_demand)
    Button fabu_btn;
    @BindView(R.id.chexing_delete)
    ImageView chexing_delete;
    @BindView(R.id.chexing)
    TextView chexing;
    @BindView(R.id.pinpai_iv)
    ImageView pinpai_iv;
    @BindView(R.id.pinpai_tv)
    TextView pinpai_tv;
    @BindView(R.id.pinpai_ly)
    LinearLayout pinpaiLy;
    @BindView(R.id.jiage_iv)
    ImageView jiage_iv;
    @BindView(R.id.jiage_ly)
    LinearLayout jiageLy;
    @BindView(R.id.xiaoliang_iv)
    ImageView xiaoliang_iv;
    @BindView(R.id.xiaoliang_ly)
    LinearLayout xiaoliangLy;
    @BindView(R.id.net_error_ly)
    View NetErrorLy;
    @BindView(R.id.rl_error_status)
    RelativeLayout rlErrorStatus;
    @BindView(R.id.rl_reset_load)
    RelativeLayout rlResetLoad;
    @BindView(R.id.iv_error_net)
    ImageView ivErrorNet;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.tv_error_btn)
    TextView tvErrorStatus;
    @BindView(R.id.tv_normal_status)
    TextView tvNormalStatus;
    @BindView(R.id.nodata_ly)
    View noDataLy;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.iv_error_data_null)
    ImageView ivDataNull;
    private PublishWindow publishWindow;
    /**
     * Forced true for every page-1 request and set false once a first page returns goods. Later
     * pages therefore load without the blocking dialog unless page 1 came back empty.
     */
    private boolean needLoadingDialog = true;
    /**
     * The brand list from brandsAll is handed to brandDialog only once, from the first non-empty
     * page-1 response that carries it.
     */
    private boolean brandsPending = true;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_list);
    }

    @Override
    protected void initView() {
        fabu_ly.setVisibility(View.GONE);
        // Registration is needed for onCarTypeSelected to receive events and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(context, "请稍等");
        carDialog = new SelectCarDialog(context);
        brandDialog = new SelectBrandDialog(context);
        // These three extras feed every request built afterwards; onNewIntent reads them again for
        // a reused instance.
        searchType = getIntent().getStringExtra("search_type");
        clickType = getIntent().getStringExtra("clickType");
        searchContent = getIntent().getStringExtra("content");
        //下拉刷新
        initPullToRefresh();
        Logger.d("initView()  searchType =" + searchType);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            searchType = intent.getStringExtra("search_type");
            clickType = intent.getStringExtra("clickType");
            searchContent = intent.getStringExtra("content");
        }
        Logger.d("onNewIntent()  searchType =" + searchType);
        // Reloads page 1 so the list matches the new search instead of the previous one.
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the title always mirrors the current
        // searchContent or falls back to the hint.
        if (!StringUtils.isEmpty(searchContent)) {
            tvTitleContent.setText(searchContent);
        } else {
            tvTitleContent.setText("");
            tvTitleContent.setHint("请输入商品名称");
        }
    }


    /**
     * 功能描述：列表下拉刷新
     */
    private void initPullToRefresh() {
        PtrUtils.initPtrFrame(context, mPtrFrame);
        // In this pull-to-refresh library, false means the refresh starts when the user releases
        // the pull, not while still pulling.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when listview itself is scrolled to its top; the passed
                // content view is not checked.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });
        initLoadMore();
    }

    /**
     * 功能描述：上拉加载
     */
    private void initLoadMore() {
        loadmoreView.useDefaultFooter();
        // With auto load on, the footer calls loadNextPage() by itself when the list reaches its
        // end.
        loadmoreView.setAutoLoadMore(true);
        loadmoreView.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadNextPage();
            }
        });
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void initListener() {
        carDialog.setOnCarBrandSelectListener(this);
        brandDialog.setOnBrandSelectListener(this);
        // Both dismiss listeners undo what the toggle methods do on open (red label, up arrow),
        // whichever way the popup closes.
        carDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                carTv.setTextColor(getResources().getColor(R.color.black_dark));
                carIv.setBackgroundResource(R.drawable.down);
            }
        });
        brandDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                brandTv.setTextColor(getResources().getColor(R.color.black_dark));
                brandIv.setBackgroundResource(R.drawable.down);
            }
        });
    }

    @Override
    protected void initData() {
        goodsList = new ArrayList<>();
        productAdapter = new ProductListNewAdapter(context, goodsList);
        // The adapter is attached once; later loads change its data through setGoodsList rather
        // than replacing it.
        listview.setAdapter(productAdapter);
        // First load: page 1 with the intent's search and no car or brand filter.
        refresh();
    }

    @OnClick({R.id.pinpai_ly, R.id.xiaoliang_ly, R.id.jiage_ly, R.id.pinpai_iv, R.id.search_ly, R.id.chexing_delete,
            R.id.btn_publish_demand, R.id.mengban_view, R.id.rl_reset_load, R.id.back_iv, R.id.search_tv, R.id.car_ly, R.id.brand_ly})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.car_ly:
                toggleCarPopup();
                break;
            case R.id.brand_ly:
                toggleBrandPopup();
                break;
            case R.id.search_tv:
                refresh();
                break;
            case R.id.rl_reset_load:
                retry();
                break;
            case R.id.search_ly:
                // "quick_shop" searches open the shop search screen; any other search type opens
                // hot search with searchType 0.
                if (StringUtils.equals(searchType, "quick_shop")) {
                    JumpUtils.startActivity(context, ShopSearchActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("searchType", 0);
                    JumpUtils.startActivityWithBundle(context, HotSearchActivity.class, bundle);
                }
                break;
            case R.id.btn_publish_demand:
                Bundle bundle = new Bundle();
                // Opens the publish screen with partsType "1".
                bundle.putString("partsType", "1");
                JumpUtils.startActivityWithBundle(context, PublishPartsActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    private void toggleBrandPopup() {
        if (brandDialog.isShowing()) {
            brandDialog.dismiss();
        } else {
            // Both popups are anchored to carLy; the brand popup opens through toggle, the car
            // popup through show.
            brandDialog.toggle(carLy);
            brandTv.setTextColor(getResources().getColor(R.color.bg_shop_red_price));
            brandIv.setBackgroundResource(R.drawable.up);
        }
    }

    private void toggleCarPopup() {
        if (carDialog.isShowing()) {
            carDialog.dismiss();
        } else {
            carDialog.show(carLy);
            carTv.setTextColor(getResources().getColor(R.color.bg_shop_red_price));
            carIv.setBackgroundResource(R.drawable.up);
        }
    }

    /**
     * Re-sends with page and isRefresh left as they are, so it repeats the request that last
     * failed, e.g. page 3 as an append.
     */
    private void retry() {
        requestProductList();
    }

    private void requestProductList() {
        RequestSearchEntity requestSearchEntity = new RequestSearchEntity();
        requestSearchEntity.setSearch(searchContent);
        requestSearchEntity.setClickType(clickType);
        if (!StringUtils.isEmpty(fitCarTypeId)) {
            requestSearchEntity.setFitCarTypeId(fitCarTypeId);
        }
        if (!StringUtils.isEmpty(brandId)) {
            requestSearchEntity.setBrandid(brandId);
        }
        requestSearchEntity.setPage(page);
        // Page size is fixed at 10 for every request.
        requestSearchEntity.setPageSize(10);
        // Page 1 always shows the dialog. Later pages show it only if needLoadingDialog stayed
        // true because page 1 had no goods.
        if (page == 1) {
            needLoadingDialog = true;
        }
        if (needLoadingDialog) {
            loadingDialog.showLoading();
        }
        // The call runs asynchronously; exactly one of the three callbacks below handles its
        // outcome.
        Call call = ApiManager.getInstance().searchProducts(requestSearchEntity);
        HttpManager.getInstance().enqueue(call, new OnResultListener<SearchProductListEntity>() {
            @Override
            public void onSuccess(SearchProductListEntity data) {
                // Every callback first ends the pull refresh, the dialog and the footer state
                // before it applies the result.
                finishLoading();
                // A null body only ends the loading states and leaves the list and views
                // unchanged.
                if (data != null) {
                    if (isRefresh) {
                        // Example: a refresh returning 10 goods replaces the list and turns the
                        // dialog off for later pages; a missing data object or 0 goods leads to
                        // the status area instead.
                        if (data.getData() != null && data.getData().getGoods().size() > 0) {
                            needLoadingDialog = false;
                            // The publish area is hidden and the list shown here for every user
                            // type.
                            fabu_ly.setVisibility(View.GONE);
                            mPtrFrame.setVisibility(View.VISIBLE);
                            goodsList.clear();
                            goodsList.addAll(data.getData().getGoods());
                            // On page 1 the adapter gets the response's own list, while goodsList
                            // holds a copy of it. Later pages hand the adapter goodsList with
                            // every page so far.
                            productAdapter.setGoodsList(data.getData().getGoods());
                            if (brandsPending && data.getData().getBrandsAll() != null) {
                                brandDialog.setBrands(data.getData().getBrandsAll());
                                brandsPending = false;
                            }
                        } else if (UserManager.getInstance(App.getAppContext()).canPublishDemand()) {
                            fabu_ly.setVisibility(View.VISIBLE);
                            mPtrFrame.setVisibility(View.GONE);
                            showErrorState(1);
                        } else {
                            fabu_ly.setVisibility(View.VISIBLE);
                            fabu_btn.setVisibility(View.GONE);
                            mPtrFrame.setVisibility(View.GONE);
                            tvNormalStatus.setText("抱歉，没有找到您搜索的商品");
                            showErrorState(1);
                        }
                    } else {
                        // Later pages append to goodsList and pass the whole accumulated list to
                        // the adapter. A page without goods tells the footer that there is no more.
                        if (data.getData() != null && data.getData().getGoods().size() > 0) {
                            goodsList.addAll(data.getData().getGoods());
                            productAdapter.setGoodsList(goodsList);
                        } else {
                            // This runs after finishLoading's loadMoreFinish(false, true), so this
                            // later call is the one that marks the end of the data.
                            loadmoreView.loadMoreFinish(false, false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String errorString) {
                finishLoading();
                // 2 shows the load-failure state; a network error uses 3 instead.
                showErrorState(2);
            }

            @Override
            public void onNetError() {
                finishLoading();
                showErrorState(3);
            }
        });
    }

    /**
     * Delivered on the main thread, so it can update views. It shows the chosen type name in the
     * chip with its delete icon and reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarTypeSelected(CarBean_d.TypeBean car) {
        if (car != null) {
            chexing_delete.setVisibility(View.VISIBLE);
            chexing.setText(car.typename);
            chexing.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_chexing));
            loadingDialog.showLoading();
            refresh();
        }
    }


    /**
     * 功能描述：数据加载完成
     */
    private void finishLoading() {
        // loadMoreFinish(false, true) marks the load as non-empty with more available, so the
        // footer can fire again unless a later call says otherwise.
        mPtrFrame.refreshComplete();
        loadingDialog.dismissSafely();
        loadmoreView.loadMoreFinish(false, true);
    }

    /**
     * 功能描述：刷新
     */
    private void refresh() {
        // page and isRefresh must be set before requesting, because the callback reads isRefresh
        // when the response arrives.
        page = 1;
        isRefresh = true;
        requestProductList();
    }

    /**
     * 功能描述：加载
     */
    private void loadNextPage() {
        // The page is advanced before sending; after a failure it stays advanced, and retry()
        // re-sends that same page.
        page++;
        isRefresh = false;
        requestProductList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so the bus no longer delivers to this activity.
        EventBus.getDefault().unregister(this);
    }

    private void showPublishWindow() {
        // A new window is created on each call; init() runs before show(), which anchors it on
        // product_list_ly.
        publishWindow = new PublishWindow(this);
        //初始化window
        publishWindow.init();
        publishWindow.show(product_list_ly);
    }

    /**
     * 功能描述：显示错误信息
     * 1：无数据  2：加载失败  3：无网络
     */
    private void showErrorState(int errorType) {
        // Every state first shows the fabu_ly container. 1 shows the no-data view, 2 the error
        // view with its button text, and 3 the error view without it; any other value only reveals
        // the container.
        fabu_ly.setVisibility(View.VISIBLE);
        switch (errorType) {
            case 1:
                noDataLy.setVisibility(View.VISIBLE);
                NetErrorLy.setVisibility(View.GONE);
                break;
            case 2:
                noDataLy.setVisibility(View.GONE);
                NetErrorLy.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("很抱歉,加载失败");
                break;
            case 3:
                noDataLy.setVisibility(View.GONE);
                NetErrorLy.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                tvErrorMsg.setText("没有网络哦~");
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelected(CarBrandInfo brand, Boolean isAll) {
        // isAll clears the car filter and shows the all-types label. Otherwise the filter takes
        // getBrandInitial() and the label takes getBrandLogo().
        if (isAll) {
            carTv.setText("全部车型");
            fitCarTypeId = "";
        } else {
            fitCarTypeId = brand.getBrandInitial();
            carTv.setText(brand.getBrandLogo());
        }
        // The filtered request reloads from page 1 and replaces the list.
        refresh();
    }

    @Override
    public void onBrandSelected(SearchProductListEntity.DataBean.BrandsAllBean brand, Boolean isAll) {
        if (isAll) {
            brandTv.setText("全部品牌");
            // "" means no brand filter, since requestProductList skips empty ids.
            brandId = "";
        } else {
            brandId = brand.getBrandId();
            brandTv.setText(brand.getBrandName());
        }
        // Reloads from page 1 so the brand change replaces the current list.
        refresh();
    }
}
