package com.bellavan.b2b.qifuyun_android.app.demand.fragment;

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
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.MoneyReturnResp;
import com.bellavan.b2b.qifuyun_android.app.demand.adapter.MyMoneyReturnAdapter;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.widget.ptr.PtrUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.EndlessRecyclerOnScrollListener;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.RecyclerViewStateUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.footer.LoadingFooter;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;
import com.google.gson.JsonObject;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;

/**
 * Lists return orders for one return state, chosen by the "pageType" argument. Page 1 comes from
 * loadPage and later pages from loadMore as the list scrolls.
 */
public class PayBackListFragment extends BaseSupportFragment {
    @BindView(R.id.ptf_refresh)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.recycler_demand)
    RecyclerView recyclerView;

    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.rl_reset_load)
    RelativeLayout rlResetLoad;
    @BindView(R.id.fl_data_error)
    FrameLayout flDataError;
    @BindView(R.id.iv_error_net)
    ImageView ivErrorNet;
    @BindView(R.id.iv_error_data_null)
    ImageView ivDataNull;
    @BindView(R.id.tv_error_btn)
    TextView tvErrorStatus;
    private LoadingDialog loadingDialog;
    private MyMoneyReturnAdapter adapter;
    /**
     * Next page loadMore will ask for. loadPage always fetches page 1, so this starts at 2 and is
     * reset to 2 after each first-page success. Each non-empty loadMore adds 1, so loading pages 2
     * and 3 leaves it at 4.
     */
    private int page = 2;
    /**
     * Cleared when a first page or a loadMore page comes back empty. It is set again by a
     * first-page or next-page success.
     */
    private boolean hasNextPage = true;
    private boolean loadingMore;
    private HttpManager httpManager;
    private int pageType = 0;//界面（0，待审核，1，退款失败）
    private int returnOrderState;//9等待审核   11退款失败

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demand_list;
    }

    @Override
    protected void initView(View contentView) {
        Bundle arguments = getArguments();
        // getArguments() must not be null here. A missing "pageType" key reads as 0 and takes the
        // first case.
        pageType = arguments.getInt("pageType");
        switch (pageType) {
            case 0://等待审核
                returnOrderState=9;
                break;
            case 1://退款失败
                returnOrderState=11;
                break;
            // Any other pageType leaves returnOrderState at 0, its field default, and that value
            // is sent with every request.
            default:

                break;
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MyMoneyReturnAdapter(activity);
        adapter.setPageType(pageType);
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        loadingDialog = new LoadingDialog(activity, null);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadPage(1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the list cannot scroll any further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });


        rlResetLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the full-screen error view. It always restarts from page 1.
                loadingDialog.showLoading();
                loadPage(1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requests page 1 again on every resume, not only the first time the fragment is shown.
        loadPage(1);
    }

    @Override
    protected void initData(Bundle mSaveInstanceState) {
        httpManager = HttpManager.getInstance();
        loadingDialog.showLoading();
        PtrUtils.initPtrFrame(activity, mPtrFrame);
    }

    /**
     * 列表的滑动时,判断是否需要加载更多
     */
    private EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (loadingMore) {
                return;
            }
            // Once hasNextPage is false, scrolling only shows the end footer and sends no request.
            if (hasNextPage) {
                RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, 8, LoadingFooter.State.Loading, null);
                loadMore(page);
            } else {
                RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, 0, LoadingFooter.State.TheEnd, null);
            }
        }
    };
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retry from the footer. It asks for the page that failed, because a failure does not
            // advance page.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Loading);
            loadNextPage();
        }
    };

    /**
     * Fetches page 1 for returnOrderState. Success replaces the adapter data and resets paging. An
     * error code or a failed call clears the list and shows the full-screen error view.
     */
    private void loadPage(int page) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", UserManager.getInstance().getToken());
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("returnOrderState", returnOrderState);
        Call<MoneyReturnResp> call = ApiManager.getApiService().getMoneyReturnList
                (jsonObject);
        httpManager.enqueue(call, new OnResultListener<MoneyReturnResp>() {
            @Override
            public void onSuccess(MoneyReturnResp result) {
                loadingDialog.dismissSafely();
                mPtrFrame.refreshComplete();
                // The code is compared as the string "0". A null result also counts as a failure.
                if (result == null || !result.getCode().equals("0")) {
                    adapter.clear();
                    //加载失败, 显示图
                    showErrorState(2);
                    return;
                }
                List<MoneyReturnResp.ListDataBean> listData = result.getListData();
                // An empty first page clears the adapter, ends paging and shows the empty view.
                if (listData == null || listData.size() == 0) {
                    adapter.clear();
                    hasNextPage = false;
                    //没有数据,显示图
                    showErrorState(1);
                    return;
                }

                flDataError.setVisibility(View.GONE);
                adapter.setData(listData);
                // The next scroll-triggered load asks for page 2.
                PayBackListFragment.this.page = 2;
                hasNextPage = true;

            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                loadingDialog.dismissSafely();
                mPtrFrame.refreshComplete();
                adapter.clear();
                showErrorState(2);

            }

            @Override
            public void onNetError() {
                mPtrFrame.refreshComplete();
                loadingDialog.dismissSafely();
                adapter.clear();
                // Type 3 is the no-network view, which hides the retry button.
                showErrorState(3);
            }
        });
    }

    /**
     * Switches the full-screen error view: 1 is an empty list, 2 is a failed load with a retry
     * button, 3 is no network without the button. Any other value changes nothing.
     */
    private void showErrorState(int type) {
        switch (type) {
            case 1://暂时还没订单

                ivDataNull.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                flDataError.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("暂时没有订单");

                break;
            case 2://请求失败,显示加载失败,重新加载按钮
                flDataError.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("很抱歉,加载失败");

                break;
            case 3://请求失败,显示没有网络
                flDataError.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                tvErrorMsg.setText("没有网络哦~");

                break;

        }


    }

    /**
     * Appends the given page. Only a non-empty page advances the counter, so after a failure page
     * is unchanged and a retry requests the same page again.
     */
    private void loadMore(int page) {
        loadingMore = true;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", UserManager.getInstance().getToken());
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("returnOrderState", returnOrderState);
        Call<MoneyReturnResp> call = ApiManager.getApiService().getMoneyReturnList
                (jsonObject);
        httpManager.enqueue(call, new OnResultListener<MoneyReturnResp>() {
            @Override
            public void onSuccess(MoneyReturnResp result) {
                loadingMore = false;
                // An error code gets the same retry footer as a failed call.
                if (result == null || !result.getCode().equals("0")) {
                    RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, 8,
                            LoadingFooter.State.NetWorkError, retryClickListener);
                    return;
                }
                List<MoneyReturnResp.ListDataBean> listData = result.getListData();
                if (listData != null && listData.size() > 0) {
                    adapter.addData(listData);
                    ++PayBackListFragment.this.page;
                    hasNextPage = true;
                    RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, 8,
                            LoadingFooter.State.Normal, null);
                } else {
                    // An empty page means the end. Paging stops until a first-page success sets
                    // hasNextPage again.
                    PayBackListFragment.this.page = 2;
                    hasNextPage = false;
                    RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, 8,
                            LoadingFooter.State.TheEnd, null);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                loadingMore = false;
                loadingDialog.dismissSafely();

                //底部显示
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, 8, LoadingFooter.State.NetWorkError, retryClickListener);

            }

            @Override
            public void onNetError() {
                loadingMore = false;
                loadingDialog.dismissSafely();

                //底部显示
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, 8, LoadingFooter.State.NetWorkError, retryClickListener);

            }
        });
    }

    /**
     * 上次一页没加载成功错误信息的重加载
     */
    private void loadNextPage() {
        // page still holds the number of the request that failed.
        loadMore(page);
    }
}
