/*
 * Base screen for order lists: subclasses supply the title, adapter, empty-state texts and the
 * per-page request calls, and this class drives paging, pull-to-refresh and the order actions.
 * Every reload or scroll to the end goes through refreshData or loadNextPage, which set pageIndex
 * and isRefreshing before loadOrders picks the buyer or seller request by user role. Results land
 * in the single orderList the adapter was built on, and showOrders is called after each change;
 * failed page loads roll pageIndex back. Receipt, cancel and delivery calls edit that same list on
 * success, while the pay and phone actions open other screens or dialogs.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.WeixinOrderListBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderDetailsBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderFaHuoReqEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderShouHuoReqEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderResponseBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.main.SellerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.order.utils.RequestStateUtils;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreContainer;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreHandler;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreListViewContainer;
import com.bellavan.b2b.qifuyun_android.app.widget.ptr.header.PtrHeader;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.orhanobut.logger.Logger;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

/**
 * 类说明：订单列表页面基类
 */
public abstract class BaseOrderActivity extends BaseAppcompatActivity {

    /**
     * These seven view fields are written directly by BaseOrderActivity_ViewBinding and set back
     * to null on unbind, so they cannot be private.
     */
    @BindView(R.id.back_iv)
    ImageView mLeftIcon;
    @BindView(R.id.title_tv)
    TextView mTitleText;
    @BindView(R.id.listview)
    ListView mLvContent;
    /**
     * Its autoRefresh is the one way page 1 is reloaded (on resume, from the error action and when
     * the list empties), because it ends in onRefreshBegin and refreshData.
     */
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * Calls loadNextPage when the list is scrolled to its end.
     */
    @BindView(R.id.loadmoreView)
    LoadMoreListViewContainer loadmoreView;
    /**
     * Handed to RequestStateUtils together with mPtrFrame, for switching between the content,
     * empty and error states.
     */
    @BindView(R.id.fl_root)
    FrameLayout mFlRoot;
    @BindView(R.id.iv_sercvice)
    ImageView iv_sercvice;

    /**
     * The same instance is given to createAdapter in initData, so what the list shows is this list
     * after showOrders is called.
     */
    private ArrayList<OrderResponseBean.ListDataBean> orderList;
    /**
     * Shared by the first load and by the receipt, cancel and delivery actions, each of which sets
     * its own message.
     */
    protected LoadingDialog loadingDialog;
    private RequestStateUtils requestStateUtils;
    protected HttpManager httpManager;

    /**
     * Read once in initData; loadOrders sends the seller request only when this is 2.
     */
    private int userRole;

