/*
 * Shows one settlement record: a header with its id, settled state, amount and time, and a paged
 * list of the orders and return orders it covers. Loading is keyed on the page field. When page is
 * 1, loadDetail fetches the header and, only on success, chains into loadDetailList for the first
 * page; later pages are requested directly from the endless-scroll listener. A successful
 * non-empty list response advances page, so pull-to-refresh and the reload button reset it to 1
 * and start again from the header. First-page failures show one of three error panels, while
 * later-page failures only change the list footer.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.os.Bundle;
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
import com.bellavan.b2b.qifuyun_android.app.bean.response.settle.SettleDetailBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.settle.SettleDetailListBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.order.activity.OrderDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.adapter.BusinessDetailsAdapter;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.ptr.PtrUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.EndlessRecyclerOnScrollListener;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.RecyclerViewStateUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.footer.LoadingFooter;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import retrofit2.Call;

/**
 * Describe:  结算详细信息
 */

public class BusinessDetailsActivity extends BaseAppcompatActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;       //title名称
    @BindView(R.id.tv_return_id)
    TextView tvReturnId;
    @BindView(R.id.tv_return_state)
    TextView tvReturnState;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ptf_refresh)
    PtrClassicFrameLayout mPtrFrame;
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
    @BindView(R.id.recycler_demand)
    RecyclerView recyclerView;
    /**
     * Created by the first loadDetail call and null until then.
     */
    private LoadingDialog loadingDialog;            //加载弹窗
    private BusinessDetailsAdapter adapter;          //适配器
    /**
     * Next list page to request: it starts at 1 and grows only after a successful non-empty list
     * response, so while it is 1 no list page has loaded yet.
     */
    private int page = 1;
    /**
     * Settlement id read from the launching intent in initData and sent with both requests.
     */
    private String invoiceId;

    @Override
    protected void initLayout(Bundle saveInstanceState) {
        setContentView(R.layout.activity_business_details);
    }

    @Override
    protected void initData() {
        // The id is read from the bundle stored under the "Data" extra, not from a top-level
        // extra, so callers must nest it that way.
        invoiceId = getIntent().getBundleExtra("Data").getString("invoiceId");
        titleTv.setText("结算单详情");
    }

    @Override
    protected void initView() {
        // The adapter is wrapped so the list can carry the footer whose state
        // RecyclerViewStateUtils sets below.
        adapter = new BusinessDetailsAdapter(this);
        recyclerView.setAdapter(new HeaderAndFooterRecyclerViewAdapter
                (adapter));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter.setItemClickListener(new BusinessDetailsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(SettleDetailListBean.ListDataBean listDataBean) {
                Bundle bundle = new Bundle();
                // Order type "1" opens the order screen with the order id; any other value,
                // including null, is treated as a return order and opens its application details
                // under a different bundle key.
                if ("1".equals(listDataBean.getOrderType())) {  //订单
                    bundle.putString("ORDER_ID", listDataBean.getOrderId());
                    JumpUtils.startActivity(BusinessDetailsActivity.this, OrderDetailsActivity.class, bundle);
                } else {    //退单
                    bundle.putString("GOTO_SUBMIT_APPLICATION_PAGE",listDataBean.getReturnOrderId());
                    JumpUtils.startActivity(BusinessDetailsActivity.this.context,SubmitApplicationDetalisActivity.class,bundle);
                }
            }
        });
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // A page above 1 means at least one list page has loaded, so the next one is
                // fetched. For example, after the first page succeeds page is 2, and this call
                // requests page 2. While page is still 1 the footer is set to the end state and no
                // request is made.
                if (page > 1) {
                    RecyclerViewStateUtils.setFooterViewState(BusinessDetailsActivity.this,
                            recyclerView, 8,
                            LoadingFooter.State.Loading, null);
                    loadData();
                } else {
                    RecyclerViewStateUtils.setFooterViewState(BusinessDetailsActivity.this,
                            recyclerView, 0,
                            LoadingFooter.State.TheEnd, null);
                }
            }
        });
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting page to 1 makes loadData reload the header before the list.
                page = 1;
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull to refresh is allowed only when the list content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content,
                        header);
            }
        });
        rlResetLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.showLoading();
                // Retry from the error panel restarts at the header, the same as a pull to
                // refresh.
                page = 1;
                loadData();
            }
        });
    }
    /**
     * Page 1 goes through loadDetail, which fetches the header and then list page 1; any higher
     * page fetches only that list page. For example, page 3 requests list page 3.
     */
    protected void loadData() {
        if (page == 1) {
            loadDetail();
        } else {
            loadDetailList();
        }
    }

    @Override
    protected void initPtrFrame() {
        // Applies the shared pull-to-refresh setup to this screen's frame.
        PtrUtils.configure(this, mPtrFrame);
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }

    private void loadDetail() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "请稍后……");
        }
        loadingDialog.showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("invoiceId", invoiceId);
        // The request body is a JSON object holding only invoiceId; the result arrives on the
        // listener given to HttpManager.
        Call<SettleDetailBean> call = ApiManager.getApiService()
                .getSettleDetail(jsonObject);
        HttpManager.getInstance().enqueue(call, new OnResultListener<SettleDetailBean>() {
            @Override
            public void onSuccess(SettleDetailBean bean) {
                // The list is requested only after the header is shown. The dialog and refresh
                // indicator stay up here and are closed by loadDetailList's first-page handling.
                if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                    showDetail(bean.getData());
                    loadDetailList();
                } else {
                    // A nonzero code or missing data shows the no-records panel (state 1), not the
                    // failure panel.
                    loadingDialog.dismissSafely();
                    mPtrFrame.refreshComplete();
                    showErrorState(1);
                    adapter.clear();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A server failure shows state 2, with its error button; a network error below
                // shows state 3.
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
                showErrorState(3);
            }
        });

    }

    private void showDetail(SettleDetailBean.DataBean dataBean) {
        // Status "1" shows settled with the red marker; any other value, including null, shows
        // unsettled in yellow.
        if ("1".equals(dataBean.getInvoiceStatus())) {  //已结算
            tvReturnState.setTextColor(UIUtils.getColor(R.color.bg_action));
            tvReturnState.setText("已结算");
            // The marker drawable goes to the left of the id text; the zeros leave top, right and
            // bottom without a drawable.
            tvReturnId.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_red, 0, 0, 0);
        } else {
            tvReturnState.setTextColor(UIUtils.getColor(R.color.yellow_home));
            tvReturnState.setText("未结算");
            tvReturnId.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_yellow, 0, 0, 0);
        }
        tvReturnId.setText("结算ID: " + dataBean.getInvoiceId());
        tvMoney.setText("金额: ¥" + dataBean.getSumMoney());
        tvTime.setText("时间: " + dataBean.getPayDate());
    }

    private void loadDetailList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("invoiceId", invoiceId);
        // page is read at call time and advanced only in onSuccess, so after a failure the reload
        // listener requests the same page number again.
        jsonObject.addProperty("page", page);
        Call<SettleDetailListBean> call = ApiManager.getApiService()
                .getSettleDetailList(jsonObject);
        HttpManager.getInstance().enqueue(call, new OnResultListener<SettleDetailListBean>() {
            @Override
            public void onSuccess(SettleDetailListBean bean) {
                // A response counts as data only if its code is 0 and the list is non-empty; an
                // empty list takes the else branch like an error.
                if (bean != null && bean.getCode() == 0 && bean.getListData() != null && bean.getListData().size() > 0) {
                    if (page > 1) {
                        //下拉加载更多
                        adapter.addItems(bean.getListData());
                        // After a later page is appended, the footer is set to the end state; the
                        // next scroll to the end sets it back to loading.
                        RecyclerViewStateUtils.setFooterViewState(BusinessDetailsActivity.this, recyclerView, 8, LoadingFooter.State.TheEnd, null);
                    } else {
                        //为第一页请求
                        flDataError.setVisibility(View.GONE);
                        // The first page replaces the adapter's items and hides any error panel
                        // left by an earlier failure; the dialog and refresh indicator opened by
                        // loadDetail are closed here.
                        adapter.setItems(bean.getListData());
                        loadingDialog.dismissSafely();
                        mPtrFrame.refreshComplete();
                    }
                    // Advances only after a non-empty page: page 1 succeeds and becomes 2, then
                    // page 2 succeeds and becomes 3.
                    page++;
                    Logger.t("http").d("*****mLoadPage*****" + page + "*********", new Object[0]);
                } else {
                    if (page > 1) {
                        // On a later page, code 0 with no items means the list has ended; anything
                        // else marks the footer as a network error. Both footers get
                        // reloadListener, which retries the same page.
                        if (bean != null && bean.getCode() == 0) {
                            //下拉加载更多
                            RecyclerViewStateUtils.setFooterViewState(BusinessDetailsActivity.this, recyclerView,
                                    8, LoadingFooter.State.TheEnd, reloadListener);
                            //网络错误，点击刷新
                        } else {
                            RecyclerViewStateUtils.setFooterViewState(BusinessDetailsActivity.this, recyclerView,
                                    8, LoadingFooter.State.NetWorkError, reloadListener);
                        }


                    } else {
                        // An empty or failed first page clears the list and shows the no-records
                        // panel.
                        showErrorState(1);
                        loadingDialog.dismissSafely();
                        mPtrFrame.refreshComplete();
                        adapter.clear();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On later pages, errors only change the footer, so the items already loaded stay
                // visible.
                if (page > 1) {
                    //下拉加载更多
                    RecyclerViewStateUtils.setFooterViewState(BusinessDetailsActivity.this, recyclerView, 8, LoadingFooter.State.NetWorkError, reloadListener);
                    //网络错误，点击刷新
                } else {
                    loadingDialog.dismissSafely();
                    mPtrFrame.refreshComplete();
                    adapter.clear();
                    showErrorState(2);
                }
            }

            @Override
            public void onNetError() {
                if (page > 1) {
                    //下拉加载更多
                    RecyclerViewStateUtils.setFooterViewState(BusinessDetailsActivity.this, recyclerView, 8, LoadingFooter.State.NetWorkError, reloadListener);
                    //网络错误，点击刷新
                } else {
                    mPtrFrame.refreshComplete();
                    loadingDialog.dismissSafely();
                    adapter.clear();
                    showErrorState(3);
                }
            }
        });
    }

    /***
     * 网络错误 点击 刷新
     */
    private View.OnClickListener reloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sets the footer to loading and retries through loadData, which restarts from the
            // header when page is 1 and otherwise requests again the page that failed.
            RecyclerViewStateUtils.setFooterState(recyclerView, LoadingFooter.State.Loading);
            loadData();
        }
    };


    /**
     * State codes from the callbacks: 1 is no records (empty image, no button), 2 is a request
     * failure (network image with error button), 3 is no network (network image, no button). Any
     * other value changes nothing. Each case sets every panel view, so switching states leaves
     * nothing behind from the previous state.
     */
    private void showErrorState(int errorState) {
        switch (errorState) {
            case 1:
                ivDataNull.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                flDataError.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("暂时没有交易记录哦~");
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
}
