/*
 * Shows the after-sales list of returnable orders, fetched page by page from the API with the
 * user's token, a page number and the search text. loadPage(1) replaces the list and resets
 * paging. It runs on every resume, on pull-to-refresh, on the search button and on the retry area.
 * Scrolling to the end calls loadNextPage(pageIndex) through the endless scroll listener, guarded
 * by loadingMore and hasMore, and appends the results. Every page-1 load increments
 * loadGeneration, so a successful reply to an older next-page request is dropped. Empty and error
 * overlays go through showErrorState, and the service icon offers a phone call once the call
 * permission is granted.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.AfterSalesResp;
import com.bellavan.b2b.qifuyun_android.app.demand.adapter.AfterSalesAdapter;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.widget.ptr.PtrUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.EndlessRecyclerOnScrollListener;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.RecyclerViewStateUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.footer.LoadingFooter;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.FloatViewHelper;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.JsonObject;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;

public class AfterSalesFragment extends BaseSupportFragment {
    /**
     * Created in initView and shown before user-triggered and initial loads. It is dismissed by
     * every page-1 callback and by the next-page failure callbacks.
     */
    private LoadingDialog loadingDialog;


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
    @BindView(R.id.iv_sercvice)
    ImageView iv_sercvice;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Set in onCreateView and released in onDestroyView, after which the bound view fields are
     * null; the network callbacks test mPtrFrame or recyclerView for null to notice this.
     */
    Unbinder unbinder;
    private AfterSalesAdapter adapter;
    private HttpManager httpManager;


    /**
     * Sent as buySearch with every request. It is seeded from the "searchText" argument and
     * replaced from the edit text only when the search button is clicked, so typing alone does not
     * change what is requested.
     */
    private String searchText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_as_list;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AfterSalesAdapter(mActivity);
        // The wrapper is what the RecyclerView holds, so footer states are set through
        // RecyclerViewStateUtils while items go to the inner adapter.
        HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        searchText = getArguments().getString("searchText");
        if (!StringUtils.isEmpty(searchText)) {
            etSearch.setText(searchText);
        }
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, and page 1 is reloaded so the filtered results
                // start from the beginning.
                searchText = etSearch.getText().toString();
                loadingDialog.showLoading();
                loadPage(1);

            }
        });

        recyclerView.setAdapter(headerAndFooterAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);

        // This listener is the only caller of loadNextPage apart from the retry footer.
        recyclerView.addOnScrollListener(mOnScrollListener);
        loadingDialog = new LoadingDialog(mActivity, null);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadPage(1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh when the content can be pulled down, as checked by
                // PtrDefaultHandler.checkContentCanBePulledDown.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

        rlResetLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.showLoading();
                loadPage(1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded on every resume, which resets pageIndex to 2 on success and makes
        // pending next-page successes stale through loadGeneration.
        loadPage(1);
        if (FloatViewHelper.isShowing) {
            iv_sercvice.setVisibility(View.GONE);
        } else {
            iv_sercvice.setVisibility(View.VISIBLE);
        }
    }

    // ----------------------------------------------------------------------
    // implements for super

    @Override
    protected void initData(Bundle savedInstanceState) {
        httpManager = HttpManager.getInstance();
        loadingDialog.showLoading();
        PtrUtils.setupPtrFrame(mActivity, mPtrFrame);
    }


    //加载数据
    private void loadPage(int page) {
        // Incrementing first gives any next-page request already in flight an older generation, so
        // its success reply is ignored when it arrives.
        loadGeneration++;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", UserManager.getInstance().getToken());
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("buySearch", searchText);
        Call<AfterSalesResp> call = ApiManager.getApiService().getReturnableOrders(jsonObject);
        httpManager.enqueue(call, new OnResultListener<AfterSalesResp>() {

            @Override
            public void onSuccess(AfterSalesResp response) {
                // The dialog is dismissed before the null check so it also closes when the view
                // was destroyed meanwhile. A null mPtrFrame means the views were unbound, so no
                // view work is done.
                loadingDialog.dismissSafely();
                if (mPtrFrame == null) return;
                mPtrFrame.refreshComplete();
                if (response != null && response.getCode() == 0) {
                    List<AfterSalesResp.ListDataBean> listData = response.getListData();
                    // A null or empty list clears the adapter, ends paging and shows the empty
                    // state.
                    if (listData == null || listData.size() == 0) {
                        adapter.clearItems();
                        hasMore = false;
                        showErrorState(1);
                    } else {
                        // Only this branch hides the overlay again after an earlier empty or error
                        // state.
                        flDataError.setVisibility(View.GONE);
                        adapter.setItems(listData);
                        // Page 1 has been loaded, so the next request from scrolling is page 2 and
                        // paging is enabled again.
                        pageIndex = 2;
                        hasMore = true;
                    }

                } else {
                    // A null response or a nonzero code clears the list and shows the load-failed
                    // state, in which the retry text is visible.
                    adapter.clearItems();
                    showErrorState(2);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                loadingDialog.dismissSafely();
                if (mPtrFrame == null) return;
                mPtrFrame.refreshComplete();
                adapter.clearItems();
                showErrorState(2);
            }

            @Override
            public void onNetError() {
                loadingDialog.dismissSafely();
                if (mPtrFrame == null) return;
                mPtrFrame.refreshComplete();
                adapter.clearItems();
                showErrorState(3);
            }
        });
    }

    /**
     * Type 1 is the empty state (empty-data image, no retry text), type 2 is a failed load
     * (network image with tvErrorStatus shown), and type 3 is no network (network image,
     * tvErrorStatus hidden). Any other value leaves the views unchanged.
     */
    private void showErrorState(int type) {
        switch (type) {
            case 1:
                //数据为空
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

    private void loadNextPage(int page) {
        // Set before the request so that repeated end-of-list triggers are ignored until one of
        // the callbacks clears it.
        loadingMore = true;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", UserManager.getInstance().getToken());
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("buySearch", searchText);
        Call<AfterSalesResp> call = ApiManager.getApiService().getReturnableOrders(jsonObject);
        // For example, generation 3 is captured here; a pull-to-refresh then makes loadGeneration
        // 4. When this reply arrives, 3 != 4, so it is not appended to the refreshed list.
        final int generation = loadGeneration;
        httpManager.enqueue(call, new OnResultListener<AfterSalesResp>() {
            @Override
            public void onSuccess(AfterSalesResp response) {
                loadingMore = false;
                if (generation != loadGeneration || recyclerView == null) return;
                if (response != null && response.getCode() == 0) {
                    List<AfterSalesResp.ListDataBean> listData = response.getListData();
                    if (listData != null && listData.size() > 0) {
                        adapter.addItems(listData);
                        // pageIndex advances only on a non-empty page: from 2, a page with items
                        // makes it 3, so the next scroll requests page 3.
                        pageIndex++;
                        hasMore = true;
                    } else {
                        // An empty page ends paging and shows the TheEnd footer; pageIndex goes
                        // back to 2.
                        pageIndex = 2;
                        hasMore = false;
                        RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 8, LoadingFooter.State.TheEnd, null);
                    }
                } else {
                    // The error footer carries retryClickListener. pageIndex was not advanced, so
                    // a retry asks for the same page again.
                    RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 8, LoadingFooter.State.NetWorkError, retryClickListener);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                loadingMore = false;
                // Failure and no-network replies clear loadingMore and show the retry footer
                // without the generation check that the success path makes.
                loadingDialog.dismissSafely();
                if (recyclerView == null) return;
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, 8, LoadingFooter.State.NetWorkError, retryClickListener);
            }

            @Override
            public void onNetError() {
                loadingMore = false;
                loadingDialog.dismissSafely();
                if (recyclerView == null) return;
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, 8, LoadingFooter.State.NetWorkError, retryClickListener);
            }
        });
    }

    private void reloadCurrentPage() {
        // pageIndex only moves forward after a successful page, so this re-requests the page whose
        // request failed.
        loadNextPage(pageIndex);
    }

    // ----------------------------------------------------------------------
    // properties
    private boolean hasMore = true;
    /**
     * True while a next-page request is outstanding, and read by the scroll listener.
     */
    private boolean loadingMore;

    /**
     * The next page for loadNextPage. Page 1 is only ever fetched by loadPage, so every successful
     * page-1 load resets this to 2.
     */
    private int pageIndex = 2;

    /**
     * Bumped on every page 1 load so replies to earlier next-page requests are ignored.
     */
    private int loadGeneration;
    // ----------------------------------------------------------------------
    // listener|callback|adapter


    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // The scroll listener can fire again while a request is pending; this guard keeps it
            // to a single next-page request.
            if (loadingMore) {
                return;
            }
            if (hasMore) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 8, LoadingFooter.State.Loading, null);
                loadNextPage(pageIndex);
            } else {
                // When hasMore is false, no request is sent and the end footer is shown instead.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 0, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The footer shows Loading before the same page is requested again.
            RecyclerViewStateUtils.setFooterState(recyclerView, LoadingFooter.State.Loading);
            reloadCurrentPage();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The fields are bound to the view inflated by the superclass; the Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is what the null checks in the network
        // callbacks test.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_sercvice)
    public void onViewClicked() {
        // Cancel does nothing. Confirm asks for CALL_PHONE, places the call only if it is granted,
        // and shows a toast if it is denied.
        new AlertMessageDialog(mActivity).showWarn("是否拨打客服电话\n010-55550123", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                PermissionsManager.getInstance().requestPermission(
                        mActivity, Manifest.permission.CALL_PHONE, "示例应用 需要开启拨打电话权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                PhoneUtils.callPhone(mActivity, "01055550123");
                            }

                            @Override
                            public void onDenied(String permission) {
                                ToastUtils.showToast(mActivity, "请开启拨打电话权限");
                            }
                        });
            }
        });
    }

}