    /**
     * One-based page number of the request in flight; loadNextPage raises it before asking, and
     * loadOrders lowers it again if that page fails.
     */
    private int pageIndex = 1;
    /**
     * True means the next result replaces orderList, false means it is appended; it starts true,
     * so the first load counts as a refresh.
     */
    private boolean isRefreshing = true;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_base);
    }

    @Override
    protected void initViews() {
        // Created here because initListeners and onDestroy both use it, so this method has to run
        // before them.
        this.requestStateUtils = new RequestStateUtils(mFlRoot, mPtrFrame);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subclass hook runs after super.onDestroy and before the state helper is released.
        releaseResources();
        requestStateUtils.release();
    }

    @Override
    protected void initListeners() {
        mLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The empty-state action sends the user to the home tab of the buyer or seller main
        // screen, chosen by isUserTypeOne, and then closes this list.
        requestStateUtils.setEmptyOperate(new RequestStateUtils.OnClickEmptyOperate() {
            @Override
            public void onOperate() {
                if (UserManager.getInstance().isUserTypeOne()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(BuyerMainTabActivity.EXTRA_PAGER, BuyerMainTabActivity.TAB_HOME);
                    JumpUtils.startActivity(mContext, BuyerMainTabActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(SellerMainTabActivity.PAGER_KEY, SellerMainTabActivity.TAB_HOME);
                    JumpUtils.startActivity(mContext, SellerMainTabActivity.class, bundle);
                }
                finish();
            }
        });
        requestStateUtils.setErrorOperate(new RequestStateUtils.OnClickErrorOperate() {
            @Override
            public void onOperate() {
                // Retrying goes through autoRefresh, so it always reloads from page 1.
                mPtrFrame.autoRefresh();
            }
        });
        iv_sercvice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertMessageDialog(mActivity).showWarn("是否拨打客服电话\n010-55550100", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // onConfirm() asks for CALL_PHONE before it dials the fixed service number.
                        PermissionsManager.getInstance().requestPermission(BaseOrderActivity.this, Manifest.permission.CALL_PHONE, "同城汽配 需要开启拨打电话权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                PhoneUtils.callPhone(mActivity, "01055550100");

                            }

                            @Override
                            public void onDenied(String permission) {
                                ToastUtils.show(mActivity, "请开启拨打电话权限");
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // Page and role are set here, before the adapter and the pull handler are built on them.
        pageIndex = 1;
        mTitleText.setText(getTitleText());
        userRole = UserManager.getInstance(UIUtils.getContext()).getUserType();
        httpManager = HttpManager.getInstance();
        // Shown until the first load completes; finishLoading dismisses it whatever the outcome.
        loadingDialog = new LoadingDialog(this, "正在获取订单信息……");
        loadingDialog.showLoading();
        orderList = new ArrayList<>();
        // The adapter keeps a reference to orderList, so later clear and addAll calls reach it
        // without building a new adapter.
        mLvContent.setAdapter(createAdapter(userRole, orderList));
        setupPtrFrame();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first start and any return from another screen such as
        // PayActivity, reloads page 1 through the pull-to-refresh handler.
        mPtrFrame.autoRefresh();
    }

    /**
     * Reads the pageIndex and isRefreshing set by its caller: a refresh with orders replaces the
     * list, a refresh with none shows the empty state, and a later page either appends or ends
     * paging. For example, a failed request for page 4 sets pageIndex back to 3, so the next
     * scroll to the end asks for page 4 again.
     */
    private void loadOrders() {
        Call<OrderResponseBean> call = null;
        // Role 2 takes the seller request; every other role value takes requestOrders.
        if (userRole == 2) {
            call = requestSellerOrders(pageIndex);
        } else {
            call = requestOrders(pageIndex);
        }
        httpManager.enqueue(call, new OnResultListener<OrderResponseBean>() {
            @Override
            public void onSuccess(OrderResponseBean bean) {
                // finishLoading runs first on every success, so the header, dialog and footer are
                // reset even when the code is not 0 or the page is empty.
                finishLoading();
                if (bean != null && bean.getCode() == 0) {
                    if (isRefreshing) {
                        if (bean.listData != null && bean.listData.size() > 0) {
                            requestStateUtils.showContent();
                            // Clearing first makes a refresh replace every earlier page instead of
                            // stacking page 1 on top of them.
                            orderList.clear();
                            orderList.addAll(bean.listData);
                            showOrders(orderList);
                        } else {
                            requestStateUtils.showEmptyWithAction(getEmptyTexts());
                        }
                    } else {
                        if (bean.listData != null && bean.listData.size() > 0) {
                            orderList.addAll(bean.listData);
                            showOrders(orderList);
                        } else {
                            // The false second argument replaces the true passed by finishLoading
                            // just before, marking that no more pages follow; pageIndex keeps its
                            // raised value here.
                            loadmoreView.loadMoreFinish(false, false);
                        }
                    }
                } else {
                    // Only a load-more raises pageIndex, so only that case lowers it; a refresh
                    // stays at 1.
                    if (!isRefreshing) {
                        pageIndex -= 1;
                    }
                    // Error state 1 is used for a non-zero code and for onFailure, while
                    // onNetError uses 2.
                    requestStateUtils.showError(1);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isRefreshing) {
                    pageIndex -= 1;
                }
                requestStateUtils.showError(1);
                finishLoading();
            }

            @Override
            public void onNetError() {
                if (!isRefreshing) {
                    pageIndex -= 1;
                }
                requestStateUtils.showError(2);
                finishLoading();
            }
        });
    }

    /**
     * Receives the role and the live orderList, which this class keeps filling and clearing
     * afterwards.
     */
    protected abstract CommonAdapter<OrderResponseBean.ListDataBean> createAdapter(int userRole, ArrayList<OrderResponseBean.ListDataBean> orderList);

    /**
     * Builds the call for the given one-based page for every role except 2; requestSellerOrders
     * does the same for role 2.
     */
    protected abstract Call<OrderResponseBean> requestOrders(int pageIndex);

    /**
     * Called after every change to orderList, whether from a load or from removing a handled
     * order.
     */
    protected abstract void showOrders(ArrayList<OrderResponseBean.ListDataBean> orderList);

    protected abstract Call<OrderResponseBean> requestSellerOrders(int pageIndex);

    /**
     * Called on every outcome of loadOrders: ends the pull header, closes the dialog if it is open
     * and reopens the footer for further loads.
     */
    private void finishLoading() {
        mPtrFrame.refreshComplete();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismissSafely();
        }
        loadmoreView.loadMoreFinish(false, true);
    }

    /**
     * 初始化刷新控件
     */
    private void setupPtrFrame() {
        // The header is added both as the header view and as a UI handler, so it can follow the
        // pull and refresh progress.
        PtrHeader header = new PtrHeader(mContext);
        header.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        // Keeps the refresh header up for at least 1000 ms even when the response comes back
        // sooner.
        mPtrFrame.setLoadingMinTime(1000);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View footer) {
                // Checks mLvContent rather than the content argument, so a pull starts only when
                // the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvContent, footer);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                refreshData();
            }
        });
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // Resistance 1.7 makes the header move slower than the finger, a refresh fires once the
        // pull passes 1.2 times the header height, and with pull-to-refresh off it fires on
        // release rather than while pulling; the header stays visible during the load.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        initLoadMore();
    }

    /**
     * 初始化自动加载更多页面
     */
    private void initLoadMore() {
        loadmoreView.useDefaultFooter();
        // With auto load-more on, reaching the end calls loadNextPage without a tap on the footer.
        loadmoreView.setAutoLoadMore(true);
        loadmoreView.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadNextPage();
            }
        });
    }

    /**
     * Page 1 in replace mode.
     */
    private void refreshData() {
        pageIndex = 1;
        isRefreshing = true;
        loadOrders();
    }

    /**
     * Next page in append mode; loadOrders undoes the increment if this request fails.
     */
    private void loadNextPage() {
        pageIndex += 1;
        isRefreshing = false;
        loadOrders();
    }


    /**
     * An empty id does nothing; otherwise the single id is sent as a one-element list, and code 0
     * removes the row through removeOrder.
     */
    public void confirmReceipt(final String orderId) {
        if (!StringUtils.isEmpty(orderId)) {
            loadingDialog.showLoading();
            loadingDialog.setMessage("正在操作……");
            OrderShouHuoReqEntity entity = new OrderShouHuoReqEntity();
            List<String> orderIdList = new ArrayList<>();
            orderIdList.add(orderId);
            entity.setOrderIdList(orderIdList);
            httpManager.enqueue(ApiManager.getApiService().confirmReceipt(entity), new OnResultListener<BaseBean>() {
                @Override
                public void onSuccess(BaseBean bean) {
                    loadingDialog.dismissSafely();
                    if (bean != null && bean.getCode() == 0) {
                        removeOrder(orderId);
                    } else {
                        // Falls back to a fixed message when the bean is null or carries no
                        // message.
                        UIUtils.showToast((bean == null || StringUtils.isEmpty(bean.getMessage())) ? "订单确认收货操作失败！" : bean.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    loadingDialog.dismissSafely();
                    UIUtils.showToast("订单确认收货操作失败！");
                }

                @Override
                public void onNetError() {
                    loadingDialog.dismissSafely();
                    ToastUtils.show(UIUtils.getContext(), getString(R.string.net_null));
                }
            });
        }
    }

    /**
     * Sends the id with the current token; code 0 removes the row, code 2 shows the server message
     * as it stands, and any other code or a null result shows a fixed failure text.
     */
    public void cancelOrder(final String orderId) {
        loadingDialog.showLoading();
        loadingDialog.setMessage("正在取消，请稍后……");
        OrderDetailsBean detailsBean = new OrderDetailsBean(orderId, UserManager.getInstance(UIUtils.getContext()).getToken());
        Logger.w(detailsBean.toString());
        httpManager.enqueue(ApiManager.getApiService().cancelOrder(detailsBean), new OnResultListener<BaseBean>() {

            @Override
            public void onSuccess(BaseBean result) {
                loadingDialog.dismissSafely();
                if (result == null) {
                    UIUtils.showToast("删除订单失败！");
                } else {
                    switch (result.getCode()) {
                        case 0:
                            removeOrder(orderId);
                            break;

                        case 2:
                            UIUtils.showToast(result.getMessage());
                            break;
                        default:
                            UIUtils.showToast("删除订单失败！");
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                loadingDialog.dismissSafely();
                UIUtils.showToast("删除订单失败！");
            }

            @Override
            public void onNetError() {
                loadingDialog.dismissSafely();
                ToastUtils.show(UIUtils.getContext(), getString(R.string.net_null));
            }
        });

    }

    /**
     * Removes only the first entry with a matching id and then redraws; if that leaves the list
     * empty, autoRefresh reloads page 1, which shows the empty state when the server returns
     * nothing. For example, confirming the last of one order leaves size 0 and triggers the
     * reload.
     */
    private void removeOrder(String orderId) {
        for (int i = 0; i < orderList.size(); i++) {
            if (orderId.equals(orderList.get(i).orderId)) {
                orderList.remove(i);
                break;
            }
        }
        showOrders(orderList);
        if (orderList.size() == 0) {
            mPtrFrame.autoRefresh();
        }
    }

    public void startPay(OrderResponseBean.ListDataBean listData) {
        // This local list shadows the field and holds only the one order id to pay for.
        ArrayList<String> orderList = new ArrayList<>();
        orderList.add(listData.orderId);
        Bundle bundle = new Bundle();
        // PayActivity receives the payment request built from the token, this order id and its
        // parent order id, the total price as a string and the tag WAIT_PAY_TAG.
        bundle.putSerializable("payOrder", new WeixinOrderListBean(UserManager.getInstance(UIUtils.getContext()).getToken(), orderList, listData.parentOrderId));
        bundle.putString("TotalPrice", String.valueOf(listData.totalPrice));
        bundle.putString("TAG", "WAIT_PAY_TAG");
        JumpUtils.startActivity(mActivity, PayActivity.class, bundle);
    }

    /**
     * Like confirmReceipt, an empty id does nothing; the request also carries the current token.
     */
    public void deliverOrder(final String orderId) {
        if (!StringUtils.isEmpty(orderId)) {
            OrderFaHuoReqEntity entity = new OrderFaHuoReqEntity();
            List<String> orderIdList = new ArrayList<String>();
            orderIdList.add(orderId);
            entity.setOrderIdList(orderIdList);
            entity.setToken(UserManager.getInstance().getToken());
            loadingDialog.showLoading();
            loadingDialog.setMessage("正在操作，请稍后……");
            httpManager.enqueue(ApiManager.getApiService().deliverGoods(entity), new OnResultListener<BaseBean>() {
                @Override
                public void onSuccess(BaseBean bean) {
                    loadingDialog.dismissSafely();
                    if (bean == null) {
                        UIUtils.showToast("订单发货操作失败");
                    } else {
                        switch (bean.getCode()) {
                            case 0:
                                // iterator.remove deletes every entry with this id while looping
                                // without a ConcurrentModificationException; unlike removeOrder,
                                // no reload follows when the list becomes empty.
                                Iterator<OrderResponseBean.ListDataBean> iterator = orderList.iterator();
                                while (iterator.hasNext()) {
                                    OrderResponseBean.ListDataBean listDataBean = iterator.next();
                                    if (listDataBean.orderId.equals(orderId)) {
                                        iterator.remove();
                                    }
                                }
                                showOrders(orderList);
                                break;
                            default:
                                // Falls back to a fixed message when the server sends none.
                                UIUtils.showToast(StringUtils.isEmpty(bean.getMessage()) ? "订单发货操作失败" : bean.getMessage());
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    loadingDialog.dismissSafely();
                    UIUtils.showToast("订单发货操作失败");
                }

                @Override
                public void onNetError() {
                    loadingDialog.dismissSafely();
                    ToastUtils.show(UIUtils.getContext(), getString(R.string.net_null));
                }
            });
        }
    }


    /**
     * Shows the confirm dialog at once if CALL_PHONE is already held; otherwise it asks first and
     * shows the dialog only after a grant, with a toast on denial. The number is dialled only when
     * the user confirms.
     */
    public void callCustomerService(final String serviceTel) {
        if (PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CALL_PHONE)) {
            showServiceCallDialog(serviceTel);
        } else {
            PermissionsManager.getInstance().requestPermission(this, Manifest.permission.CALL_PHONE, "同城汽配 需要开启拨打电话权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    showServiceCallDialog(serviceTel);
                }

                @Override
                public void onDenied(String permission) {
                    ToastUtils.show(mContext, "请开启拨打电话权限");
                }
            });
        }
    }

    /**
     * Cancel does nothing; confirm dials the given number.
     */
    private void showServiceCallDialog(final String serviceTel) {
        new AlertMessageDialog(this.mActivity).showWarn("是否拨打客服电话\n" + serviceTel, "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                PhoneUtils.callPhone(BaseOrderActivity.this.mActivity, serviceTel);
            }
        });
    }

    /**
     * Same permission-then-confirm flow as callCustomerService, with a different prompt text.
     */
    public void callPhone(final String phone) {
        if (PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CALL_PHONE)) {
            showCallDialog(phone);
        } else {
            PermissionsManager.getInstance().requestPermission(this, Manifest.permission.CALL_PHONE, "同城汽配 需要开启拨打电话权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    showCallDialog(phone);
                }

                @Override
                public void onDenied(String permission) {
                    ToastUtils.show(mContext, "请开启拨打电话权限");
                }
            });
        }
    }

    private void showCallDialog(final String phone) {
        new AlertMessageDialog(this.mActivity).showWarn("是否拨打电话\n" + phone, "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                PhoneUtils.callPhone(BaseOrderActivity.this.mActivity, phone);
            }
        });
    }


    /**
     * Set as the screen title once, in initData.
     */
    protected abstract String getTitleText();

    /**
     * Shown through the empty state when a refresh returns no orders.
     */
    protected abstract CharSequence[] getEmptyTexts();

    /**
     * Called from onDestroy after super.onDestroy.
     */
    protected abstract void releaseResources();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on so PermissionsManager can deliver them to the
        // PermissionsResultAction given to requestPermission.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

}
