/*
 * Shows one tab of a paged after-sales order list, where the integer "pageType" argument picks the
 * returnOrderState code sent with every list request. Pull-to-refresh, the reset panel, onResume
 * and a successful shipment all call loadFirstPage(1), which either replaces the adapter data or
 * shows an error panel. Scrolling to the end calls loadNextPage with currentPage and appends the
 * results; currentPage, hasMore and loadingMore are shared by both loaders and the scroll
 * listener. A row reports a send request through onSend(String), which opens a delivery dialog;
 * the dialog's entries come back through the four-argument onSend and are posted by sendDelivery.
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
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.CancelApplyOrder;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.MyAfterSalesResp;
import com.bellavan.b2b.qifuyun_android.app.demand.adapter.MyAfterSalesAdapter;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.AddDeliveryInfoDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.widget.ptr.PtrUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.EndlessRecyclerOnScrollListener;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.RecyclerViewStateUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.footer.LoadingFooter;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.JsonObject;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The two OnSendListener interfaces are told apart only by their onSend signatures: the
 * one-argument form comes from list rows, the four-argument form from the delivery dialog.
 */
public class AfterSalesOrderFragment extends BaseSupportFragment implements MyAfterSalesAdapter.OnSendListener, AddDeliveryInfoDialog.OnSendListener {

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
    private MyAfterSalesAdapter adapter;

    private HttpManager httpManager;
    private LoadingDialog loadingDialog;
    private AddDeliveryInfoDialog addDeliveryDialog;

