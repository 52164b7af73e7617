/*
 * Shows the buyer's collected shops as a pull-to-refresh list that loads more pages on scroll,
 * with an error panel over it. Whole-list loads come from each resume (the first included), a
 * pull-down and the retry panel, and all call loadCollectedShops(1). That call replaces the
 * adapter's shops, resets page and hasMore, and picks an error state. Reaching the list end goes
 * through scrollListener to loadMoreShops, which appends rows and advances page. The two paths
 * share page, hasMore and isLoadingMore, and initViews must run before initData and onResume,
 * since they use the dialog, adapter and frame it sets up.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.response.collect.ResponCollectStroeEntity;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.adapter.MyCollShopAdapter;
import com.bellavan.b2b.qifuyun_android.app.widget.ptr.PtrUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.EndlessRecyclerOnScrollListener;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.RecyclerViewStateUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.footer.LoadingFooter;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;

/**
 * @Description 买家我的--收藏的店铺
 */
public class MyShopFragment extends BaseSupportFragment {

    @BindView(R.id.ptf_refresh) PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.recycler_demand) RecyclerView recyclerView;

    /**
     * flDataError is the error panel; showErrorState switches the icons, message and button inside
     * it.
     */
    @BindView(R.id.tv_error_msg) TextView tvErrorMsg;
    @BindView(R.id.fl_data_error) FrameLayout flDataError;
    @BindView(R.id.iv_error_net) ImageView ivErrorNet;
    @BindView(R.id.iv_error_data_null) ImageView ivDataNull;
    @BindView(R.id.tv_error_btn) TextView tvErrorStatus;
    @BindView(R.id.rl_reset_load) RelativeLayout rlResetLoad;

    /**
     * headerAdapter wraps adapter and is the adapter the RecyclerView actually holds; rows are
     * set, added and cleared through adapter.
     */
    private MyCollShopAdapter adapter;
    private HeaderAndFooterRecyclerViewAdapter headerAdapter = null;
    private LoadingDialog loadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demand_list;
    }

    /**
     * page is the next page to request on scroll, and it starts at 2 because whole-list loads
     * always ask for page 1 themselves. For example, after a refresh page is 2, a successful
     * scroll load of page 2 makes it 3, and an empty page resets it to 2. hasMore starts false, so
     * scrolling only shows the end footer until a full load returns rows. isLoadingMore stops a
     * second scroll request while one is running.
     */
    private int page = 2;
    private boolean hasMore = false;
    private boolean isLoadingMore = false;

    @Override
    protected void initViews(View view) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MyCollShopAdapter(mActivity);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        // Created here, before initData and the loads started in onResume show and dismiss it.
        loadingDialog = new LoadingDialog(mActivity, null);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadCollectedShops(1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        rlResetLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.showLoading();
                // Hides the error panel before retrying; the callbacks show it again if the retry
                // also fails.
                flDataError.setVisibility(View.GONE);
                loadCollectedShops(1);
            }
        });
    }

    /**
     * The page parameter shadows the field, so the callbacks write the field as
     * MyShopFragment.this.page. This path does not set or clear isLoadingMore.
     */
    private void loadCollectedShops(int page) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerId", UserManager.getInstance().getUserId());
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("token", UserManager.getInstance().getToken());

        Call call = ApiManager.getApiService().getCollectStoreList(jsonObject);
        HttpManager.getInstance().enqueue(call, new OnResultListener<ResponCollectStroeEntity>() {
            @Override
            public void onSuccess(ResponCollectStroeEntity responCollectStroeEntity) {
                // Every outcome dismisses the dialog and ends the pull-to-refresh animation before
                // the list is touched.
                loadingDialog.dismissSafely();
                mPtrFrame.refreshComplete();
                // A null body or a non-zero code counts as a failure: old rows are cleared and
                // state 2 is shown.
                if (responCollectStroeEntity != null && responCollectStroeEntity.getCode() == 0) {
                    List<ResponCollectStroeEntity.ListDataBean> listData = responCollectStroeEntity.getListData();
                    // A null or empty list clears old rows and sets hasMore false, so reaching the
                    // list end shows the end footer instead of requesting page 2.
                    if (listData == null || listData.size() == 0) {
                        adapter.clearShops();
                        MyShopFragment.this.hasMore = false;
                        showErrorState(1);

                    } else {
                        flDataError.setVisibility(View.GONE);
                        adapter.setShops(listData);
                        // A fresh first page means the next scroll load must ask for page 2 again,
                        // whatever page an earlier scroll reached.
                        MyShopFragment.this.page = 2;
                        MyShopFragment.this.hasMore = true;
                        Logger.i("获取数据成功");
                    }

                } else {
                    adapter.clearShops();
                    showErrorState(2);

                }

            }

            @Override
            public void onFailure(int code, String msg) {
                loadingDialog.dismissSafely();
                mPtrFrame.refreshComplete();
                // Failure responses use state 2, which shows the retry button; network errors
                // below use state 3, which hides it.
                showErrorState(2);
            }

            @Override
            public void onNetError() {
                Logger.i("onneterror");
                mPtrFrame.refreshComplete();
                loadingDialog.dismissSafely();
                showErrorState(3);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This spinner is dismissed by the load that onResume starts.
        loadingDialog.showLoading();
        PtrUtils.setupPtrFrame(mActivity, mPtrFrame);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, the first included, reloads page 1 and replaces the shown shops.
        loadCollectedShops(1);
    }

    /**
     * State 1 is an empty result (empty-data icon, no button). State 2 is a failed or rejected
     * request (network icon and button). State 3 is a network error (network icon, no button). Any
     * other value changes nothing.
     */
    private void showErrorState(int errorState) {
        switch (errorState) {
            case 1:
                ivDataNull.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                flDataError.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("没有已收藏的店铺");
                break;
            case 2:

                flDataError.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("很抱歉,加载失败");
                break;
            case 3:

                flDataError.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                tvErrorMsg.setText("没有网络哦~");
                break;
        }
    }

    /**
     * At the list end, requests the page held in page if more are expected and no page is loading.
     * Otherwise it shows the end footer without a request.
     */
    private EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (isLoadingMore) {
                return;
            }
            if (hasMore) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 8, LoadingFooter.State.Loading, null);
                // page here is the field, which only a successful append advances.
                loadMoreShops(page);
            } else {
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 0, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Footer retry shows the loading footer and asks for the same page again, since page did not
     * move on the failed request.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            RecyclerViewStateUtils.setFooterState(recyclerView, LoadingFooter.State.Loading);
            loadNextPage();
        }
    };

    private void loadNextPage() {
        loadMoreShops(page);
    }

    private void loadMoreShops(int page) {
        // Marks a load as running so scrollListener ignores further end-of-list events until one
        // of the three callbacks clears the flag.
        isLoadingMore = true;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerId", UserManager.getInstance().getUserId());
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("token", UserManager.getInstance().getToken());

        Call call = ApiManager.getApiService().getCollectStoreList(jsonObject);
        HttpManager.getInstance().enqueue(call, new OnResultListener<ResponCollectStroeEntity>() {
            @Override
            public void onSuccess(ResponCollectStroeEntity responCollectStroeEntity) {
                Logger.i("success");
                // Cleared first so the next end-of-list event can request again, whatever the
                // response held.
                isLoadingMore = false;
                if (responCollectStroeEntity != null && responCollectStroeEntity.getCode() == 0) {
                    List<ResponCollectStroeEntity.ListDataBean> listData = responCollectStroeEntity.getListData();
                    // When rows are appended, page moves one step; for example, a load of page 3
                    // leaves page at 4.
                    if (listData != null && listData.size() > 0) {
                        adapter.addShops(listData);
                        MyShopFragment.this.page++;
                        MyShopFragment.this.hasMore = true;
                        RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 8, LoadingFooter.State.Normal, null);
                    } else {
                        // No more rows: page returns to 2 and hasMore to false, so further scrolls
                        // only show the end footer until a whole-list load sets hasMore again.
                        MyShopFragment.this.page = 2;
                        MyShopFragment.this.hasMore = false;
                        RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 8, LoadingFooter.State.TheEnd, null);

                    }

                } else {
                    // A null body or a non-zero code leaves page unchanged and offers
                    // retryListener on the footer.
                    RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 8,
                            LoadingFooter.State.NetWorkError, retryListener);

                }

            }

            @Override
            public void onFailure(int code, String msg) {
                isLoadingMore = false;
                loadingDialog.dismissSafely();
                // Both failure and network error show the network-error footer with retryListener,
                // which requests the same page again.
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, 8,
                        LoadingFooter.State.NetWorkError, retryListener);
            }

            @Override
            public void onNetError() {
                isLoadingMore = false;
                loadingDialog.dismissSafely();

                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, 8,
                        LoadingFooter.State.NetWorkError, retryListener);
            }
        });

    }
}
