/*
 * Shows the current user's already-quoted demands as a paged list. Page 1 comes from loadPage and
 * later pages from appendPage; both post {id, page} to getAlreadyRespondList. Page 1 is fetched on
 * every onResume, on pull-to-refresh and from the error overlay's retry area. Later pages are
 * requested through loadMore when the endless scroll listener reaches the end. The fields
 * nextPage, hasMore and loadingMore tie the two paths together: loadPage resets the first two on a
 * non-empty result, appendPage advances or stops them, and loadingMore blocks a second append
 * while one is in flight.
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
import com.bellavan.b2b.qifuyun_android.app.bean.response.RespondRespEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.DemandDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.SellerAlreadyDDActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.adapter.AlreadyAdapter;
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

/**
 * 类名：已报价的需求Fragment<br/>
 * 功能描述：已报价的需求列表<br/>
 */
public class AlreadyFragment extends BaseSupportFragment {

    /**
     * Pull-to-refresh container; its handler, set in initViews, reloads page 1, and every loadPage
     * callback ends its refresh animation.
     */
    @BindView(R.id.ptf_refresh)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.recycler_demand)
    RecyclerView recyclerView;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    /**
     * Retry area inside the error overlay; tapping it shows the loading dialog and requests page 1
     * again.
     */
    @BindView(R.id.rl_reset_load)
    RelativeLayout rlResetLoad;
    /**
     * Overlay for the empty, failure and offline states; only a first page that comes back with
     * items hides it again.
     */
    @BindView(R.id.fl_data_error)
    FrameLayout flDataError;
    @BindView(R.id.iv_error_net)
    ImageView ivErrorNet;
    @BindView(R.id.iv_error_data_null)
    ImageView ivDataNull;
    /**
     * Visible only in the load-failure state (type 2) of showErrorState and hidden in the other
     * two.
     */
    @BindView(R.id.tv_error_btn)
    TextView tvErrorStatus;

    /**
     * Holds the rows: loadPage replaces or clears its items and appendPage adds to them, while the
     * RecyclerView itself is given the wrapping header/footer adapter.
     */
    private AlreadyAdapter adapter;
    private HttpManager httpManager;
    /**
     * Created in initViews. It is shown before the first load and on retry, and dismissed in every
     * loadPage callback.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demand_list;
    }

    @Override
    protected void initViews(View rootView) {
        adapter = new AlreadyAdapter(activity);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // The RecyclerView gets the wrapper, not AlreadyAdapter, but item changes still go through
        // adapter.
        HeaderAndFooterRecyclerViewAdapter recyclerHeaderViewAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(recyclerHeaderViewAdapter);
        // Reaching the end of the list calls onLoadNextPage on this listener, which decides
        // whether to append the next page.
        recyclerView.addOnScrollListener(scrollListener);
        loadingDialog = new LoadingDialog(activity,null);

        adapter.setOnItemClickListener(new AlreadyAdapter.onItemClickListener() {
            @Override
            public <T> void onItemClick(T itemData) {
                // The cast assumes every row the adapter hands back is a ResponseData.
                RespondRespEntity.ResponseData responseData = (RespondRespEntity.ResponseData) itemData;
                Bundle bundle = new Bundle();
                // With a null item the bundle carries no ids, yet the next screen is still opened.
                if (responseData!=null){
                    String needId = responseData.getId();
                    String responseId = responseData.getResponseId();
                    bundle.putString("needId",needId);
                    bundle.putString("pushId",responseData.getPushId());
                    bundle.putString("responseId",responseId);
                }
                // Users for whom isUserTypeOne is true go to DemandDetailsActivity with type "15"
                // added; all others go to SellerAlreadyDDActivity with only the ids.
                if (UserManager.getInstance().isUserTypeOne()){
                    bundle.putString("type","15");
                    JumpUtils.startActivity(activity, DemandDetailsActivity.class,bundle);
                }else {
                    JumpUtils.startActivity(activity, SellerAlreadyDDActivity.class,bundle);
                }
            }
        });

        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the content can no longer scroll up, so a pull in
                // the middle of the list scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always starts again from page 1 and does not touch nextPage until that
                // page succeeds.
                loadPage(1);
            }
        });

        //无数据页面的加载按钮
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
        //页面重新显示的时候重新加载 数据
        loadPage(1);
    }

    @Override
    protected void initData(Bundle bundle) {
        httpManager = HttpManager.getInstance();
        // Uses the dialog built in initViews, so this code relies on initViews having run first.
        loadingDialog.showLoading();
        PtrUtils.initPtrFrame(activity, mPtrFrame);
    }

    /**
     * 加载网络数据
     * @param page 页码
     */
    private void loadPage(int page){
        // Every outcome dismisses the dialog and ends the pull refresh. Only a non-empty page sets
        // the list and resets nextPage to 2 and hasMore to true. An empty page clears the adapter,
        // sets hasMore to false and shows the empty state.
        JsonObject paramsJson = new JsonObject();
        // For page 1 the body is {"id": <user id>, "page": 1}; appendPage sends the same shape
        // with nextPage.
        paramsJson.addProperty("id", UserManager.getInstance(activity).getUserId());
        paramsJson.addProperty("page",page);
        Call call = ApiManager.getApiService().getAlreadyRespondList(paramsJson);
        httpManager.enqueue(call, new OnResultListener<RespondRespEntity>() {
            @Override
            public void onSuccess(RespondRespEntity respondRespEntity) {
                loadingDialog.dismissSafely();
                mPtrFrame.refreshComplete();
                // A null body and a non-zero code both count as failure and lead to the type 2
                // overlay.
                if (null != respondRespEntity && respondRespEntity.getCode() == 0) {
                    List<RespondRespEntity.ResponseData> reData = respondRespEntity.getListData();
                    if (reData != null && reData.size() != 0) {
                        flDataError.setVisibility(View.GONE);
                        adapter.setItems(reData);
                        // Page 1 is now shown, so the next scroll append asks for page 2.
                        nextPage = 2;
                        hasMore = true;
                        Logger.i("获取数据成功");
                    }else{
                        adapter.clearItems();
                        // With hasMore false, reaching the list end only shows the end footer and
                        // sends no request.
                        hasMore = false;
                        showErrorState(1);
                    }
                } else {
                    adapter.clearItems();
                    showErrorState(2);
                }
            }

            @Override
            public void onFailure(int failureMsg, String msg) {
                loadingDialog.dismissSafely();
                mPtrFrame.refreshComplete();
                Logger.i("error =="+msg);
                // The list is emptied so the failure overlay is not drawn over stale rows. hasMore
                // keeps its previous value.
                adapter.clearItems();
                showErrorState(2);
            }

            @Override
            public void onNetError() {
                mPtrFrame.refreshComplete();
                loadingDialog.dismissSafely();
                adapter.clearItems();
                // Offline state: the network image and message are shown without the failure
                // button.
                showErrorState(3);
            }
        });
    }

    /**
     * 显示错误 无数据显示页面
     * @param type  1 无数据 2 加载失败 3没网络
     */
    private void showErrorState(int type){
        // The type selects which images and texts of the overlay show. Values other than 1, 2 and
        // 3 change nothing.
        switch (type){
            case 1:
                ivDataNull.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                flDataError.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("暂时没有已报价的需求哦~");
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
     * 加载下一页的数据
     * @param page  页码
     */
    private void appendPage(int page) {
        // Set before the request and cleared in all three callbacks, so onLoadNextPage ignores
        // scrolls while this page is loading.
        loadingMore = true;
        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("id", UserManager.getInstance(activity).getUserId());
        paramsJson.addProperty("page",page);
        Call call = ApiManager.getApiService().getAlreadyRespondList(paramsJson);
        httpManager.enqueue(call, new OnResultListener<RespondRespEntity>() {
            @Override
            public void onSuccess(RespondRespEntity respondRespEntity) {
                loadingMore = false;
                Logger.i("success");
                if (null != respondRespEntity && respondRespEntity.getCode() == 0) {
                    List<RespondRespEntity.ResponseData> reData = respondRespEntity.getListData();
                    if (reData != null && reData.size()>0) {
                        adapter.addItems(reData);
                        // Example: after page 1 nextPage is 2; appendPage(2) returns rows, so
                        // nextPage becomes 3 for the following scroll.
                        nextPage++;
                        hasMore = true;
                    }else {
                        // An empty page ends paging: the footer switches to its end state and
                        // later scrolls request nothing.
                        nextPage = 2;
                        hasMore = false;
                        RecyclerViewStateUtils.setFooterViewState(activity, recyclerView,
                                8, LoadingFooter.State.TheEnd, null);
                    }
                } else {
                    // nextPage is left unchanged here, so retryListener asks for the same page
                    // again.
                    RecyclerViewStateUtils.setFooterViewState(activity, recyclerView,
                            8, LoadingFooter.State.NetWorkError, retryListener);
                }
            }
            @Override
            public void onFailure(int failureMsg, String msg) {
                loadingMore = false;
                loadingDialog.dismissSafely();
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, 8, LoadingFooter.State.NetWorkError, retryListener);
            }
            @Override
            public void onNetError() {
                loadingMore = false;
                loadingDialog.dismissSafely();
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView,
                        8, LoadingFooter.State.NetWorkError, retryListener);
            }
        });
    }

    private EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A scroll that arrives while an append is pending is dropped rather than queued.
            if (loadingMore) {
                return;
            }
            if (hasMore) {
                RecyclerViewStateUtils.setFooterViewState(activity, recyclerView,
                        8, LoadingFooter.State.Loading, null);
                loadMore();
            } else {
                // No request is made; only the end footer is shown.
                RecyclerViewStateUtils.setFooterViewState(activity, recyclerView,
                        0, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Page number the next append will request. Page 1 always comes from loadPage, which is why
     * this starts at 2.
     */
    private int nextPage = 2;

    /**
     * Starts true, so the first scroll to the end requests page 2 even before page 1 has returned.
     */
    private boolean hasMore = true;
    /**
     * True only between the start of appendPage and its callback.
     */
    private boolean loadingMore;

    //普通下一页加载
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(activity, recyclerView,
                    8, LoadingFooter.State.Loading, null);
            loadMore();
        }
    };

    private void loadMore() {
        Logger.d("再次加载数据  loadMorePage=" + nextPage);
        // Requests whatever nextPage holds now; only appendPage's callbacks change it.
        appendPage(nextPage);
    }

}
