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
import com.bellavan.b2b.qifuyun_android.app.bean.response.WaitingRespEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.DemandDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.SellerRespDDActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.adapter.ResponseAdapter;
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

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;

/**
 * Lists the demands waiting for a response from the current user. Page 1 comes from loadPage and
 * further pages from loadMore as the list scrolls.
 */
public class RespondFragment extends BaseSupportFragment {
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
    private ResponseAdapter adapter;
    /**
     * Next page loadMore will ask for. Page 1 always comes from loadPage, so this starts at 2 and
     * returns to 2 after each first-page success. Each non-empty loadMore adds 1.
     */
    private int page = 2;
    /**
     * Set to false by an empty first page or loadMore page. While it is false, scrolling sends no
     * request.
     */
    private boolean hasNextPage = true;
    private boolean loadingMore;
    private HttpManager httpManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demand_list;
    }

    @Override
    protected void initView(View contentView) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ResponseAdapter(activity);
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
                // Pull-to-refresh is allowed only when the list is already at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

        adapter.setOnItemClickListener(new ResponseAdapter.onItemClickListener() {
            @Override
            public <T> void onItemClick(T data) {
                // The item arrives untyped and is cast to WaitingData. A null item still opens a
                // screen, only without "needId" and "pushId".
                WaitingRespEntity.WaitingData waitingData = (WaitingRespEntity.WaitingData) data;
                Bundle bundle = new Bundle();
                if (waitingData != null) {
                    bundle.putString("needId", waitingData.getId());
                    bundle.putString("pushId", waitingData.getPushId());
                }
                // User type one opens the demand details screen with type "14". All other users
                // open the seller response screen with the same ids.
                if (UserManager.getInstance().isUserTypeOne()) {
                    bundle.putString("type", "14");
                    JumpUtils.jumpTo(activity, DemandDetailsActivity.class, bundle);

                } else {
                    JumpUtils.jumpTo(activity, SellerRespDDActivity.class, bundle);

                }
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

        // Reloads page 1 on every resume.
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
            if (hasNextPage) {
                RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, 8, LoadingFooter.State.Loading, null);
                loadMore(page);
            } else {
                // End footer only. No request is made once the last page has been reached.
                RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, 0, LoadingFooter.State.TheEnd, null);
            }
        }
    };
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retry from the footer. It asks for the same page again, because a failure leaves
            // page unchanged.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Loading);
            loadNextPage();
        }
    };

    /**
     * Fetches page 1 for the current user id. Success replaces the list and resets paging. An
     * error code or a failed call clears the list and shows the full-screen error view.
     */
    private void loadPage(int page) {
        JsonObject jsonObject = new JsonObject();
        // Requests are keyed by the user id, not by a token.
        jsonObject.addProperty("id", UserManager.getInstance().getUserId());
        jsonObject.addProperty("page", page);
        Call<WaitingRespEntity> call = ApiManager.getApiService().getWaitingRespList(jsonObject);
        httpManager.enqueue(call, new OnResultListener<WaitingRespEntity>() {
            @Override
            public void onSuccess(WaitingRespEntity result) {
                loadingDialog.dismissSafely();
                mPtrFrame.refreshComplete();
                // The code is numeric here. Anything other than 0, or a null result, counts as a
                // failure.
                if (result == null || result.getCode() != 0) {
                    adapter.clearDemands();
                    //加载失败, 显示图
                    showErrorState(2);
                    return;
                }

                List<WaitingRespEntity.WaitingData> data = result.getListData();
                // An empty first page clears the adapter, ends paging and shows the empty view.
                if (data == null || data.size() == 0) {
                    adapter.clearDemands();
                    hasNextPage = false;
                    //没有数据,显示图
                    showErrorState(1);
                    return;
                }

                flDataError.setVisibility(View.GONE);
                adapter.setDemands(data);
                // The next scroll-triggered load asks for page 2.
                RespondFragment.this.page = 2;
                hasNextPage = true;

            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                loadingDialog.dismissSafely();
                mPtrFrame.refreshComplete();
                adapter.clearDemands();
                showErrorState(2);

            }

            @Override
            public void onNetError() {
                mPtrFrame.refreshComplete();
                loadingDialog.dismissSafely();
                adapter.clearDemands();
                showErrorState(3);
            }
        });
    }

    /**
     * Switches the full-screen error view: 1 is no demands, 2 is a failed load with a retry
     * button, 3 is no network without the button. Other values do nothing.
     */
    private void showErrorState(int type) {
        switch (type) {
            case 1://暂时还没待报价的需求哦

                ivDataNull.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                flDataError.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("暂时没有待报价的需求哦~");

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
     * Appends the given page. The counter moves only on a non-empty page, so a retry after a
     * failure sends the same page number.
     */
    private void loadMore(int page) {
        loadingMore = true;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", UserManager.getInstance().getUserId());
        jsonObject.addProperty("page", page);
        Call<WaitingRespEntity> call = ApiManager.getApiService().getWaitingRespList(jsonObject);
        httpManager.enqueue(call, new OnResultListener<WaitingRespEntity>() {
            @Override
            public void onSuccess(WaitingRespEntity result) {
                loadingMore = false;
                // An error code shows the retry footer, the same as a failed call.
                if (result == null || result.getCode() != 0) {
                    RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, 8,
                            LoadingFooter.State.NetWorkError, retryClickListener);
                    return;
                }
                List<WaitingRespEntity.WaitingData> data = result.getListData();
                if (data != null && data.size() > 0) {
                    adapter.addDemands(data);
                    ++RespondFragment.this.page;
                    hasNextPage = true;
                } else {
                    // An empty page ends paging until a first-page success sets hasNextPage again.
                    RespondFragment.this.page = 2;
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
        // page still holds the number that failed last time.
        loadMore(page);
    }
}