    /**
     * pageType is the tab index read from the arguments; returnOrderState is the filter code sent
     * to the server, and it stays 0 until initView maps it.
     */
    private int pageType = 0;
    private int returnOrderState = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demand_list;
    }

    @Override
    protected void initView(View view) {
        // The fragment must be created with an arguments Bundle; getInt returns 0 when the key is
        // absent, which selects the first tab and state 1.
        pageType = getArguments().getInt("pageType");
        // Maps the tab index to a state code, e.g. pageType 3 sends returnOrderState 12. A
        // pageType outside 0–4 matches no case and leaves returnOrderState at 0.
        switch (pageType) {
            case 0:
                returnOrderState = 1;
                break;
            case 1:
                returnOrderState = 3;
                break;
            case 2:
                returnOrderState = 5;
                break;
            case 3:
                returnOrderState = 12;
                break;
            case 4:
                returnOrderState = 14;
                break;
        }

        //初始化RecyclerView
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MyAfterSalesAdapter(activity);
        // The adapter gets the same pageType, and this fragment receives its onSend(String)
        // callbacks.
        adapter.setPageType(pageType);
        adapter.setOnSendListener(this);
        // The RecyclerView gets the header/footer wrapper rather than the data adapter, so the
        // footer states set through RecyclerViewStateUtils can appear after the rows. The inner
        // adapter still holds the data.
        HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        // scrollListener is a field initializer, so it already exists here; it drives next-page
        // loading.
        recyclerView.addOnScrollListener(scrollListener);

        //create loading dialog
        loadingDialog = new LoadingDialog(activity, null);

        // 刷新监听
        mPtrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //从网络上获取第一页数据
                loadFirstPage(1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh starts only when the content cannot scroll further up, so pulling in
                // the middle of the list scrolls instead of reloading.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

        // Tapping rlResetLoad retries from page 1, whichever error type is shown.
        rlResetLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFirstPage(1);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes, so returning from another screen
        // refreshes the list. It relies on httpManager having been assigned in initData.
        loadFirstPage(1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        httpManager = HttpManager.getInstance();
        PtrUtils.initPtrFrame(activity, mPtrFrame);
    }


    /**
     * 刷新第一页数据
     */
    private void loadFirstPage(int page) {

        // Every caller passes page 1; the request carries the user token, the page number and the
        // tab's state code.
        JsonObject param = new JsonObject();
        param.addProperty("token", UserManager.getInstance().getToken());
        param.addProperty("page", page);
        param.addProperty("returnOrderState", returnOrderState);

        Call<MyAfterSalesResp> call = ApiManager.getApiService().getAfterSalesList(param);
        httpManager.enqueue(call, new OnResultListener<MyAfterSalesResp>() {
            @Override
            public void onSuccess(MyAfterSalesResp resp) {
                //关闭刷新头
                mPtrFrame.refreshComplete();
                // A response whose code is not 0 is handled like onFailure: existing rows are
                // dropped rather than left stale, and the panel shows type 2.
                if (resp == null || resp.getCode() != 0) {
                    adapter.clear();
                    showErrorView(2);
                    return;
                }

                List<MyAfterSalesResp.ListDataBean> list = resp.getListData();
                // A non-empty first page replaces the adapter data. An empty one clears the
                // adapter and shows the "no orders" panel (type 1).
                if (list != null && list.size() != 0) {
                    flDataError.setVisibility(View.GONE);
                    adapter.setData(list);
                    // After page 1, the next scroll request asks for page 2. hasMore is turned
                    // back on because an earlier scroll may have reached the end. On the empty and
                    // error paths, currentPage and hasMore keep their old values.
                    currentPage = 2;
                    hasMore = true;
                } else {
                    adapter.clear();
                    showErrorView(1);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mPtrFrame.refreshComplete();
                adapter.clear();
                showErrorView(2);
            }

            @Override
            public void onNetError() {
                mPtrFrame.refreshComplete();
                adapter.clear();
                showErrorView(3);
            }
        });
    }

    /**
     * Switches the overlay between three states. Type 1 is an empty list (empty-data image, no
     * tvErrorStatus), type 2 is a load failure (network image plus tvErrorStatus), and type 3 is
     * no network (network image without tvErrorStatus). Any other type changes nothing. Only a
     * successful non-empty first page hides flDataError again.
     */
    private void showErrorView(int type) {
        switch (type) {
            case 1:
                ivDataNull.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                flDataError.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("暂时没有订单");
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
     * 上拉加载
     */
    private int currentPage = 2;
    /**
     * currentPage is the next page to request, and hasMore says whether the server may still have
     * rows. loadingMore is true while a next-page request is in flight.
     */
    private boolean hasMore = true;
    private boolean loadingMore;
    private EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Ignores further scroll events while a request is pending, so the same page is not
            // requested twice.
            if (loadingMore) {
                return;
            }
            // 网络请求加载下一页
            if (hasMore) {
                RecyclerViewStateUtils.setFooterViewState(activity, recyclerView,
                        8, LoadingFooter.State.Loading, null);
                loadNextPage(currentPage);
            } else {
                // Once hasMore is false, each further scroll only shows the end footer and sends
                // no request. This lasts until a non-empty first page sets hasMore back to true.
                RecyclerViewStateUtils.setFooterViewState(activity, recyclerView,
                        0, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    private void loadNextPage(int page) {
        // Set before enqueuing and cleared in each of the three callbacks, so every outcome
        // re-enables scroll loading.
        loadingMore = true;

        JsonObject param = new JsonObject();
        param.addProperty("token", UserManager.getInstance().getToken());
        param.addProperty("page", page);
        param.addProperty("returnOrderState", returnOrderState);

        Call<MyAfterSalesResp> call = ApiManager.getApiService().getAfterSalesList(param);
        httpManager.enqueue(call, new OnResultListener<MyAfterSalesResp>() {
            @Override
            public void onSuccess(MyAfterSalesResp resp) {
                loadingMore = false;
                if (resp != null && resp.getCode() == 0) {
                    List<MyAfterSalesResp.ListDataBean> list = resp.getListData();
                    if (list != null && list.size() > 0) {
                        adapter.addData(list);
                        // Example: after page 1, currentPage is 2. A non-empty page 2 appends its
                        // rows and moves currentPage to 3; an empty page 3 then sets hasMore to
                        // false and resets currentPage to 2.
                        currentPage++;
                        hasMore = true;
                    } else {//nomore data
                        currentPage = 2;
                        hasMore = false;
                        RecyclerViewStateUtils.setFooterViewState(activity, recyclerView,
                                8, LoadingFooter.State.TheEnd, null);
                    }
                } else {
                    // A non-zero code gets the same network-error footer and retryListener as a
                    // failure. currentPage is not advanced, so a retry asks for the same page.
                    RecyclerViewStateUtils.setFooterViewState(activity, recyclerView,
                            8, LoadingFooter.State.NetWorkError, retryListener);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                loadingMore = false;
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView,
                        8, LoadingFooter.State.NetWorkError, retryListener);
            }

            @Override
            public void onNetError() {
                loadingMore = false;
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView,
                        8, LoadingFooter.State.NetWorkError, retryListener);
            }
        });

    }

    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // loading more
            RecyclerViewStateUtils.setFooterState(recyclerView, LoadingFooter.State.Loading);
            // Re-requests currentPage, which failures leave unchanged, after first setting the
            // footer to Loading. It does not check loadingMore or hasMore.
            loadMore();
        }
    };

    private void loadMore() {
        loadNextPage(currentPage);
    }

    @Override
    public void onSend(String returnOrderId) {
        // A new dialog is created for each row action, replacing the reference to any earlier one.
        addDeliveryDialog = new AddDeliveryInfoDialog(activity);
        addDeliveryDialog.setOnSendListener(this);
        addDeliveryDialog.show();
        addDeliveryDialog.setReturnOrderId(returnOrderId);
    }

    @Override
    public void onSend(String orderId, String orderCode, String expressName, String phoneNumber) {
        // The argument order maps the dialog's names onto sendDelivery's: orderCode becomes
        // trackingNumber, expressName becomes logisticsCompany and phoneNumber becomes
        // logisticsCompanyTel.
        sendDelivery(orderId, orderCode, expressName, phoneNumber);
    }

    /**
     * 填写物流信息发货
     */
    public void sendDelivery(final String returnOrderId, String trackingNumber, String logisticsCompany, String logisticsCompanyTel) {

        // The fields are checked in this order, and only the first empty one is reported by toast.
        // The loading dialog and the request start only when all three are non-empty.
        if (StringUtils.isEmpty(trackingNumber)) {
            ToastUtils.show(App.getContext(), "货运单号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(logisticsCompany)) {
            ToastUtils.show(App.getContext(), "快递公司不能为空！");
            return;
        }
        if (StringUtils.isEmpty(logisticsCompanyTel)) {
            ToastUtils.show(App.getContext(), "快递公司电话不能为空！");
            return;
        }

        loadingDialog.show();

        // The request wraps a ReturnOrderDtoBean, which must be set before the getReturnOrderDto()
        // setters below are called.
        CancelApplyOrder apply = new CancelApplyOrder();
        apply.setReturnOrderDto(new CancelApplyOrder.ReturnOrderDtoBean());
        apply.setToken(UserManager.getInstance().getToken());
        apply.getReturnOrderDto().setReturnOrderId(returnOrderId);
        apply.getReturnOrderDto().setLogisticsCompany(logisticsCompany);
        apply.getReturnOrderDto().setLogisticsCompanyTel(logisticsCompanyTel);
        apply.getReturnOrderDto().setTrackingNumber(trackingNumber);

        // bindToLifecycle ties the subscription to this fragment's lifecycle. The flatMap turns
        // any code other than 0 into an error, so each result ends in one of the two subscribers.
        ApiManager.getApiService().submitDeliveryInfo(apply).compose(this.bindToLifecycle())
                .compose(RxManager.applySchedulers())
                .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(BaseBean baseBean) {
                        return toResultObservable(baseBean);
                    }

                    public Observable<BaseBean> toResultObservable(BaseBean baseBean) {
                        if (null != baseBean && baseBean.getCode() == 0) {
                            return Observable.just(baseBean);
                        }

                        // The Throwable carries the server's message, which the error handler
                        // shows as the toast text.
                        return Observable.error(new Throwable(baseBean.getMessage()));
                    }
                })
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                        handleSuccess(baseBean);
                    }

                    public void handleSuccess(BaseBean baseBean) {
                        loadingDialog.dismiss();
                        ToastUtils.show(activity, "发货成功");
                        // After a successful shipment, page 1 is reloaded so the list reflects the
                        // changed order.
                        loadFirstPage(1);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        loadingDialog.dismiss();
                        String msg = throwable.getMessage();
                        // Falls back to the generic failure text when the error has no message.
                        ToastUtils.show(App.getContext(), StringUtils.isEmpty(msg) ? "发货失败！" : msg);
                    }
                });
    }
}
