/*
 * Drives the home screen: a city-specific banner slider, a paged list of recommended goods with
 * pull-to-refresh, category shop counts, order and quote badges, and an unread-message badge, and
 * it routes taps to other screens after login and profile checks. initView builds the HomeModel
 * and the loading/empty/error views. initData then loads the unread count, goods counts and
 * banners and starts the first refresh. City events from EventBus reload the banners and counts,
 * and the "roster.newmessage" broadcast reloads the unread badge. onResume and onHiddenChanged
 * reload the statistics badges. The page and isRefresh fields are shared by the refresh and
 * load-more paths, recommendGoods is shared with the adapter, and banners is shared with the
 * slider click listeners.
 */
package com.bellavan.b2b.qifuyun_android.app.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.base.WebViewActivity;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CityBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.ChartHisBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.BuyerMyStatisticsOrderResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.BuyerMyStatisticsResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.GetCityCode;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.QueryGoodsNumResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.ResponPicsBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.ResponSellerInfo;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.GoodsRecommendEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PublishListActivity;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertContentDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.home.activity.CityListActivity;
import com.bellavan.b2b.qifuyun_android.app.home.activity.HotSearchActivity;
import com.bellavan.b2b.qifuyun_android.app.home.activity.ShopActivity;
import com.bellavan.b2b.qifuyun_android.app.home.listener.CurrentLocationListenner;
import com.bellavan.b2b.qifuyun_android.app.home.listener.ShowPopListener;
import com.bellavan.b2b.qifuyun_android.app.home.model.HomeModel;
import com.bellavan.b2b.qifuyun_android.app.home.presenter.HomePresenter;
import com.bellavan.b2b.qifuyun_android.app.im.manager.MessageManager;
import com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.main.PublishWindow;
import com.bellavan.b2b.qifuyun_android.app.main.SellerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.order.activity.AllOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.WaitAssessActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.WaitTakeDeliveryActivity;
import com.bellavan.b2b.qifuyun_android.app.order.utils.RequestStateUtils;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailNewActivity;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductListActivity;
import com.bellavan.b2b.qifuyun_android.app.product.activity.SelectGoodsClassifyActivity;
import com.bellavan.b2b.qifuyun_android.app.product.adapter.ProductRecommendedAdapter;
import com.bellavan.b2b.qifuyun_android.app.store.activity.StoreListActivity;
import com.bellavan.b2b.qifuyun_android.app.user.login.activity.LoginActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyDataBaseMsg;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreContainer;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreHandler;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreListViewContainer;
import com.bellavan.b2b.qifuyun_android.app.widget.ptr.header.PtrHeader;
import com.bellavan.b2b.qifuyun_android.app.widget.sliderimage.SliderLayout;
import com.bellavan.b2b.qifuyun_android.app.widget.sliderimage.SliderTypes.BaseSliderView;
import com.bellavan.b2b.qifuyun_android.app.widget.sliderimage.SliderTypes.TextSliderView;
import com.bellavan.b2b.qifuyun_android.app.widget.sliderimage.Tricks.ViewPagerEx;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeView;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;
import com.bellavan.b2b.qifuyun_android.widget.utils.NetUtil;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragmet extends BaseSupportFragment implements HomePresenter {
    @BindView(R.id.slider)
    SliderLayout mSliderLayout;
    @BindView(R.id.fl_root)
    FrameLayout mFlRoot;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.listview)
    ListView mLvContent;

    /**
     * Holds the same list object as recommendGoods; each update mutates that list and hands it
     * back through setBeans rather than building a new one.
     */
    ProductRecommendedAdapter recommendAdapter;

    private CurrentLocationListenner locationListener;
    private CurrentLocationListenner currentLocationListener;
    private PublishWindow publishWindow;
    private HomeModel homeModel;
    private RequestStateUtils requestStateUtils;
    /**
     * Name shown in the city header, read from preferences in initView and replaced whenever a
     * GetCityCode event arrives.
     */
    private String cityName = "";

    /**
     * Created in onCreate so it is never null when loadBanners or setupBanner run; loadBanners
     * refills it in place, and slider click listeners read it at click time.
     */
    List<ResponPicsBean.ListDataBean> banners;
    @BindView(R.id.youpin_layout)
    View youpinLayout;
    @BindView(R.id.luntai_layout)
    View luntaiLayout;
    @BindView(R.id.jiyou_layout)
    View jiyouLayout;
    @BindView(R.id.luntaikshangjia_layout)
    View luntaikshangjiaLayout;
    @BindView(R.id.yisun)
    View yisun;
    @BindView(R.id.zhengche)
    View zhengche;
    @BindView(R.id.tv_tyre_num)
    TextView tvTyreNum;
    @BindView(R.id.tv_oil_num)
    TextView tvOilNum;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.fabu_ly)
    ImageView fabuLy;//发布按钮
    @BindView(R.id.quanche_ly)
    View quancheLy;
    @BindView(R.id.yihao_ly)
    View yihaoLy;
    @BindView(R.id.store_data_ly)
    View store_data_ly;
    @BindView(R.id.tv_yibaojia_count)
    TextView tv_yibaojia_count;//已报价数量
    @BindView(R.id.tv_daishouhuo_count)
    TextView tv_daishouhuo_count;//待收货数量
    @BindView(R.id.tv_daifahuo_count)
    TextView tv_daifahuo_count;//待发货数量
    @BindView(R.id.select_city_ly)
    LinearLayout selectCityLy;//城市选择按钮
    @BindView(R.id.img_quick_shop)
    ImageView imgQuickShop;//快速购买
    @BindView(R.id.tv_city_name)
    TextView mCityName;
    @BindView(R.id.msg_v)
    BadgeView msg_v;
    @BindView(R.id.search_ly)
    LinearLayout searchLy;
    @BindView(R.id.all_sellers_ly)
    View all_sellers_ly;//店铺列表
    @BindView(R.id.seller_home_middle)
    View seller_home_middle;
    @BindView(R.id.gongyingshang_ly)
    View gongyingshang_ly;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // EventBus and the new-message receiver are registered here and both are undone in
        // onDestroy, so the two methods must stay paired.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        banners = new ArrayList<>();
        registerContacterReceiver();
    }

    private ShowPopListener showPopListener;

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_home;
    }

    //更新城市
    @Subscribe
    public void onCityCodeEvent(GetCityCode getCityCode) {
        // Runs on the posting thread under EventBus's default thread mode and touches views and
        // homeModel, so it relies on initView having already run.
        if (getCityCode != null) {
            cityName = getCityCode.getAreaName();
            mCityName.setText(cityName);
            if (UserManager.getInstance().isUserTypeOne()) {
                imgQuickShop.setVisibility(View.GONE);
                if (quickly_buy_ly.getVisibility() == View.GONE) {
                    quickly_buy_ly.setVisibility(View.VISIBLE);
                }
            }
        }
        // Runs even for a null event. loadBanners takes the city code from preferences, not from
        // the event, so the banner list follows whatever code was last stored.
        loadBanners();
        if (UserManager.getInstance().isUserTypeOne()) {
            homeModel.loadGoodsNum();
        }
    }

    @Override
    protected void initView(View view) {
        // Falls back to the default city name when no area has been saved under
        // user_message/USER_AREA.
        cityName = SharedPreferencesUtils.getString(UIUtils.getContext(), "user_message", "USER_AREA", "北京");
        mCityName.setText(cityName);
        // onCityCodeEvent and initData both call into homeModel, so it must be created here before
        // either runs.
        homeModel = new HomeModel(this);
        //加载中、空状态、全错显示View
        requestStateUtils = new RequestStateUtils(mFlRoot, mPtrFrame);
        // Tapping retry on the error view starts a pull-to-refresh, which reaches refreshData
        // through the PtrHandler and reloads page 1.
        requestStateUtils.setErrorOperate(new RequestStateUtils.OnClickErrorOperate() {
            @Override
            public void onOperate() {
                mPtrFrame.autoRefresh();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // showPopListener is set only for type-one users whose host is BuyerMainTabActivity;
        // otherwise it stays null and the publish button click does nothing.
        if (UserManager.getInstance().isUserTypeOne())
            if (getActivity() instanceof BuyerMainTabActivity) {
                showPopListener = (ShowPopListener) getActivity();
            }

        loadUnreadMessageCount();

        if (UserManager.getInstance().isUserTypeOne())
            homeModel.loadGoodsNum();
        loadBanners();

        // The list and adapter must exist before autoRefresh, because the refresh callback writes
        // into recommendGoods and calls setBeans on the adapter.
        recommendGoods = new ArrayList<>();
        recommendAdapter = new ProductRecommendedAdapter(getContext(), recommendGoods);
        mLvContent.setAdapter(recommendAdapter);
        initPtrFrame();
        // autoRefresh fires onRefreshBegin, which calls refreshData, so this is what loads the
        // first page of recommendations.
        mPtrFrame.autoRefresh();
        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guests are sent to LoginActivity instead of the product page.
                boolean isLogin = UserManager.getInstance(HomeFragmet.this.getContext()).isLogin();
                Logger.d("登录状态:" + isLogin);
                if (!isLogin) {
                    JumpUtils.startActivity(getContext(), LoginActivity.class);
                    return;
                }
                // The tapped position indexes recommendGoods directly, so the list and the adapter
                // must hold the same items in the same order.
                jumpToProductDetail(recommendGoods.get(position));
            }
        });
    }

    /**
     * Opens the product page with the goods id and the fitting brand names flattened into a single
     * string.
     */
    void jumpToProductDetail(GoodsRecommendEntity.ListDataBean dataBean) {
        Intent intent = new Intent(mActivity, ProductDetailNewActivity.class);
        intent.putExtra("goodsId", dataBean.getGoodsId());
        intent.putExtra("fitBrand", joinBrandNames(dataBean.getFitBrandName()));
        startActivity(intent);
    }

    /**
     * Appends two spaces after every name, e.g. ["A","B"] becomes "A  B  ", and an empty list
     * gives "". A null list throws NullPointerException in the for-each loop.
     */
    private String joinBrandNames(List<String> brandNames) {
        StringBuilder sb = new StringBuilder();
        for (String name : brandNames) {
            sb.append(name + "  ");
        }
        return sb.toString();
    }

    private void initPtrFrame() {

        // The header is both shown as the refresh header and registered as a UI handler, so it
        // receives pull and refresh state changes and can animate.
        PtrHeader header = new PtrHeader(getContext());
        header.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        //刷新最短显示时间
        mPtrFrame.setLoadingMinTime(1000);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the ListView is scrolled to its top, so pulling inside a
                // scrolled list scrolls it instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                refreshData();
            }
        });
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // Resistance 1.7 makes the header move less than the finger; a refresh triggers once the
        // pull passes 1.2 times the header height.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        // 200 ms to spring back after a pull that did not trigger, and 1000 ms to close the header
        // after a refresh completes.
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts when the finger is released past the
        // threshold, not as soon as the threshold is reached.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
    }


    /**
     * Resetting page to 1 and setting isRefresh tells the response handler to replace the list
     * rather than append to it.
     */
    private void refreshData() {
        page = 1;
        isRefresh = true;
        requestRecommendGoods();
    }

    /**
     * Sends the current page with a fixed page size of 10. Whether the response replaces or
     * extends recommendGoods depends on isRefresh at the moment the response arrives.
     */
    private void requestRecommendGoods() {
        JsonObject json = new JsonObject();
        json.addProperty("page", page);
        json.addProperty("pageSize", 10);
        Call<GoodsRecommendEntity> call = ApiManager.getApiService().getRecommendGoods(json);
        HttpManager.getInstance().enqueue(call, new OnResultListener<GoodsRecommendEntity>() {
            @Override
            public void onSuccess(GoodsRecommendEntity recommends) {
                // Called first in every callback so the refresh header and load-more footer stop
                // spinning whatever the outcome.
                finishRefreshAndLoad();
                if (recommends != null) {
                    requestStateUtils.showContent();
                    if (recommends.getListData() != null && recommends.getListData().size() > 0) {
                        // On a refresh the old items are cleared before page 1 is added. On
                        // load-more the new page is appended, e.g. 10 items plus a second page of
                        // 10 gives 20.
                        if (isRefresh) {
                            recommendGoods.clear();
                            recommendGoods.addAll(recommends.getListData());
                            recommendAdapter.setBeans(recommendGoods);
                        } else {

                            recommendGoods.addAll(recommends.getListData());
                            recommendAdapter.setBeans(recommendGoods);
                        }
                    } else if (isRefresh) {
                        recommendGoods.clear();
                        recommendAdapter.setBeans(recommendGoods);
                    }
                }
                // When the list ends up with no items, even after a null response, the empty state
                // with its message covers the content.
                if (recommendGoods != null && recommendGoods.size() <= 0) {
                    requestStateUtils.showEmpty("亲,暂时没有推荐商品");
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // 结束下拉刷新
                finishRefreshAndLoad();
                Logger.i("推荐商品:" + code + ",msg=" + msg);
                // Server failures show error type 1 and network errors show type 2, which lets
                // RequestStateUtils present them differently.
                requestStateUtils.showError(1);
            }

            @Override
            public void onNetError() {
                finishRefreshAndLoad();
                requestStateUtils.showError(2);
            }
        });
    }

    private void finishRefreshAndLoad() {
        mPtrFrame.refreshComplete();
        loadmoreView.loadMoreFinish(false, true);
    }

    @BindView(R.id.loadmoreView)
    LoadMoreListViewContainer loadmoreView;

    /**
     * Sets up the default footer and automatic load-more, so reaching the list end calls
     * loadMoreGoods for the next page.
     */
    private void initLoadMore() {
        Logger.i("========================= setLoadMore");
        loadmoreView.useDefaultFooter();
        loadmoreView.setAutoLoadMore(true);
        loadmoreView.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMoreGoods();
            }
        });
    }

    /**
     * Is 0 until the first refresh sets it to 1, and each load-more adds 1, e.g. a refresh
     * followed by two load-mores requests page 3.
     */
    int page = 0;
    boolean isRefresh = false;

    /**
     * Advances page before the request, so the request sent is for the next page while
     * isRefresh=false makes its results append.
     */
    private void loadMoreGoods() {
        Logger.i("========================= loadMore");
        page++;
        isRefresh = false;
        requestRecommendGoods();
    }


    /**
     * The backing list for the adapter, created in initData. Refresh clears and refills it, and
     * load-more appends to it.
     */
    List<GoodsRecommendEntity.ListDataBean> recommendGoods;

    @Override
    public void onResume() {
        super.onResume();
        if (UserManager.getInstance(mActivity).getUserType() == 2) {
            seller_home_middle.setVisibility(View.VISIBLE);
            store_data_ly.setVisibility(View.VISIBLE);
            fabuLy.setVisibility(View.GONE);
            gongyingshang_ly.setVisibility(View.GONE);
            quickly_buy_ly.setVisibility(View.GONE);
        } else {
            seller_home_middle.setVisibility(View.GONE);
            store_data_ly.setVisibility(View.GONE);
            fabuLy.setVisibility(View.VISIBLE);
            gongyingshang_ly.setVisibility(View.VISIBLE);
            if (UserManager.getInstance().isUserTypeOne()) {
                imgQuickShop.setVisibility(View.GONE);
                quickly_buy_ly.setVisibility(View.VISIBLE);
            }

        }
        seller_home_middle.setVisibility(View.GONE);
        store_data_ly.setVisibility(View.GONE);
        fabuLy.setVisibility(View.VISIBLE);
        gongyingshang_ly.setVisibility(View.GONE);
        quickly_buy_ly.setVisibility(View.GONE);
        // Statistics reload on every resume so the quote and delivery badges reflect changes made
        // on other screens.
        loadStatistics();
        // Restarts banner rotation that onPause stopped. The null check covers a call before the
        // slider is bound.
        if (mSliderLayout != null)
            mSliderLayout.startAutoCycle();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadStatistics();
        }
        Logger.d("**********HomeFragment" + hidden);
    }

    private void doNothing() {

    }

    @Override
    public void onPause() {
        // Stops the slider timer while the fragment is not in front; onResume starts it again.
        super.onPause();
        if (mSliderLayout != null)
            mSliderLayout.stopAutoCycle();//停止轮播
    }

    /**
     * One handler serves all these ids, and every one of them goes through the login and profile
     * checks below before the switch routes it.
     */
    @OnClick({R.id.fabu_ly, R.id.rl_yibaojia, R.id.rl_daishouhuo, R.id.zhengche,
            R.id.yisun, R.id.rl_daifahuo, R.id.luntaikshangjia_layout, R.id.msgs_ly, R.id.xuqiuliebiao_ly,
            R.id.peijianshangcheng_ly, R.id.all_sellers_ly,//店铺列表
            R.id.select_city_ly, R.id.img_quick_shop,
            R.id.search_text, R.id.search_ly, R.id.jiyou_layout, R.id.youpin_layout, R.id.luntai_layout, R.id.quanche_ly, R.id.yihao_ly,
            R.id.ll_home_need, R.id.ll_home_already
    })
    public void onClick(View v) {
        // Not being logged in takes precedence over everything else, and the click only opens
        // LoginActivity.
        boolean isLogin = UserManager.getInstance(mActivity).isLogin();
        if (!isLogin) {
            JumpUtils.startActivity(mActivity, LoginActivity.class);
            return;
        }
        // A user status of 0 means the profile is incomplete. The dialog offers MyDataBaseMsg, and
        // the click goes no further either way.
        if (UserManager.getInstance(mActivity).getUserStatus() == 0) {
            new AlertContentDialog.Builder(mActivity).title("请您先去完善资料")
                    .cancelText("取 消")
                    .okText("去完善")
                    .callback(new AlertContentDialog.OnCallBackListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            JumpUtils.startActivity(mActivity, MyDataBaseMsg.class);
                        }
                    }).build();
        } else {

            Bundle bundle = new Bundle();
            // Each case either opens a list screen with a category label or opens a screen
            // selected by a tag or tab index in the extras.
            switch (v.getId()) {
                case R.id.fabu_ly:
                    if (showPopListener != null) {
                        showPopListener.showPop();
                    }

                    break;
                case R.id.rl_yibaojia:
                    // type "1" marks a type-one user and "2" any other user; taber selects the tab
                    // that PublishListActivity opens on.
                    if (UserManager.getInstance().isUserTypeOne()) {
                        bundle.putString("type", "1");
                    } else {
                        bundle.putString("type", "2");
                    }
                    bundle.putInt("taber", 1);
                    JumpUtils.startActivity(mActivity, PublishListActivity.class, bundle);
                    break;
                case R.id.rl_daifahuo:
                    if (UserManager.getInstance().isUserTypeOne()) {
                        bundle.putString("type", "1");
                    } else {
                        bundle.putString("type", "2");
                    }
                    bundle.putInt("taber", 0);
                    JumpUtils.startActivity(mActivity, WaitAssessActivity.class);
                    break;
                case R.id.rl_daishouhuo:
                    if (UserManager.getInstance().isUserTypeOne()) {
                        bundle.putString("type", "1");
                    } else {
                        bundle.putString("type", "2");
                    }
                    bundle.putInt("taber", 2);
                    JumpUtils.startActivity(mActivity, WaitTakeDeliveryActivity.class);
                    break;
                case R.id.luntai_layout:
                    // Tyres and batteries open the same product list screen, told apart only by
                    // the content label, with goodsAssortmentId 1 for both.
                    Intent intentct = new Intent(mActivity, ProductListActivity.class);
                    intentct.putExtra("content", "轮胎");
                    intentct.putExtra("goodsAssortmentId", 1);
                    startActivity(intentct);
                    break;
                case R.id.jiyou_layout:
                    // Engine oil and quick-wear parts open the classify picker; the
                    // GOODS_CLASSIFY_TAG value decides which category tree it shows.
                    Intent intentoil = new Intent(mActivity, SelectGoodsClassifyActivity.class);
                    intentoil.putExtra("GOODS_CLASSIFY_TAG", "ENGINE_OIL_TAG");
                    startActivity(intentoil);
                    break;
                case R.id.yisun:
                    Intent intentss = new Intent(mActivity, ProductListActivity.class);
                    intentss.putExtra("content", "蓄电池");
                    intentss.putExtra("goodsAssortmentId", 1);
                    startActivity(intentss);

                    break;
                case R.id.zhengche:
                    Intent intent99 = new Intent(mActivity, SelectGoodsClassifyActivity.class);
                    intent99.putExtra("GOODS_CLASSIFY_TAG", "QUICK_WEAR_PART_TAG");
                    startActivity(intent99);
                    break;
                case R.id.img_quick_shop:
                    JumpUtils.startActivity(mActivity, ShopActivity.class);
                    break;
                case R.id.all_sellers_ly:
                    // An empty content label lists every store. The other store cases filter by
                    // the category label they pass.
                    Intent intent1 = new Intent(mActivity, StoreListActivity.class);
                    intent1.putExtra("content", "");
                    intent1.putExtra("clickType", "1");
                    startActivity(intent1);
                    break;
                case R.id.luntaikshangjia_layout:
                    Intent intent2 = new Intent(mActivity, StoreListActivity.class);
                    intent2.putExtra("content", "轮胎");
                    intent2.putExtra("clickType", "1");
                    startActivity(intent2);
                    break;
                case R.id.youpin_layout:
                    Intent intent3 = new Intent(mActivity, StoreListActivity.class);
                    intent3.putExtra("content", "油品");
                    intent3.putExtra("clickType", "1");
                    startActivity(intent3);
                    break;
                case R.id.quanche_ly:
                    Intent intent4 = new Intent(mActivity, StoreListActivity.class);
                    intent4.putExtra("content", "全车件");
                    intent4.putExtra("clickType", "1");
                    startActivity(intent4);
                    break;
                case R.id.yihao_ly:
                    Intent intent5 = new Intent(mActivity, StoreListActivity.class);
                    intent5.putExtra("content", "易损件");
                    intent5.putExtra("clickType", "1");
                    startActivity(intent5);
                    break;
                // The need and already-quoted shortcuts open PublishListActivity with type "2" on
                // tab 0 and tab 1.
                case R.id.ll_home_need:
                    Bundle bundlexj = new Bundle();
                    bundlexj.putString("type", "2");
                    bundlexj.putInt("taber", 0);
                    JumpUtils.startActivity(mActivity, PublishListActivity.class, bundlexj);
                    break;
                case R.id.ll_home_already:
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("type", "2");
                    bundle2.putInt("taber", 1);
                    JumpUtils.startActivity(mActivity, PublishListActivity.class, bundle2);
                    break;
                case R.id.peijianshangcheng_ly:
                    bundle.putInt("taber", 0);
                    bundle.putString("type", "2");
                    JumpUtils.startActivity(mActivity, PublishListActivity.class, bundle);
                    break;
                case R.id.xuqiuliebiao_ly:
                    JumpUtils.startActivity(mActivity, AllOrderActivity.class);
                    break;
                case R.id.msgs_ly:
                    // User type 2 assumes the host is SellerMainTabActivity and any other type
                    // assumes BuyerMainTabActivity; a different host makes the cast throw
                    // ClassCastException.
                    if (UserManager.getInstance(mActivity).getUserType() == 2) {
                        ((SellerMainTabActivity) getActivity()).selectTab(SellerMainTabActivity.TAB_MESSAGE);
                    } else {
                        ((BuyerMainTabActivity) getActivity()).switchTab(BuyerMainTabActivity.TAB_MESSAGE);
                    }
                    break;
                // The search bar and its text share one case, so tapping either opens the
                // hot-search screen.
                case R.id.search_ly:
                case R.id.search_text:
                    Intent intent = new Intent(mActivity, HotSearchActivity.class);
                    startActivity(intent);
                    break;
                case R.id.select_city_ly:
                    startActivity(new Intent(mActivity, CityListActivity.class));
                    break;

            }
        }

    }


    @Override
    public void onDestroy() {
        // Undoes what onCreate registered, plus any location listener and the request-state views.
        super.onDestroy();
        //移除事件注册
        EventBus.getDefault().unregister(this);
        // The listener exists only if startLocation ran with the location permission granted.
        if (currentLocationListener != null) {
            currentLocationListener.destroy();
        }
        //注销广播
        Activity activity = getActivity();
        if (activity != null && contacterReceiver != null) {
            // The receiver was registered on the host activity, so it is unregistered on that same
            // activity.
            activity.unregisterReceiver(contacterReceiver);
        }
        requestStateUtils.release();
    }

    /**
     * Asks for confirmation, then requests CALL_PHONE before dialling the support number. A
     * refusal only shows a toast asking for the permission.
     */
    private void showCallServiceDialog() {
        AlertMessageDialog dialog = new AlertMessageDialog(mActivity);
        dialog.showWarn("是否拨打客服电话\n010-55550100", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                PermissionsManager.getInstance().requestPermission(HomeFragmet.this, Manifest.permission.CALL_PHONE, "车友通 需要开启拨打电话权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        PhoneUtils.callPhone(mActivity, "01055550100");
                    }

                    @Override
                    public void onDenied(String permission) {
                        ToastUtils.showToast(mActivity, "请开启拨打电话权限");
                    }
                });

            }
        });
    }


    /**
     * 初始化BANNER
     */
    private void setupBanner() {
        // Clearing first keeps repeated banner loads from piling new slides on top of the old
        // ones.
        mSliderLayout.removeAllSliders();
        // With no banners, two bundled images are shown as placeholder slides, without click
        // listeners.
        if (banners.size() == 0) {
            TextSliderView textSliderView = new TextSliderView(getActivity());
            textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
            textSliderView.setImageRes(R.drawable.banner);
            Bundle bundlereg = new Bundle();
            textSliderView.setBundle(bundlereg);

            mSliderLayout.addSlider(textSliderView);
            TextSliderView textSliderView1 = new TextSliderView(getActivity());
            textSliderView1.setScaleType(BaseSliderView.ScaleType.CenterCrop);
            textSliderView1.setImageRes(R.drawable.banner1);
            Bundle bundlereg1 = new Bundle();
            textSliderView1.setBundle(bundlereg1);

            mSliderLayout.addSlider(textSliderView1);
        }
        for (int i = 0; i < banners.size(); i++) {
            TextSliderView textSliderView = new TextSliderView(getActivity());
            textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
            // The index is captured as a final copy for the listener; the banner itself is looked
            // up in banners at click time.
            final int position = i;
            textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView textSliderView) {
                    // Banners with no activity URL do nothing when tapped.
                    if (!StringUtils.isEmpty(banners.get(position).getActivityUrl())) {
                        Intent intent = new Intent(mActivity, WebViewActivity.class);
                        intent.putExtra("Title", banners.get(position).getTitle());
                        intent.putExtra("Url", banners.get(position).getActivityUrl());
                        String cookie = "";
                        // The user-info cookie is sent only for logged-in users of type 1;
                        // everyone else gets an empty cookie.
                        if (UserManager.getInstance(mActivity).isLogin() && UserManager.getInstance(mActivity).getUserType() == 1) {
                            cookie = buildUserInfoCookie();
                        }
                        intent.putExtra("flag", "myshop");
                        intent.putExtra("cookie", cookie);
                        mActivity.startActivity(intent);
                    }
                }
            });
            // Any path containing "http" is used as it is. Other paths are treated as relative and
            // expanded by ImagePathUtils.
            if (banners.get(i).getPath().contains("http") || banners.get(i).getPath().contains("https")) {
                textSliderView.setImageUrl(banners.get(i).getPath());
            } else {
                textSliderView.setImageUrl(ImagePathUtils.getFullPath(banners.get(i).getPath()));//相对路径补全为完整地址
            }
            Bundle bundle = new Bundle();
            textSliderView.setBundle(bundle);
            mSliderLayout.addSlider(textSliderView);
        }
        mSliderLayout.notifySlidersChanged();
        // Rotation runs only with two or more real banners. Zero banners, where the two
        // placeholders show, and a single banner both stay still.
        if (banners.size() < 2) {
            mSliderLayout.stopAutoCycle();
        } else {
            mSliderLayout.startAutoCycle();
        }
        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        mSliderLayout.addOnPageChangeListener(new ViewPagerEx.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    /**
     * 获取Banner图
     */
    private void loadBanners() {
        JsonObject jsonObject = new JsonObject();
        // Falls back to a fixed default city code when none has been stored under
        // user_message/USER_AREA_CODE.
        jsonObject.addProperty("cityCode", SharedPreferencesUtils.getString(UIUtils.getContext(), "user_message", "USER_AREA_CODE", "110100"));
        Call<ResponPicsBean> call = ApiManager.getApiService().getBannerPics(jsonObject);
        HttpManager.getInstance().enqueue(call, new OnResultListener<ResponPicsBean>() {
            @Override
            public void onSuccess(ResponPicsBean entity) {
                if (entity != null) {
                    // A missing list keeps the current slides. An empty list clears banners and so
                    // shows the placeholders.
                    if (entity.getListData() != null) {
                        banners.clear();
                        banners.addAll(entity.getListData());
                        setupBanner();
                    }
                }
            }

            // Failures are silent, and the slider keeps whatever it showed before.
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onNetError() {

            }
        });
    }

    /**
     * Produces text like userInfo={"cartId":"","token":"…"}, where cartId is filled only for
     * type-one users.
     */
    private String buildUserInfoCookie() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cartId", UserManager.getInstance().isUserTypeOne() ? UserManager.getInstance(mActivity).getCartId() : "");
        jsonObject.addProperty("token", UserManager.getInstance(mActivity).getToken());
        return "userInfo=" + jsonObject.toString();
    }

    /**
     * 查询统计
     */
    private void loadStatistics() {


        // Quote statistics are requested by user id; the order statistics request carries an empty
        // body.
        int userId = UserManager.getInstance().getUserId();
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);

        Observable observableStatistics = ApiManager.getApiService().getBuyerStatistics(json);
        Observable observableOrderStatistics = ApiManager.getApiService().getBuyerOrderStatistics(new JsonObject());
        // concat emits the quote statistics before subscribing to the order statistics, and an
        // error in either ends the chain. The requests run on the io scheduler and results arrive
        // on the main thread, where the TextViews can be updated.
        Observable.concat(observableStatistics, observableOrderStatistics).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                handleBean(baseBean);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed load only logs, so the badges keep their previous text and visibility.
                Logger.d("初始化统计数据失败" + e.getMessage());
            }

            public void handleBean(BaseBean baseBean) {
                if (baseBean != null) {
                    // Each result type is picked out with instanceof, so the order of emission
                    // does not matter to this handler.
                    if (baseBean instanceof BuyerMyStatisticsResp) {
                        BuyerMyStatisticsResp resp = (BuyerMyStatisticsResp) baseBean;
                        if (resp.getData() != null && resp.getData().getStatisData() != null) {
                            String yibaojiaCount = resp.getData().getStatisData().getYxy();
                            // An empty formatted value hides the badge with INVISIBLE, which keeps
                            // its layout space. Any other value is shown as the badge text.
                            if (!StringUtils.isEqual("", formatBadgeCount(yibaojiaCount))) {
                                tv_yibaojia_count.setText(formatBadgeCount(yibaojiaCount));
                                tv_yibaojia_count.setVisibility(View.VISIBLE);
                            } else {
                                tv_yibaojia_count.setVisibility(View.INVISIBLE);
                            }
                        }

                    } else if (baseBean instanceof BuyerMyStatisticsOrderResp) {
                        BuyerMyStatisticsOrderResp resp = (BuyerMyStatisticsOrderResp) baseBean;
                        if (resp.getData() != null) {
                            String daishouhuoCount = resp.getData().getNotReceived();
                            if (!StringUtils.isEqual("", formatBadgeCount(daishouhuoCount))) {
                                tv_daishouhuo_count.setText(formatBadgeCount(daishouhuoCount));
                                tv_daishouhuo_count.setVisibility(View.VISIBLE);
                            } else {
                                tv_daishouhuo_count.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Turns a count into badge text: "7" stays "7", "150" becomes "99+", and "0", null or ""
     * become "". Text that is not an integer throws NumberFormatException from parseInt.
     */
    private String formatBadgeCount(String count) {

        // The upper bound excludes only "2147483647", which also yields "".
        if (!StringUtils.isEmpty(count) && Integer.parseInt(count) < Integer.MAX_VALUE) {
            int countInt = Integer.parseInt(count);
            if (countInt > 99) {
                count = "99+";
            } else if (countInt == 0) {
                count = "";
            }
        } else {
            count = "";
        }

        return count;
    }


    /**
     * 本地缓存城市列表
     */
    private void loadCityList() {
        // Returns without doing anything once a user area is stored. Otherwise, when no city list
        // is cached, it fetches one and saves it as JSON.
        String jsonCity = SharedPreferencesUtils.getString(UIUtils.getContext(), "user_other_message", "CITY_JSON", null);
        String userCity = SharedPreferencesUtils.getString(mActivity, "user_message", "USER_AREA");
        if (!StringUtils.isEmpty(userCity)) {
            return;
        }
        if (StringUtils.isEmpty(jsonCity)) {
            Call<CityBean> callCityBean = ApiManager.getApiService().getCityList();
            HttpManager.getInstance().enqueue(callCityBean, new OnResultListener<CityBean>() {

                @Override
                public void onSuccess(CityBean entity) {
                    // The whole CityBean is cached as JSON under user_other_message/CITY_JSON, so
                    // the next call skips the request.
                    SharedPreferencesUtils.putString(UIUtils.getContext(), "user_other_message", "CITY_JSON", new Gson().toJson(entity));
                    if (NetUtil.isNetworkAvailable(mActivity)) {
                    }
                }

                @Override
                public void onFailure(int code, String msg) {

                }

                @Override
                public void onNetError() {

                }
            });
        } else {
            if (NetUtil.isNetworkAvailable(mActivity)) {
            }
        }
    }


    private void startLocation(List<CityBean.ListData> cityList) {
        // Without coarse location permission it returns silently and requests nothing.
        if (!PermissionsManager.getInstance().hasPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return;
        }
        // The listener is built once, so the city list passed on later calls is not used.
        if (currentLocationListener == null) {
            currentLocationListener = new CurrentLocationListenner(cityList);
        }
        currentLocationListener.startLocation();
        currentLocationListener.setOnLocationListen(new CurrentLocationListenner.OnLocationListen() {
            @Override
            public void onLocation(AMapLocation amapLocation) {
                // Only the header text changes; cityName and the stored preferences stay as they
                // were.
                mCityName.setText(amapLocation.getCity());
            }
        });
    }

    /**
     * 获取卖家收到的询价数、已响应数和产品数
     */
    private void loadSellerInfo() {
        // Loads the seller's inquiry, response and product counts into the three seller TextViews.
        JsonObject json = new JsonObject();
        json.addProperty("sellerId", UserManager.getInstance(mActivity).getUserId());
        Call<ResponSellerInfo> call = ApiManager.getApiService().getSellerHomeInfo(json);
        HttpManager.getInstance().enqueue(call, new OnResultListener<ResponSellerInfo>() {
            @Override
            public void onSuccess(ResponSellerInfo result) {
                // The counts are applied only for result code 0 with data present. Other codes,
                // failures and network errors leave the views unchanged.
                if (result.getCode() == 0 && result.getData() != null) {
                    seller_shoudao.setText(result.getData().getAllCount());
                    seller_yixiangying.setText(result.getData().getResCount());
                    seller_product_count.setText(result.getData().getGoodsCount());
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onNetError() {

            }
        });

    }


    @BindView(R.id.seller_shoudao)
    TextView seller_shoudao;
    @BindView(R.id.seller_yixiangying)
    TextView seller_yixiangying;
    @BindView(R.id.seller_product_count)
    TextView seller_product_count;//卖家首页产品数
    private ContacterReceiver contacterReceiver;
    @BindView(R.id.quickly_buy_ly)
    View quickly_buy_ly;//快速购买

    /**
     * 注册新消息广播接收者
     */
    private void registerContacterReceiver() {
        // Listens only for the "roster.newmessage" action.
        IntentFilter intentFilter = new IntentFilter();
        //收到新消息
        intentFilter.addAction("roster.newmessage");
        Activity activity = getActivity();
        contacterReceiver = new ContacterReceiver();
        // Registration needs the host activity, and onDestroy unregisters on that activity.
        if (activity != null) {
            activity.registerReceiver(contacterReceiver, intentFilter);
        }
    }

    /**
     * 接收新消息广播，刷新未读消息数
     */
    private class ContacterReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each matching broadcast recounts the unread badge from the stored chat history
            // rather than adding one to it.
            String action = intent.getAction();
            if ("roster.newmessage".equals(action)) {
                //更新消息条数刷新UI
                loadUnreadMessageCount();
            }

        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the results to PermissionsManager, which the requestPermission calls in this class
        // go through to reach their granted and denied callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * Running total of unread notices across all chat histories, rebuilt from zero on every count.
     */
    private int noticeSum;
    private List<ChartHisBean> chatHistory;

    /**
     * Presenter callback carrying per-category shop counts. Each item's service tag picks the
     * TextView it updates.
     */
    @Override
    public void showGoodsNum(List<QueryGoodsNumResp.Data> list) {

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                QueryGoodsNumResp.Data item = list.get(i);
                // Items that are null or have an empty tag are skipped; tags outside 1 to 4 fall
                // through to default and change nothing.
                if (item != null && !StringUtils.isEmpty(item.getServicetag())) {
                    // A tag that is not an integer throws NumberFormatException here.
                    switch (Integer.parseInt(item.getServicetag())) {
                        case 1:
                            tvCarNum.setText(formatCountText(item.getCount()));
                            break;
                        case 2:
                            tvShopNum.setText(formatCountText(item.getCount()));
                            break;
                        case 3:
                            tvOilNum.setText(formatCountText(item.getCount()));
                            break;
                        case 4:
                            tvTyreNum.setText(formatCountText(item.getCount()));
                            break;
                        default:
                            break;


                    }
                }
            }
        }
    }

    /**
     * Appends the "家" unit, e.g. "12" becomes "12家", and an empty or null count shows as "0家".
     */
    private String formatCountText(String count) {

        return StringUtils.isEmpty(count) ? "0家" : count + "家";
    }

    /**
     * 获取未读消息条数
     */
    private void loadUnreadMessageCount() {
        // Storage permission is requested before every count. Only when it is granted and the user
        // is logged in is the badge recomputed.
        PermissionsManager.getInstance().requestPermissions(HomeFragmet.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, "车友通 需要开启读取手机存储权限,部分功能正常使用 是否现在去开启", new PermissionsResultAction() {
            @Override
            public void onGranted() {
                if (UserManager.getInstance().isLogin()) {
                    chatHistory = MessageManager.getInstance(mActivity).getChatHistoryList();
                    // Reset before summing so repeated broadcasts do not add onto the previous
                    // total, e.g. histories with 2 and 3 notices give 5.
                    noticeSum = 0;
                    for (int i = 0; i < chatHistory.size(); i++) {
                        noticeSum += chatHistory.get(i).getNoticeSum();
                    }
                    // A zero total hides the badge entirely; any other total is shown as plain
                    // digits.
                    if (noticeSum == 0) {
                        msg_v.setVisibility(View.GONE);
                    } else {
                        msg_v.setVisibility(View.VISIBLE);
                        msg_v.setText(noticeSum + "");
                    }
                }

            }

            // On denial the badge keeps whatever it last showed.
            @Override
            public void onDenied(String permission) {

            }
        });
    }
}
