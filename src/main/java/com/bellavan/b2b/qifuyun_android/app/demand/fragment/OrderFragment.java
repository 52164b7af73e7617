/*
 * Shows the current user's orders in a pull-to-refresh list that loads further pages as the user
 * scrolls, with a panel for empty, failed and offline states. Page 1 is fetched by loadOrders on
 * every resume, on pull-down and on a tap of the reload area. It replaces the adapter rows, or
 * clears them and picks a panel through showErrorView. Scrolling to the end calls loadMoreOrders
 * with the shared page counter; that appends rows and advances page, or sets the footer to an end
 * or retry state. A page-1 result also resets moreCall, so a load-more still in flight is dropped,
 * and a non-empty page 1 resets page to 2 and hasMore to true.
 */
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
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderRespEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.DemandDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.SellerOrderDDActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.adapter.OrderAdapter;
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
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;

public class OrderFragment extends BaseSupportFragment {
    @BindView(R.id.ptf_refresh)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.recycler_demand)
    RecyclerView recyclerView;
    @BindView(R.id.iv_error_net)
    ImageView ivErrorNet;//断网图片
    @BindView(R.id.iv_error_data_null)
    ImageView ivDataNull;//数据为空
    @BindView(R.id.tv_error_btn)
    TextView tvErrorStatus;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.rl_reset_load)
    RelativeLayout rlResetLoad;
    @BindView(R.id.fl_data_error)
    FrameLayout flDataError;
    private OrderAdapter adapter;
    /**
     * Created in initViews and shown by initData and the reload tap; every page-1 result dismisses
     * it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Next page number for load-more. Page 1 always comes from loadOrders, so counting starts at
     * 2. It grows after each non-empty load-more and stays unchanged after a failed one, so a
     * retry asks for the same page.
     */
    private int page = 2;
    /**
     * Cleared when a page-1 load or a load-more returns no items. A successful page-1 load sets it
     * again.
     */
    private boolean hasMore = true;
    /**
     * Assigned in initData and used by both loaders, so initData has to run before the first
     * loadOrders from onResume.
     */
    private HttpManager httpManager;
    /**
     * The load-more request in flight, or null. Results from any other call are ignored.
     */
    private Call<OrderRespEntity> moreCall;
    /**
     * Called when the list nears its end. It starts at most one load-more at a time and only while
     * hasMore holds.
     */
    private EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A pending load-more is left alone so the same page is not requested twice.
            if (moreCall != null) {
                return;
            }
            if (hasMore) {
                RecyclerViewStateUtils.setFooterViewState(mContext, recyclerView, 8,
                        LoadingFooter.State.Loading, null);
                loadMoreOrders(page);
            } else {
                RecyclerViewStateUtils.setFooterViewState(mContext, recyclerView, 0, LoadingFooter.State.TheEnd, null);
            }
        }
    };
    /**
     * Set as the footer's click handler whenever a load-more fails.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(mContext, recyclerView, 8,
                    LoadingFooter.State.Loading, null);
            // The failed attempt did not advance page, so this requests the same page again.
            reloadMore();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demand_list;
    }

    @Override
    protected void initViews(View view) {
        adapter = new OrderAdapter(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        // The order adapter is wrapped so RecyclerViewStateUtils can show a loading, end or error
        // footer below the rows.
        HeaderAndFooterRecyclerViewAdapter headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerAdapter);
        recyclerView.addOnScrollListener(scrollListener);
        loadingDialog = new LoadingDialog(mContext, null);
        adapter.setOnItemClickListener(new OrderAdapter.onItemClickListener() {
            @Override
            public <T> void onItemClick(T t) {
                // The adapter hands back the clicked row as a generic value. A null row still
                // opens a detail screen, but the bundle then has no ids.
                OrderRespEntity.OrderData orderData = (OrderRespEntity.OrderData) t;
                Bundle bundle = new Bundle();
                if (orderData != null) {
                    String needId = orderData.getId();
                    String reqId = orderData.getResponseId();
                    bundle.putString("needId", needId);
                    bundle.putString("responseId", reqId);
                }

                // The user type chooses the screen: type-one users get the demand detail screen
                // with an extra "type" entry, and other users get the seller order detail screen.
                // Both receive needId and responseId.
                if (UserManager.getInstance().isUserTypeOne()) { //进入需求详情页面
                    bundle.putString("type", "17");
                    JumpUtils.startActivity(mContext, DemandDetailsActivity.class, bundle);
                } else { //卖家状态下，进入订单详情UI
                    JumpUtils.startActivity(mContext, SellerOrderDDActivity.class, bundle);
                }
            }
        });
        // 刷新功能
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always reloads page 1, which replaces the whole list and restarts paging.
                loadOrders(1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Uses the library's default check, so the pull starts only when the content
                // cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

        //点击重新加载
        rlResetLoad.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This dialog is dismissed by whichever page-1 callback runs.
                loadingDialog.showLoading();
                loadOrders(1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //加载第一页数据
        loadOrders(1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        httpManager = HttpManager.getInstance();
        // Relies on initViews having created loadingDialog. The dialog stays up until the first
        // page-1 result arrives.
        loadingDialog.showLoading();
        PtrUtils.initPtrFrame(mContext, mPtrFrame);
    }

    /**
     * 加载第一页数据
     */
    private void loadOrders(final int pageCount) {
        JsonObject params = new JsonObject();
        params.addProperty("id", UserManager.getInstance().getUserId());
        params.addProperty("page", pageCount);
        // Only the page-1 request sends this state value; load-more sends just id and page.
        params.addProperty("state", "-1");
        Call<OrderRespEntity> call = ApiManager.getApiService().queryOrderList(params);
        httpManager.enqueue(call, new OnResultListener<OrderRespEntity>() {
            @Override
            public void onSuccess(OrderRespEntity response) {
                loadingDialog.dismissSafely();
                mPtrFrame.refreshComplete();
                // Dropping moreCall makes any load-more still in flight fail its staleness check,
                // so its rows are never appended to this new list.
                moreCall = null;
                // A missing body or a nonzero code is handled like a failure: the rows are cleared
                // and the load-failed panel is shown.
                if (response == null || response.getCode() != 0) {
                    adapter.clearOrders();
                    showErrorView(2);
                    return;
                }
                List<OrderRespEntity.OrderData> list = response.getListData();
                if (list != null && list.size() != 0) {
                    flDataError.setVisibility(View.GONE);
                    // Replaces every row and restarts paging, so the next scroll-triggered request
                    // asks for page 2.
                    adapter.setOrders(list);
                    page = 2;
                    hasMore = true;
                    Logger.i("获取数据成功");
                } else {
                    // An empty page 1 clears the list, ends paging and shows the empty-data panel.
                    adapter.clearOrders();
                    hasMore = false;
                    showErrorView(1);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                loadingDialog.dismissSafely();
                mPtrFrame.refreshComplete();
                moreCall = null;
                Logger.i("error ==" + msg);
                // Clearing the rows keeps the error panel from appearing over stale data.
                adapter.clearOrders();
                showErrorView(2);
            }

            @Override
            public void onNetError() {
                Logger.i("onneterror");
                moreCall = null;
                mPtrFrame.refreshComplete();
                loadingDialog.dismissSafely();
                adapter.clearOrders();
                // Same as a failure, except that the no-network variant of the panel is shown.
                showErrorView(3);
            }
        });
    }

    /**
     * 显示error
     *
     * @param index 1代表数据为空。 2代表加载失败， 3代表没有网络
     */
    private void showErrorView(int index) {
        // Every variant makes the panel visible. Case 1 shows the empty image, and cases 2 and 3
        // show the network image. Only case 2 shows the error button. Any other index changes
        // nothing.
        switch (index) {
            case 1:
                ivDataNull.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                flDataError.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("暂时没有已达成订单哦~");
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
     * 载入更多数据
     */
    private void loadMoreOrders(final int loadMorePage) {
        JsonObject params = new JsonObject();
        params.addProperty("id", UserManager.getInstance().getUserId());
        params.addProperty("page", loadMorePage);
        // Load-more uses a different endpoint from page 1 and sends no state.
        final Call<OrderRespEntity> call = ApiManager.getApiService().queryMoreOrderList(params);
        // Recorded before enqueueing, so the scroll listener sees a request in progress and each
        // callback can check that its call is still current.
        moreCall = call;
        httpManager.enqueue(call, new OnResultListener<OrderRespEntity>() {
            @Override
            public void onSuccess(OrderRespEntity response) {
                Logger.i("loadMore   -----    success");
                // A page-1 result that arrived in between has reset moreCall, so this stale page
                // is dropped.
                if (call != moreCall) {
                    return;
                }
                moreCall = null;
                // A bad body leaves page unchanged and offers a retry in the footer.
                if (response == null || response.getCode() != 0) {
                    RecyclerViewStateUtils.setFooterViewState(mContext, recyclerView, 8,
                            LoadingFooter.State.NetWorkError, retryClickListener);
                    return;
                }
                List<OrderRespEntity.OrderData> list = response.getListData();
                // Example: page is 2, the server returns rows, they are appended, and page becomes
                // 3 for the next scroll.
                if (list != null && list.size() > 0) {
                    adapter.addOrders(list);
                    page++;
                    hasMore = true;
                } else {
                    // An empty page ends paging. The footer shows the end state and page goes back
                    // to 2; no more requests are made until a page-1 load returns rows.
                    page = 2;
                    hasMore = false;
                    RecyclerViewStateUtils.setFooterViewState(mContext, recyclerView, 8, LoadingFooter.State.TheEnd, null);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                loadingDialog.dismissSafely();
                if (call != moreCall) {
                    return;
                }
                moreCall = null;
                // The footer switches to the error state, and a tap on it runs retryClickListener
                // for the same page.
                RecyclerViewStateUtils.setFooterViewState(mContext, recyclerView, 8,
                        LoadingFooter.State.NetWorkError, retryClickListener);
            }

            @Override
            public void onNetError() {
                loadingDialog.dismissSafely();
                if (call != moreCall) {
                    return;
                }
                moreCall = null;
                RecyclerViewStateUtils.setFooterViewState(mContext, recyclerView, 8,
                        LoadingFooter.State.NetWorkError, retryClickListener);
            }
        });
    }


    /**
     * 再次加载请求
     */
    private void reloadMore() {
        Logger.d("再次加载数据  loadMorePage=" + page);
        // page still holds the number that failed, because only a non-empty result advances it.
        loadMoreOrders(page);
    }

}
