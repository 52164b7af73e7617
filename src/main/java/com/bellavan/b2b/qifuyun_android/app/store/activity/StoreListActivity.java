/*
 * Shows a paged list of stores matching a search, with pull-down refresh, automatic load-more at
 * the bottom, and panels for empty, failed and offline results. refresh() and loadMore() set
 * currentPage and the isRefresh flag, and both then call requestStores(). requestStores() builds
 * the search from the intent's content and clickType plus the stored area code. Its callback reads
 * isRefresh to decide whether to replace or extend storeList, the same list the adapter holds.
 * Each callback first calls finishLoading to close the pull header, the dialog and the footer.
 * Tapping a row passes that store's fields to StoreDetailActivity.
 */
package com.bellavan.b2b.qifuyun_android.app.store.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.bellavan.b2b.qifuyun_android.app.bean.request.search.RequestSearchEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.store.ResponSelectStoreEntity;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.home.activity.HotSearchActivity;
import com.bellavan.b2b.qifuyun_android.app.main.PublishWindow;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.store.adapter.StoreListAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreContainer;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreHandler;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreListViewContainer;
import com.bellavan.b2b.qifuyun_android.app.widget.ptr.PtrUtils;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class StoreListActivity extends BaseAppcompatActivity{
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.loadmoreView)
    LoadMoreListViewContainer loadmoreView;
    @BindView(R.id.search_ly)
    View search_ly;
    @BindView(R.id.btn_publish_demand)
    TextView fabu_btn;
    @BindView(R.id.store_list_ly)
    View store_list_ly;

    @BindView(R.id.nodata_ly)
    View noDataLy;
    @BindView(R.id.net_error_ly)
    View NetErrorLy;

    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    // 重新加载
    @BindView(R.id.rl_reset_load)
    RelativeLayout rlResetLoad;
    @BindView(R.id.tv_normal_status)
    TextView tvNormalStatus;
    @BindView(R.id.iv_error_net)
    ImageView ivErrorNet;
    @BindView(R.id.iv_error_data_null)
    ImageView ivDataNull;
    @BindView(R.id.tv_error_btn)
    TextView tvErrorStatus;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.fabu_ly)
    View fabu_ly;


    /**
     * One-based page number, sent as text. refresh resets it to 1 and loadMore increments it
     * before requesting, so a refresh followed by two load-mores sends "3".
     */
    private int currentPage = 1;
    /**
     * 刷新or加载更多标志
     * true：刷新
     * false：加载更多
     */
    private boolean isRefresh = true;
    private PublishWindow publishWindow;
   /**
    * The same list instance is given to the adapter in initParams, so results are cleared and
    * refilled in place rather than replaced.
    */
   private List<ResponSelectStoreEntity.StoreListBean> storeList;
    /**
     * Starts empty and is overwritten from the "content" extra in initParams and onNewIntent;
     * onResume shows it as the title when it is not empty.
     */
    private String searchContent = "";
    /**
     * Only its emptiness matters: requestStores maps empty to click type "0" and anything else to
     * "1".
     */
    private String clickType = "";
    StoreListAdapter storeAdapter;
    LoadingDialog loadingDialog;
    /**
     * Area code read from shared preferences, with a fixed fallback when none is stored.
     */
    private String city;

    /**
     * Stays true until a refresh returns at least one store, so the blocking dialog keeps showing
     * on every request until then.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (!StringUtils.isEmpty(searchContent)) {
            tvTitleContent.setText(searchContent);
        }
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seller_list);

    }

    @Override
    protected void initComponents() {
        // Created before any request, because requestStores shows it and finishLoading dismisses
        // it.
        loadingDialog = new LoadingDialog(mContext, null);
        // initParams must run after the views are bound, since it sets the adapter on listview; it
        // also creates storeList, which the refresh and load-more callbacks fill.
        initParams();
        initPullToRefresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the search terms and re-reads the city, then restarts from page 1.
        clickType = intent.getStringExtra("clickType");
        searchContent = intent.getStringExtra("content");
        city = SharedPreferencesUtils.getString(UIUtils.getContext(), "user_message", "USER_AREA_CODE",
                "110100");
        refresh();
    }

    /**
     * 上滑加载更多
     */
    private void initLoadMore() {
        loadmoreView.initDefaultFooter();
        loadmoreView.setAutoLoadMore(true);
        // Each load-more event goes through loadMore, which advances the page and switches to
        // append mode.
        loadmoreView.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void initPullToRefresh() {
        PtrUtils.initPtrFrame(mContext, mPtrFrame);
        // With pull-to-refresh off, the ptr frame starts refreshing when the pull is released
        // rather than as soon as the pull distance is reached.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the list itself, not the frame's content view, so a pull only begins when
                // the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });
        initLoadMore();
    }

    @Override
    protected void initItemClick() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes storeList directly. The "" + concatenation turns a null
                // name, mobile or address into the text "null"; the other extras are passed as
                // they are.
                Intent intent = new Intent(mContext, StoreDetailActivity.class);
                intent.putExtra("sellerNameTv", "" +
                        storeList.get(position).getStoreName());
                intent.putExtra("imNeedUserName", "" +
                        storeList.get(position).getMobile());
                intent.putExtra("adress", "" +
                        storeList.get(position).getStoreAddress());
                intent.putExtra("storeCarBrandName", storeList.get(position).getStoreCarBrandName());
                intent.putExtra("storeServerTag", storeList.get(position).getStoreServerTag());
                intent.putExtra("storeId", storeList.get(position).getStoreId());
                intent.putExtra("storeLogo", storeList.get(position).getStoreLogo());
                intent.putExtra("goodsCode01", storeList.get(position).getGoodsCode01());
                intent.putExtra("goodsCode02", storeList.get(position).getGoodsCode02());
                intent.putExtra("goodsCode03", storeList.get(position).getGoodsCode03());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void reload() {
        // Retry from the base class restarts at page 1.
        refresh();
    }

    private void initParams() {
        searchContent = getIntent().getStringExtra("content");
        clickType = getIntent().getStringExtra("clickType");
        city = SharedPreferencesUtils.getString(UIUtils.getContext(), "user_message", "USER_AREA_CODE",
                "110100");

        storeList = new ArrayList<>();
        storeAdapter = new StoreListAdapter(mContext, storeList);
        listview.setAdapter(storeAdapter);


    }

    @OnClick({R.id.back_iv, R.id.search_ly, R.id.btn_publish_demand, R.id.search_tv, R.id.rl_reset_load})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // Both search views open HotSearchActivity with searchType 1.
            case R.id.search_tv:
            case R.id.search_ly:
                Bundle bundle = new Bundle();
                bundle.putInt("searchType", 1);
                JumpUtils.startActivity(mContext, HotSearchActivity.class, bundle);

                break;
            case R.id.rl_reset_load:
                // Calls requestStores directly, so the retry resends the current page in the
                // current refresh or append mode without resetting either.
                requestStores();
                break;
            case R.id.btn_publish_demand:
                showPublishWindow();
                break;
            default:
                break;
        }
    }

    /**
     * 店铺列表查询
     */
    private void requestStores() {
        RequestSearchEntity searchEntity = new RequestSearchEntity();
        // Each request carries the current user's token and a fixed content type of "store".
        searchEntity.setToken(UserManager.getInstance(App.getContext()).getToken());
        searchEntity.setContentType("store");
        searchEntity.setContent(searchContent);
        searchEntity.setCity(city);
        searchEntity.setCurrentPage(currentPage + "");
        if (StringUtils.isEmpty(clickType)) {
            searchEntity.setClickType("0");
        } else {
            searchEntity.setClickType("1");
        }
        // The blocking dialog is shown only while isFirstLoad is true. Later requests rely on the
        // pull header or the footer as the indicator.
        if (isFirstLoad) {
            loadingDialog.showLoadingWithMessage("请稍等");
        }
        Call call =
                ApiManager.getInstance().searchStore(searchEntity);
        HttpManager.getInstance().enqueue(call, new OnResultListener<ResponSelectStoreEntity>() {
            @Override
            public void onSuccess(ResponSelectStoreEntity data) {
                // Runs before the result is handled, so the footer's "more to come" state is set
                // first and an empty load-more page below can override it.
                finishLoading();
                if (isRefresh) {
                    if (data != null && data.getStoreList() != null && data.getStoreList().size() > 0) {

                        // For every user type the publish area is hidden and the list shown
                        // again.
                        fabu_ly.setVisibility(View.GONE);
                        mPtrFrame.setVisibility(View.VISIBLE);

                        // Only a non-empty refresh clears isFirstLoad. An empty first result
                        // leaves the dialog enabled for the next request.
                        isFirstLoad = false;
                        storeList.clear();
                        storeList.addAll(data.getStoreList());
                        storeAdapter.setStoreList(storeList);
                    } else {

                        // Users of type 1 keep the publish button beside the prompt. Any other
                        // type gets the prompt with fabu_btn hidden.
                        if (UserManager.getInstance(mContext).getUserType() == 1) {
                            fabu_ly.setVisibility(View.VISIBLE);
                            mPtrFrame.setVisibility(View.GONE);
                            tvNormalStatus.setText("抱歉，没有找到您搜索的店铺,您可以");
                            showStatus(1);
                        } else {
                            fabu_ly.setVisibility(View.VISIBLE);
                            fabu_btn.setVisibility(View.GONE);
                            mPtrFrame.setVisibility(View.GONE);
                            tvNormalStatus.setText("抱歉，没有找到您搜索的店铺");
                            showStatus(1);
                        }
                    }
                } else {
                    // Load more appends a page with stores. A page without any tells the footer
                    // that there is no more, as the order lists do.
                    if (data != null && data.getStoreList() != null && data.getStoreList().size() > 0) {
                        storeList.addAll(data.getStoreList());
                        storeAdapter.setStoreList(storeList);
                    } else {
                        // Called after finishLoading's loadMoreFinish(false, true), so an empty
                        // page leaves the footer in the no-more state.
                        loadmoreView.loadMoreFinish(false, false);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Server-side failure: shows panel 2, whose retry button is visible.
                finishLoading();
                showStatus(2);
            }

            @Override
            public void onNetError() {
                // Network error: shows a toast and panel 3, which hides the retry button.
                finishLoading();
                ToastUtils.show(mContext, "网络错误");
                showStatus(3);
            }
        });
    }

    /**
     * 关闭界面上所有等待框，包括下拉刷新的和上拉加载更多
     */
    private void finishLoading() {
        // The footer is finished with more to come; an empty load-more page then ends it.
        mPtrFrame.refreshComplete();
        // All three indicators are closed whichever one was active, so callbacks never need to
        // know which kind of load started the request.
        loadingDialog.dismissSafely();
        loadmoreView.loadMoreFinish(false, true);
    }

    /**
     * LOAD REFRESH
     */
    private void refresh() {
        // Page 1 with replace mode; storeList is cleared only when the reply holds stores.
        currentPage = 1;
        isRefresh = true;
        requestStores();
    }

    /**
     * LOAD MORE
     */
    private void loadMore() {
        // The page is incremented before the request, so it has already moved on by the time the
        // reply arrives.
        currentPage++;
        isRefresh = false;
        requestStores();
    }

    /**
     * 显示要需求窗口
     */
    private void showPublishWindow() {
        // A new window is built and initialised on each tap and anchored to store_list_ly.
        publishWindow = new PublishWindow(StoreListActivity.this);
        publishWindow.init();
        publishWindow.show(store_list_ly);
    }

    /**
     * 显示状态
     *
     * @param type 1：无店铺数据
     *             2：加载失败
     *             3：没有网络
     */
    private void showStatus(int type) {
        // fabu_ly is made visible for every type, including unknown ones, which then change
        // nothing else.
        fabu_ly.setVisibility(View.VISIBLE);
        switch (type) {
            case 1: // 无店铺数据
                noDataLy.setVisibility(View.VISIBLE);
                NetErrorLy.setVisibility(View.GONE);
                break;
            // Types 2 and 3 differ only in the message and in whether tvErrorStatus, the
            // tv_error_btn view, is shown.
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


}
