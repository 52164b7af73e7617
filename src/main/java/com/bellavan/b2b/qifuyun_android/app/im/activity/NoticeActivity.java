/*
 * Shows a paged list of notices with pull-to-refresh and load-more on scroll, and opens a detail
 * screen for a tapped item. loadPage(1) fetches the first page on start, on pull-down or on a
 * retry tap, and replaces the adapter's items. The scroll listener and the footer retry call
 * loadNextPage, which appends further pages. Both send the same notice-list request, with a page
 * number and a page size of 15, through HttpManager. Their callbacks update the shared paging
 * state in nextPage, hasMore and isLoadingMore. First-page outcomes go to the error container
 * through showErrorState; load-more outcomes go to the list footer.
 */
package com.bellavan.b2b.qifuyun_android.app.im.activity;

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
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.NoticeResp;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.im.adapter.NoticeAdapter;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.widget.ptr.PtrUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.EndlessRecyclerOnScrollListener;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.RecyclerViewStateUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.footer.LoadingFooter;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.utils.SpacesItemDecoration;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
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
 * 通知公告页面
 */

public class NoticeActivity extends BaseFragmentActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.ptf_refresh)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.recycler_demand)
    RecyclerView recyclerView;//页面内容区域

    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;//数据提示信息（网络异常、暂无数据等）
    @BindView(R.id.rl_reset_load)
    RelativeLayout rlResetLoad;//点击重试、刷新容器
    @BindView(R.id.fl_data_error)
    FrameLayout flDataError;//错误提示不同状态页面控制容器
    @BindView(R.id.iv_error_net)
    ImageView ivErrorNet;//网络异常图标
    @BindView(R.id.iv_error_data_null)
    ImageView ivDataNull;//数据为空图标
    @BindView(R.id.tv_error_btn)
    TextView tvErrorStatus;

    /**
     * Created in initView and shown for the initial load and for the retry tap; every loadPage
     * callback dismisses it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds the inner NoticeAdapter; setData and addData are called on this field, not on the
     * wrapper the RecyclerView holds.
     */
    private NoticeAdapter adapter;
    /**
     * Shared HttpManager instance, assigned in initData just before the first loadPage call
     * enqueues on it.
     */
    private HttpManager httpManager;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_title_content_recycler);
    }

    @Override
    protected void initView() {
        titleTv.setText("公告消息");
        backIv.setVisibility(View.VISIBLE);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpacesItemDecoration(2));

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new NoticeAdapter();
        // This local shadows the field: the RecyclerView gets the
        // HeaderAndFooterRecyclerViewAdapter wrapper, while this.adapter stays the inner
        // NoticeAdapter.
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(this.adapter);
        recyclerView.setAdapter(adapter);
        // scrollListener is a field initializer, so it already exists here; its onLoadMore below
        // drives the next-page requests.
        recyclerView.addOnScrollListener(scrollListener);
        loadingDialog = new LoadingDialog(context, null);
    }

    /**
     * Uses the adapter built in initView, so initView must already have run.
     */
    @Override
    protected void initListener() {

        //设置下拉刷新
        mPtrFrame.setPtrHandler(new PtrHandler() {
            // Pull-down always restarts from page 1; on success loadPage replaces the list and
            // resets nextPage to 2.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //重新请求网络数据并更新页码
                loadPage(1);
            }

            // Lets a pull start only when the content cannot scroll further up, so a pull in the
            // middle of the list scrolls it instead of refreshing.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        //底层网络错误点击重试按钮
        rlResetLoad.setOnClickListener(new View.OnClickListener() {
            // The retry tap on the first-page error shows the loading dialog again, and loadPage's
            // callbacks dismiss it.
            @Override
            public void onClick(View v) {
                loadingDialog.showLoading();
                loadPage(1);
            }
        });
        adapter.setOnItemClickListener(new NoticeAdapter.onItemClickListener() {
            @Override
            public <T> void onItemClick(T data) {
                // The cast assumes the adapter reports ListDataBean items; a null item opens
                // nothing.
                NoticeResp.ListDataBean listBean = (NoticeResp.ListDataBean) data;
                if (listBean != null){
                    Bundle bundle = new Bundle();
                    // These keys must match the ones NoticeDetailsActivity.initData reads, where
                    // the content is rendered as HTML.
                    bundle.putString("noticeTitle",listBean.getTitle());
                    bundle.putString("noticeContent",listBean.getMessageContent());
                    JumpUtils.startActivity(context, NoticeDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Runs the first load; it uses loadingDialog from initView, and httpManager must be set before
     * loadPage enqueues.
     */
    @Override
    protected void initData() {
        httpManager = HttpManager.getInstance();
        loadingDialog.showLoading();
        PtrUtils.initPtrFrame(context, mPtrFrame);
        loadPage(1);
    }

    /**
     * Bound to back_iv by NoticeActivity_ViewBinding through a debouncing click listener.
     */
    @OnClick({R.id.back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv://返回键
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 首页刷新数据，下拉刷新、首次请求、点击重置
     */
    private void loadPage(int currPage) {
        // The request body carries only page and pagesum; for example, loadPage(1) asks for page 1
        // with 15 items.
        JsonObject properties = new JsonObject();
        properties.addProperty("page", currPage);
        properties.addProperty("pagesum", 15);

        Call call = ApiManager.getApiService().getNoticeList(properties);
        httpManager.enqueue(call, new OnResultListener<NoticeResp>() {
            @Override
            public void onSuccess(NoticeResp response) {
                // Each of the three callbacks closes the dialog and the refresh header, so neither
                // stays up, whatever the outcome.
                loadingDialog.dismissSafely();
                mPtrFrame.refreshComplete();
                // Only code 0 counts as success; a null response or any other code shows the
                // load-failed state (2).
                if (response != null && response.getCode() == 0) {

                    List<NoticeResp.ListDataBean> mListData = response.getListData();
                    // A null or empty first page shows the empty state (1).
                    if (mListData == null || mListData.size() == 0) {
                        showErrorState(1);
                    } else {
                        flDataError.setVisibility(View.GONE);
                        adapter.setData(mListData);
                        // After page 1 loads, the next scroll asks for page 2; hasMore is turned
                        // back on because an earlier load-more may have set it false at the end of
                        // the list.
                        nextPage = 2;//设置再次请求页码
                        hasMore = true;
                        Logger.i("获取数据成功");

                    }
                } else {
                    showErrorState(2);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                loadingDialog.dismissSafely();
                mPtrFrame.refreshComplete();
                Logger.i("error ==" + errorMsg);
                showErrorState(2);
            }

            // Without a network the page shows state 3, which hides the tvErrorStatus text that
            // state 2 shows.
            @Override
            public void onNetError() {
                mPtrFrame.refreshComplete();
                loadingDialog.dismissSafely();
                showErrorState(3);
            }
        });
    }

    /**
     * 显示页面不同状态错误信息
     */
    private void showErrorState(int errorType) {
        // Each case sets the same four visibilities and the message text, so switching between
        // states leaves nothing from the previous one; any other value changes nothing.
        switch (errorType) {
            case 1://数据为空
                ivDataNull.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                flDataError.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("暂时没有公告信息哦~");
                break;
            case 2://加载失败
                flDataError.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("很抱歉,加载失败");
                break;
            case 3://网络异常
                flDataError.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                tvErrorMsg.setText("没有网络哦~");
                break;
            default:
                break;
        }
    }

    /**
     * While a request is in flight, further load-more events are dropped; with more pages it shows
     * the Loading footer and requests nextPage, and otherwise it shows TheEnd without a request.
     */
    private EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);
            // isLoadingMore is set in loadNextPage and cleared in each of its callbacks, so
            // scrolling does not start a second next-page request while one is running.
            if (isLoadingMore) {
                return;
            }
            if (hasMore) {
                //设置正在加载
                RecyclerViewStateUtils.setFooterViewState(NoticeActivity.this, recyclerView, 8, LoadingFooter.State.Loading, null);
                //请求数据
                loadNextPage(nextPage);
            } else {
                //设置已加载到底部
                RecyclerViewStateUtils.setFooterViewState(NoticeActivity.this, recyclerView, 0, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Paging state shared by loadPage and loadNextPage: nextPage is the page the next load-more
     * asks for, hasMore false stops requests after an empty page, and isLoadingMore blocks
     * overlapping requests.
     */
    private int nextPage = 2;
    private boolean hasMore = true;//数据请求状态
    private boolean isLoadingMore = false;

    /**
     * 点击底部提示，重新加载数据
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        // Attached only to the NetWorkError footer; nextPage moves on only after a success, so a
        // retry asks for the same page: a failed page 3 is requested again as page 3.
        @Override
        public void onClick(View v) {
            //设置正在加载
            RecyclerViewStateUtils.setFooterViewState(NoticeActivity.this, recyclerView, 8, LoadingFooter.State.Loading, null);
            loadMore();
        }
    };

    /**
     * 再次请求数据
     */
    private void loadMore() {
        // Used only by retryListener; the scroll listener calls loadNextPage directly.
        Logger.d("再次加载数据  loadMorePage=" + nextPage);
        loadNextPage(nextPage);
    }

    /**
     * 底部提示，请求数据
     */
    private void loadNextPage(final int currPage) {
        // Set before the call is enqueued, so a scroll event during the request is ignored by
        // onLoadMore.
        isLoadingMore = true;

        // Later pages use the first page's 15 items per page. In the calls shown, currPage is
        // always the current nextPage.
        JsonObject properties = new JsonObject();
        properties.addProperty("page", currPage);
        properties.addProperty("pagesum", 15);

        Call call = ApiManager.getApiService().getNoticeList(properties);
        httpManager.enqueue(call, new OnResultListener<NoticeResp>() {
            @Override
            public void onSuccess(NoticeResp response) {
                Logger.i("success");
                // Cleared on this and every other outcome, so load-more can run again.
                isLoadingMore = false;
                if (response != null && response.getCode() == 0) {
                    List<NoticeResp.ListDataBean> mListData = response.getListData();
                    // A null or empty page marks the end: hasMore false makes later scrolls show
                    // TheEnd without a request, and nextPage goes back to 2.
                    if (mListData == null || mListData.size() <= 0) {
                        nextPage = 2;
                        hasMore = false;
                        //设置已加载到底部
                        RecyclerViewStateUtils.setFooterViewState(NoticeActivity.this, recyclerView, 8,
                                LoadingFooter.State.TheEnd, null);
                    } else {
                        // Items are appended, then nextPage moves on; for example, appending page
                        // 2 makes nextPage 3.
                        adapter.addData(mListData);
                        RecyclerViewStateUtils.setFooterViewState(NoticeActivity.this, recyclerView, 8,
                                LoadingFooter.State.Normal, null);
                        //页码加一
                        nextPage = nextPage + 1;
                        hasMore = true;
                    }

                } else {
                    //设置手动加载更多
                    RecyclerViewStateUtils.setFooterViewState(NoticeActivity.this, recyclerView, 8,
                            LoadingFooter.State.NetWorkError, retryListener);
                }
            }

            // A failure, like a non-zero code above, leaves nextPage unchanged and shows the retry
            // footer.
            @Override
            public void onFailure(int code, String errorMsg) {
                isLoadingMore = false;
                loadingDialog.dismissSafely();
                //设置手动加载更多
                RecyclerViewStateUtils.setFooterViewState(NoticeActivity.this, recyclerView, 8,
                        LoadingFooter.State.NetWorkError, retryListener);

            }

            // Without a network the same retry footer is shown, and nextPage is kept for the
            // retry.
            @Override
            public void onNetError() {
                isLoadingMore = false;
                loadingDialog.dismissSafely();
                //设置手动加载更多
                RecyclerViewStateUtils.setFooterViewState(NoticeActivity.this, recyclerView, 8,
                        LoadingFooter.State.NetWorkError, retryListener);
            }
        });
    }
}
