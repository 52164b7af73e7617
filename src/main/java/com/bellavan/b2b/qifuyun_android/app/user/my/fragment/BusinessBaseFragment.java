/*
 * Drives a paged list of settlement records for a "my business" tab, and each subclass supplies
 * the invoice status filter. A reload at page 1 first fetches the amount totals, shows them in the
 * header and keeps them in amountData, then fetches the first list page with a summary row built
 * from those totals put in front. Later pages are added on as the user scrolls to the end. The
 * fields currentPage and isLoadingMore are shared by pull-to-refresh, the reset button, the scroll
 * listener and the footer retry. A failed totals request shows the full error panel, while a
 * failed list request shows only the summary row on page 1 or an error footer on later pages.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.response.settle.AmountInfoBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.settle.SettleListBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.BusinessDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.SubmitApplicationDetalisActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.adapter.BusinessAdapter;
import com.bellavan.b2b.qifuyun_android.app.utils.AnimUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.ptr.PtrUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.EndlessRecyclerOnScrollListener;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.RecyclerViewStateUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.footer.LoadingFooter;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 我的-我的业务基Fragment
 *
 */

public abstract class BusinessBaseFragment extends BaseSupportFragment {

    /**
     * Pull-to-refresh container; every outcome of a page-1 request calls refreshComplete on it so
     * the refresh indicator stops.
     */
    @BindView(R.id.ptf_refresh)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.recycler_demand)
    RecyclerView recyclerView;

    /**
     * Header that the scroll listener slides out when scrolling down and back in when scrolling
     * up.
     */
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_general_income)
    TextView tvGeneralIncome;
    @BindView(R.id.tv_total_refund)
    TextView tvTotalRefund;

    /**
     * Error panel views; only showErrorState changes them, apart from flDataError, which a
     * successful list request on page 1 hides.
     */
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
     * Created the first time requestAmountInfo runs, so it stays null until a page-1 load has
     * started.
     */
    private LoadingDialog loadingDialog;
    private BusinessAdapter adapter;
    /**
     * Page number to send with the next list request; 1 means a full reload that also refreshes
     * the totals. It only moves forward after a page comes back with items, e.g. a first load with
     * items sets it to 2.
     */
    private int currentPage = 1; // 当前页码数
    /**
     * Set when a list request is sent and cleared in each of its callbacks, so scrolling to the
     * end cannot start a second load-more at the same time; the totals request does not set it.
     */
    private boolean isLoadingMore = false;
    private LinearLayoutManager layoutManager;

    /**
     * Totals from the last successful totals request; buildSummaryItem reads them, so the summary
     * row still shows them when a later list request fails.
     */
    private AmountInfoBean.DataBean amountData;

    /**
     * The value is sent as "invoiceStatus" in every list request body.
     */
    public abstract String getInvoiceStatus();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business;
    }

    @Override
    protected void initViews(View view) {
        adapter = new BusinessAdapter(mActivity);
        // The adapter is wrapped so RecyclerViewStateUtils can add the loading or end footer under
        // the items.
        recyclerView.setAdapter(new HeaderAndFooterRecyclerViewAdapter(adapter));
        // Kept in a field because scrollToPosition needs it.
        layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);

        // The user type picks the target screen. For isUserTypeTwo users the invoice id opens the
        // settlement details; for other users the return order id opens the application details
        // under the key "GOTO_SUBMIT_APPLICATION_PAGE". If the needed id is empty, a toast is
        // shown and nothing opens.
        adapter.setItemClickListener(new BusinessAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(String invoiceId, String returnOrderId) {
                Bundle bundle = new Bundle();

                if (UserManager.getInstance().isUserTypeTwo()) {
                    if (StringUtils.isEmptyText(invoiceId)) {
                        ToastUtils.showToast(App.getContext(), "结算id不能为空！");
                    } else {
                        bundle.putString("invoiceId", invoiceId);
                        JumpUtils.startActivity(mActivity, BusinessDetailsActivity.class, bundle);
                    }
                } else {
                    if (StringUtils.isEmptyText(returnOrderId)) {
                        ToastUtils.showToast(App.getContext(), "退货id不能为空！");
                    } else {
                        Logger.d("******returnOrderId*****" + returnOrderId + "*******");
                        bundle.putString("GOTO_SUBMIT_APPLICATION_PAGE", returnOrderId);
                        JumpUtils.startActivity(mActivity, SubmitApplicationDetalisActivity.class, bundle);
                    }
                }
            }
        });

        // 上拉加载
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // The next page is not requested while a list request is still running.
                if (isLoadingMore) {
                    return;
                }
                // currentPage above 1 means at least one page has come back with items, so the
                // next page is loaded. At 1 nothing has loaded yet, so the footer shows the end
                // state instead.
                if (currentPage > 1) {
                    RecyclerViewStateUtils.setFooterViewState(mActivity,
                            recyclerView,
                            3,
                            LoadingFooter.State.Loading,
                            null);
                    loadData();
                } else {
                    RecyclerViewStateUtils.setFooterViewState(mActivity,
                            recyclerView,
                            3,
                            LoadingFooter.State.TheEnd,
                            null);
                }
            }

            @Override
            public void onScrollDirectionChanged(boolean scrollingDown) {
                // The visibility checks make sure the slide animation runs only when the header
                // actually changes state, not on every direction event.
                if (scrollingDown) {
                    if (llTitle.getVisibility() == View.VISIBLE) {
                        AnimUtils.translateFromOriginWithDuration(llTitle, 0.0F, -1.0F, 300L);
                        llTitle.setVisibility(View.GONE);
                    }
                } else if (llTitle.getVisibility() == View.GONE) {
                    AnimUtils.translateFromOriginWithDuration(llTitle, -1.0F, 0.0F, 300L);
                    llTitle.setVisibility(View.VISIBLE);
                }

            }
        });

        //下拉刷新
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Going back to page 1 makes loadData fetch the totals again and replace the whole
                // list.
                currentPage = 1;
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is only allowed when the content cannot scroll further up, as the
                // library helper checks.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

        //点击重新加载
        rlResetLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the dialog before the reload; requestAmountInfo calls showLoading again on
                // the same dialog.
                loadingDialog.showLoading();
                currentPage = 1;
                loadData();
            }
        });

    }

    /**
     * 列表项足够多时滚动到指定位置
     *
     * @param position
     */
    public void scrollToPosition(int position) {
        // Scrolls only when the adapter holds at least 5 items, counting the summary row, or when
        // there is no adapter. It also switches the layout manager to stack from the end, and this
        // stays set for later layouts.
        if (layoutManager != null && (adapter == null || adapter.getItemCount() >= 5)) {
            layoutManager.scrollToPositionWithOffset(position, 0);
            layoutManager.setStackFromEnd(true);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only sets up the refresh frame; no request is sent here.
        PtrUtils.initPtrFrame(mActivity, mPtrFrame);
    }

    /**
     * 加载数据
     */
    protected void loadData() {
        // Page 1 goes through requestAmountInfo, which calls requestSettleList only when the
        // totals arrive; later pages skip the totals.
        if (currentPage == 1) {
            //加载金额信息
            requestAmountInfo();
        } else {
            requestSettleList();
        }
    }

    /**
     * Sends an empty JSON body. On a valid response it keeps the totals and goes on to the list
     * while the dialog stays open, and the list callbacks close it. Otherwise it closes the
     * dialog, stops the refresh, clears the items and shows error state 1 for a bad or empty
     * response, 2 for a failure, or 3 for no network.
     */
    private void requestAmountInfo() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(mActivity, "请稍后……");
        loadingDialog.showLoading();
        JsonObject jsonObject = new JsonObject();

        Call<AmountInfoBean> infoBeanCall = ApiManager.getApiService().getAmountInfo(jsonObject);
        HttpManager.getInstance().enqueue(infoBeanCall, new OnResultListener<AmountInfoBean>() {
            @Override
            public void onSuccess(AmountInfoBean result) {
                if (result != null && result.getCode() == 0 && result.getData() != null) {
                    amountData = result.getData();
                    showAmountInfo(result.getData());
                    requestSettleList();
                } else {
                    loadingDialog.dismissSafely();
                    mPtrFrame.refreshComplete();
                    showErrorState(1);
                    adapter.clearItems();
                }
            }

            @Override
            public void onFailure(int code, String error) {
                loadingDialog.dismissSafely();
                mPtrFrame.refreshComplete();
                adapter.clearItems();
                showErrorState(2);
            }

            @Override
            public void onNetError() {
                mPtrFrame.refreshComplete();
                loadingDialog.dismissSafely();
                adapter.clearItems();
                showErrorState(3);
            }
        });
    }

    private void showAmountInfo(AmountInfoBean.DataBean data) {
        // isUserTypeTwo users see both total income and total refund; other users get the income
        // line hidden and see only the refund. The amounts are joined to the text as they are,
        // e.g. a sumReturn of 30 gives "总退款: ¥30".
        if (UserManager.getInstance().isUserTypeTwo()) {
            tvGeneralIncome.setVisibility(View.VISIBLE);
            tvGeneralIncome.setText("总收入: ¥" + data.getSumSettle());
            tvTotalRefund.setText("总退款: ¥" + data.getSumReturn());
        } else {
            tvGeneralIncome.setVisibility(View.GONE);
            tvTotalRefund.setText("总退款: ¥" + data.getSumReturn());
        }
    }

    /**
     * The body holds invoiceStatus and page, e.g. {"invoiceStatus":"0","page":2} for the waiting
     * tab. isUserTypeOne users get a different endpoint.
     */
    private void requestSettleList() {
        isLoadingMore = true;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("invoiceStatus", getInvoiceStatus());
        jsonObject.addProperty("page", currentPage);

        Call<SettleListBean> business = UserManager.getInstance().isUserTypeOne() ?
                ApiManager.getApiService().getTypeOneSettleList(jsonObject) : ApiManager.getApiService().getSettleList(jsonObject);
        HttpManager.getInstance().enqueue(business, new OnResultListener<SettleListBean>() {
            @Override
            public void onSuccess(SettleListBean business) {
                isLoadingMore = false;
                // Only a response with code 0 and at least one item counts as a page. Later pages
                // are added to the list and reset the footer. Page 1 hides the error panel, puts
                // the summary row at index 0 of the returned list, replaces the items and closes
                // the dialog and refresh.
                if (business != null && business.getCode() == 0 && business.getListData() != null && business.getListData().size() > 0) {
                    if (currentPage > 1) {
                        adapter.addItems(business.getListData());
                        RecyclerViewStateUtils.setFooterViewState(mActivity,
                                recyclerView,
                                3,
                                LoadingFooter.State.Normal,
                                null);
                    } else {
                        flDataError.setVisibility(View.GONE);
                        business.getListData().add(0, buildSummaryItem());
                        adapter.setItems(business.getListData());
                        loadingDialog.dismissSafely();
                        mPtrFrame.refreshComplete();
                    }
                    // Moves one page forward, e.g. from 2 to 3, so the next load-more asks for the
                    // page after the one just shown.
                    currentPage = ++currentPage;

                    Logger.t("http").d("*****mLoadPage*****" + currentPage + "*********");
                } else {
                    // On an empty or failed response currentPage stays the same. On later pages
                    // code 0 means no more items (end footer) and any other code gets an error
                    // footer; both keep retryListener. On page 1 the list holds only the summary
                    // row.
                    if (currentPage > 1) {
                        if (business != null && business.getCode() == 0) {
                            RecyclerViewStateUtils.setFooterViewState(mActivity,
                                    recyclerView,
                                    3,
                                    LoadingFooter.State.TheEnd,
                                    retryListener);
                        } else {
                            RecyclerViewStateUtils.setFooterViewState(mActivity,
                                    recyclerView,
                                    3,
                                    LoadingFooter.State.NetWorkError,
                                    retryListener);
                        }
                    } else {
                        flDataError.setVisibility(View.GONE);
                        loadingDialog.dismissSafely();
                        mPtrFrame.refreshComplete();
                        ArrayList<SettleListBean.ListDataBean> recyclerDataEmpty = new ArrayList<>();
                        recyclerDataEmpty.add(buildSummaryItem());
                        adapter.setItems(recyclerDataEmpty);
                    }
                }
            }

            @Override
            public void onFailure(int code, String error) {
                isLoadingMore = false;
                // A failed later page keeps currentPage, so a retry asks for the same page again.
                if (currentPage > 1) {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(),
                            recyclerView,
                            3,
                            LoadingFooter.State.NetWorkError,
                            retryListener);
                } else {
                    // On page 1 only the summary row is shown; the full error panel is not.
                    loadingDialog.dismissSafely();
                    mPtrFrame.refreshComplete();
                    ArrayList<SettleListBean.ListDataBean> recyclerDataEmpty = new ArrayList<>();
                    recyclerDataEmpty.add(buildSummaryItem());
                    adapter.setItems(recyclerDataEmpty);
                }
            }

            @Override
            public void onNetError() {
                isLoadingMore = false;
                // Handled the same way as onFailure.
                if (currentPage > 1) {
                    RecyclerViewStateUtils.setFooterViewState(mActivity,
                            recyclerView,
                            3,
                            LoadingFooter.State.NetWorkError,
                            retryListener);
                } else {
                    mPtrFrame.refreshComplete();
                    loadingDialog.dismissSafely();
                    ArrayList<SettleListBean.ListDataBean> recyclerDataEmpty = new ArrayList<>();
                    recyclerDataEmpty.add(buildSummaryItem());
                    adapter.setItems(recyclerDataEmpty);
                }
            }
        });
    }

    /**
     * Builds a new row holding six total fields copied from amountData. If no totals have arrived,
     * the row keeps the bean's default values. Each page-1 result puts this row first.
     */
    private SettleListBean.ListDataBean buildSummaryItem() {
        SettleListBean.ListDataBean summaryItem = new SettleListBean.ListDataBean();
        if (amountData != null) {
            summaryItem.setHaveReturn(amountData.getHaveReturn());
            summaryItem.setHaveSettle(amountData.getHaveSettle());
            summaryItem.setNoSettle(amountData.getNoSettle());
            summaryItem.setSumReturn(amountData.getSumReturn());
            summaryItem.setSumSettle(amountData.getSumSettle());
            summaryItem.setWaitReturn(amountData.getWaitReturn());
        }
        return summaryItem;
    }

    /**
     * Puts the footer back to loading and calls loadData again. currentPage did not move after the
     * empty or failed page, so the same page is requested.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterState(recyclerView, LoadingFooter.State.Loading);
            loadData();
        }
    };

    /**
     * 错误界面状态控制
     */
    private void showErrorState(int state) {
        // 1 shows the empty-data image, 2 shows the network image with the button text visible,
        // and 3 shows the network image without it. Any other value leaves the panel unchanged.
        switch (state) {
            case 3: // 无网络
                flDataError.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                tvErrorMsg.setText("没有网络哦~");
                break;
            case 2: // 加载失败
                flDataError.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("很抱歉,加载失败");
                break;
            case 1: // 无数据
                flDataError.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                tvErrorMsg.setText("暂时没有交易记录哦~");
                break;
            default:
                break;
        }
    }
}
