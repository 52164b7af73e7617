/*
 * Lists orders waiting for a comment, with pull-to-refresh, endless scrolling, an error panel, and
 * a tap-through to order details. loadPage(1) replaces the list and resets paging. It runs on
 * every onResume, on pull-to-refresh and on the retry panel. loadNextPage appends further pages as
 * the scroll listener reaches the end. The fields currentPage, hasMore and isLoadingMore are
 * shared by both load paths and decide what is requested next and whether a request may start.
 * showErrorState picks one of three panels by an int code. callPhone checks the CALL_PHONE
 * permission before it shows a call dialog.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import android.Manifest;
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
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderResponseBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.order.adapter.SellerWaitCommentAdapter;
import com.bellavan.b2b.qifuyun_android.app.widget.ptr.PtrUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.EndlessRecyclerOnScrollListener;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.RecyclerViewStateUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.footer.LoadingFooter;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;

public class WaitCommentActivity extends BaseFragmentActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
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
    /**
     * Holds the rows; items are replaced by loadPage and appended by loadNextPage.
     */
    private SellerWaitCommentAdapter commentAdapter;
    private HttpManager httpManager;
    private LoadingDialog loadingDialog;
    /**
     * Wraps commentAdapter so that RecyclerViewStateUtils can attach the loading, end and error
     * footer to the list.
     */
    private HeaderAndFooterRecyclerViewAdapter headerAdapter;

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        // The layout must contain every id bound by this activity's binding, or binding fails.
        setContentView(R.layout.activity_base_title_content_recycler);
    }

    @Override
    protected void initViews() {
        titleTv.setText("待评价");
        backIv.setVisibility(View.VISIBLE);
        commentAdapter = new SellerWaitCommentAdapter(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(commentAdapter);
        // The RecyclerView's adapter is the wrapper, not commentAdapter itself, because the footer
        // lives in the wrapper.
        recyclerView.setAdapter(headerAdapter);
        // scrollListener is a field initialised at declaration, so it already exists when this
        // line runs.
        recyclerView.addOnScrollListener(scrollListener);
        // Created here and shown in initHttp and the retry handler; every loadPage outcome
        // dismisses it.
        loadingDialog = new LoadingDialog(mContext, null);
    }

    public void callPhone(final String phoneNumber) {
        // With the permission already held the dialog opens at once. Otherwise the rationale text
        // is shown, and the dialog opens only from onGranted. A denial does nothing.
        if (PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CALL_PHONE)) {
            showCallConfirmDialog(phoneNumber);
        } else {
            PermissionsManager.getInstance().requestPermission(this, Manifest.permission.CALL_PHONE, "同城汽配 需要开启拨打电话权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    showCallConfirmDialog(phoneNumber);
                }

                @Override
                public void onDenied(String permission) {
                }
            });
        }
    }

    // Always dials the fixed service line shown in the dialog
    private void showCallConfirmDialog(final String phoneNumber) {
        new AlertMessageDialog(this).showWarn("是否拨打客服电话\n010-12345678", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                PhoneUtils.dial(WaitCommentActivity.this, "01012345678");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to PermissionsManager so the PermissionsResultAction passed
        // in callPhone receives onGranted or onDenied.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void bindListeners() {
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A pull always reloads from page 1, replacing the list rather than appending to
                // it.
                loadPage(1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // A pull starts only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
            }
        });
        rlResetLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown first; each of loadPage's callbacks dismisses it.
                loadingDialog.showLoading();
                loadPage(1);
            }
        });
        commentAdapter.setOnItemClickListener(new SellerWaitCommentAdapter.onItemClickListener() {
            @Override
            public <T> void onItemClick(T item) {
                // The item is cast without a check, so the adapter must pass ListDataBean items. A
                // null item is ignored.
                OrderResponseBean.ListDataBean listDataBean = (OrderResponseBean.ListDataBean) item;
                if (listDataBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ORDER_ID", listDataBean.orderId);
                    // The order id goes to the details screen under the key ORDER_ID.
                    JumpUtils.startActivity(mContext, OrderDetailsActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initHttp() {
        httpManager = HttpManager.getInstance();
        // loadPage relies on httpManager set here and on loadingDialog set in initViews. The
        // dialog shown here is dismissed by the first load's callback.
        loadingDialog.showLoading();
        PtrUtils.initPtrFrame(mContext, mPtrFrame);
    }


    @OnClick({R.id.back_iv,})
    public void onClick(View view) {
        switch (view.getId()) {
            // back_iv is the only id bound to this handler.
            case R.id.back_iv:
                finish();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list after returning from another screen, and
        // resets paging to page 2.
        loadPage(1);
    }

    /**
     * Requests the given page and replaces the adapter's data with the result. Success, failure
     * and network error each end the refresh animation and dismiss the dialog.
     */
    private void loadPage(int page) {
        JsonObject params = new JsonObject();
        params.addProperty("page", page);
        Call<OrderResponseBean> call = ApiManager.getApiService().getWaitCommentOrders(params);
        httpManager.enqueue(call, new OnResultListener<OrderResponseBean>() {
            @Override
            public void onSuccess(OrderResponseBean data) {
                loadingDialog.dismissSafely();
                mPtrFrame.refreshComplete();
                // Only a non-null response with code 0 counts as success; any other code shows the
                // failed-request panel.
                if (data != null && data.getCode() == 0) {
                    List<OrderResponseBean.ListDataBean> list = data.listData;
                    // A null or empty first page shows the no-data panel rather than an empty
                    // list.
                    if (list == null || list.size() == 0) {
                        showErrorState(1);
                    } else {
                        flDataError.setVisibility(View.GONE);
                        commentAdapter.setData(list);
                        // After a first page loads, the next scroll asks for page 2. hasMore is
                        // set back to true so paging resumes even if an earlier scroll had reached
                        // the end.
                        currentPage = 2;
                        hasMore = true;
                        Logger.i("获取数据成功");
                    }
                } else {
                    showErrorState(2);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                loadingDialog.dismissSafely();
                mPtrFrame.refreshComplete();
                Logger.i("error ==" + error);
                showErrorState(2);
            }

            @Override
            public void onNetError() {
                mPtrFrame.refreshComplete();
                loadingDialog.dismissSafely();
                showErrorState(3);
            }
        });
    }

    /**
     * 1 shows the no-data image; 2 a failure with the retry text visible; 3 no network with that
     * text hidden. Any other value leaves the panel as it is.
     */
    private void showErrorState(int state) {
        switch (state) {
            case 1://没数据
                ivDataNull.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                flDataError.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("暂时没有待评价订单哦~");
                break;
            case 2: //请求不成功
                flDataError.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("很抱歉,加载失败");
                break;
            case 3: //没网
                flDataError.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                tvErrorMsg.setText("没有网络哦~");
                break;
        }
    }

    /**
     * Requests currentPage while hasMore holds and no page is loading. Otherwise it only shows the
     * end footer.
     */
    private EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            // The isLoadingMore check keeps a scroll event from starting a second request while
            // one is in flight.
            super.onLoadNextPage(view);
            if (isLoadingMore) {
                return;
            }
            if (hasMore) {
                RecyclerViewStateUtils.setFooterViewState(WaitCommentActivity.this, recyclerView, 8, LoadingFooter.State.Loading, null);
                loadNextPage(currentPage);
            } else {
                RecyclerViewStateUtils.setFooterViewState(WaitCommentActivity.this, recyclerView, 0, LoadingFooter.State.TheEnd, null);
            }
        }
    };
    /**
     * The next page to request. It starts at 2 because page 1 comes from loadPage.
     */
    private int currentPage = 2;
    /**
     * Cleared only when a later page comes back empty; loadPage sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * Set by loadNextPage before it sends the request, and cleared in each of its callbacks.
     */
    private boolean isLoadingMore = false;
    /**
     * Attached to the error footer. A tap shows the loading footer and asks again for the same
     * currentPage.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(WaitCommentActivity.this, recyclerView, 8,
                    LoadingFooter.State.Loading, null);
            retryLoadMore();
        }
    };

    private void loadNextPage(int nextPage) {
        // Set before the request is queued, so scroll callbacks during the request return early.
        isLoadingMore = true;
        JsonObject params = new JsonObject();
        params.addProperty("page", nextPage);
        Call<OrderResponseBean> call = ApiManager.getApiService().getWaitCommentOrders(params);
        httpManager.enqueue(call, new OnResultListener<OrderResponseBean>() {
            @Override
            public void onSuccess(OrderResponseBean result) {
                Logger.i("success");
                isLoadingMore = false;
                if (result != null && result.getCode() == 0) {
                    List<OrderResponseBean.ListDataBean> datas = result.listData;
                    if (datas != null && datas.size() > 0) {
                        commentAdapter.addData(datas);
                        // For example: page 1 from loadPage leaves currentPage at 2. A non-empty
                        // page 2 moves it to 3. An empty page 3 sets hasMore false, puts
                        // currentPage back to 2 and shows the end footer.
                        currentPage++;
                        hasMore = true;
                        RecyclerViewStateUtils.setFooterViewState(WaitCommentActivity.this, recyclerView, 8, LoadingFooter.State.Normal, null);
                    } else {
                        currentPage = 2;
                        hasMore = false;
                        RecyclerViewStateUtils.setFooterViewState(WaitCommentActivity.this, recyclerView, 8, LoadingFooter.State.TheEnd, null);
                    }
                } else {
                    // A non-zero code leaves currentPage and hasMore unchanged, so the retry
                    // footer requests the same page again.
                    RecyclerViewStateUtils.setFooterViewState(WaitCommentActivity.this, recyclerView, 8, LoadingFooter.State.NetWorkError, retryClickListener);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                isLoadingMore = false;
                loadingDialog.dismissSafely();
                RecyclerViewStateUtils.setFooterViewState(WaitCommentActivity.this, recyclerView, 8, LoadingFooter.State.NetWorkError, retryClickListener);
            }

            @Override
            public void onNetError() {
                isLoadingMore = false;
                loadingDialog.dismissSafely();
                RecyclerViewStateUtils.setFooterViewState(WaitCommentActivity.this, recyclerView, 8, LoadingFooter.State.NetWorkError, retryClickListener);
            }
        });
    }

    /**
     * Retries currentPage, which advances only when a page comes back with items.
     */
    private void retryLoadMore() {
        Logger.d("再次加载数据  loadMorePage=" + currentPage);
        loadNextPage(currentPage);
    }
}
