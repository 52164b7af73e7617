/*
 * Shows the current user's collected goods as a list with pull-to-refresh, scroll paging and an
 * error or empty panel. loadPage(1) runs on every resume, on a pull and on a tap of the reload
 * area; on success it replaces the adapter's items and resets the paging state. Reaching the end
 * of the list calls loadMore(nextPage), guarded by isLoadingMore and hasMore, and the footer then
 * shows loading, the end, or a retry that refetches the same page. cancelCollect asks the server
 * to change one good's collect state and, on success, removes the matching rows locally. The
 * paging fields nextPage, hasMore and isLoadingMore are shared by all of these callbacks.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.fragment;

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
import com.bellavan.b2b.qifuyun_android.app.bean.response.collect.ResponCollectProductEntity;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.adapter.MyCollGoodAdapter;
import com.bellavan.b2b.qifuyun_android.app.widget.ptr.PtrUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.EndlessRecyclerOnScrollListener;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.RecyclerViewStateUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.footer.LoadingFooter;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

import rx.Observable;

/**
 * 商品界面
 * */
public class MyGoodsFragment extends BaseSupportFragment{

    /**
     * Pull-to-refresh container. Its handler is set in initView, and each of the three loadPage
     * callbacks calls refreshComplete on it, so the pull animation ends whatever the outcome.
     */
    @BindView(R.id.ptf_refresh)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.rl_reset_load)
    RelativeLayout rlResetLoad;//重置加载
    @BindView(R.id.tv_error_btn)
    TextView tvErrorStatus;//点击刷新
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;//错误提示
    @BindView(R.id.iv_error_net)
    ImageView ivErrorNet;//网络无连接
    @BindView(R.id.iv_error_data_null)
    ImageView ivDataNull;//空图片
    /**
     * Error/empty panel shared by all three states of showErrorState; a successful non-empty
     * loadPage and the reload tap hide it.
     */
    @BindView(R.id.fl_data_error)
    FrameLayout flDataError;//请求失败
    @BindView(R.id.recycler_demand)
    RecyclerView recyclerView;

    /**
     * Created in initView. initData calls showLoading on it, so initView must have run first, and
     * the request callbacks dismiss it.
     */
    private LoadingDialog loadingDialog;
    private MyCollGoodAdapter goodsAdapter;
    private HeaderAndFooterRecyclerViewAdapter headerAdapter = null;
    private MessageDialog messageDialog;
    //加载更多
    private int nextPage = 2;
    /**
     * True after a non-empty result from loadPage or loadMore, and false before the first one and
     * after an empty result. While false, the scroll listener shows the end footer and sends no
     * request.
     */
    private boolean hasMore = false;
    /**
     * Set when loadMore starts and cleared in each of its three callbacks, so repeated end-of-list
     * events cannot start a second fetch of the same page; loadPage neither reads nor sets it.
     */
    private boolean isLoadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demand_list;
    }

    @Override
    protected void initView(View view) {
        messageDialog = new MessageDialog();
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        goodsAdapter = new MyCollGoodAdapter(this);
        // The wrapper, not goodsAdapter, is what the RecyclerView displays; goodsAdapter stays the
        // one that receives setItems and addItems.
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(goodsAdapter);
        recyclerView.setAdapter(headerAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(manager);
        //加载更多
        recyclerView.addOnScrollListener(scrollListener);

        loadingDialog = new LoadingDialog(mActivity, null);
        //刷新
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the content cannot scroll further up, so dragging down
                // inside a scrolled list scrolls it instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            // A refresh always reloads page 1 and replaces the list, discarding any pages added by
            // loadMore.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //开始刷新
                loadPage(1);
            }
        });

        rlResetLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击空布局，重新加载
                loadingDialog.showLoading();
                // The panel is hidden before the request. loadPage's callbacks dismiss the dialog
                // and show the panel again if the reload fails or comes back empty.
                flDataError.setVisibility(View.GONE);
                loadPage(1);
            }
        });
    }

    /**
     * The list is refetched from page 1 on every resume, so pages added by scrolling are replaced
     * when the user returns to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        //重新加载数据
        loadPage(1);
    }

    /**
     * Sends customerId, page and token as a JSON body. Every outcome first dismisses the loading
     * dialog and ends the pull animation, so neither stays up after a failed request.
     */
    private void loadPage(int page) {
        JsonObject object = new JsonObject();
        object.addProperty("customerId", UserManager.getInstance(mActivity).getUserId());
        object.addProperty("page", page);
        object.addProperty("token", UserManager.getInstance(mActivity).getToken());
        Call<ResponCollectProductEntity> call = ApiManager.getApiService().getCollectProductList(object);

        HttpManager.getInstance().enqueue(call, new OnResultListener<ResponCollectProductEntity>() {
            @Override
            public void onSuccess(ResponCollectProductEntity bean) {
                loadingDialog.dismissSafely();
                mPtrFrame.refreshComplete();

                // A null response or a non-zero code counts as a failed load (state 2); the
                // adapter keeps its old items and the paging fields are left as they were.
                if (bean == null || bean.getCode() != 0) {
                    showErrorState(2);
                    return;
                }

                List<ResponCollectProductEntity.ListDataBean> listData = bean.getListData();
                // An empty page 1 clears the list with a fresh empty list, turns paging off and
                // shows the empty panel (state 1).
                if (listData == null || listData.size() == 0) {
                    goodsAdapter.setItems(new ArrayList<ResponCollectProductEntity.ListDataBean>());
                    hasMore = false;
                    showErrorState(1);
                } else {
                    //请求到数据
                    flDataError.setVisibility(View.GONE);
                    goodsAdapter.setItems(listData);
                    // Page 1 is now loaded, so the next scroll fetch asks for page 2. hasMore is
                    // set true even when page 1 is the only page; an empty page 2 then switches
                    // the footer to the end state.
                    nextPage = 2;
                    hasMore = true;
                    Logger.i("获取数据成功");
                }
            }

            @Override
            public void onNetError() {
                Logger.i("onneterror");
                mPtrFrame.refreshComplete();
                loadingDialog.dismissSafely();
                // A network error uses state 3, which shows the no-network image without the
                // tap-to-refresh label.
                showErrorState(3);
            }

            @Override
            public void onFailure(int code, String msg) {
                loadingDialog.dismissSafely();
                mPtrFrame.refreshComplete();
                showErrorState(2);
            }


        });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Shows the loading dialog, which the next loadPage callback dismisses, and then lets
        // PtrUtils set up the pull frame.
        loadingDialog.showLoading();
        PtrUtils.initPtrFrame(mActivity, mPtrFrame);
    }

    /**
     * code=1:空布局,2:加载失败,3:网络连接出错
     */
    private void showErrorState(int code) {
        // Code 1 is the empty list, 2 a failed load with the tap-to-refresh label, and 3 a network
        // error without that label; 2 and 3 both show the network image. Every handled code makes
        // the panel visible, and any other code changes nothing.
        switch (code) {
            case 1:
                ivDataNull.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                flDataError.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("没有已收藏的商品");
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
     * 加载更多数据
     */
    private void loadMore(int nextPage) {
        // The parameter shadows the nextPage field, so the callbacks write
        // MyGoodsFragment.this.nextPage to update the field. The flag is set before the request so
        // the scroll listener ignores further end-of-list events until a callback clears it.
        isLoadingMore = true;
        JsonObject object = new JsonObject();
        object.addProperty("customerId", UserManager.getInstance(mActivity).getUserId());
        object.addProperty("page", nextPage);
        object.addProperty("token", UserManager.getInstance(mActivity).getToken());

        Call<ResponCollectProductEntity> call = ApiManager.getApiService().getCollectProductList(object);
        HttpManager.getInstance().enqueue(call, new OnResultListener<ResponCollectProductEntity>() {
            @Override
            public void onSuccess(ResponCollectProductEntity bean) {
                Logger.i("success");
                isLoadingMore = false;
                // A bad response leaves nextPage untouched and shows the retry footer, so
                // retryListener fetches the same page again.
                if (bean == null || bean.getCode() != 0) {
                    RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 8, LoadingFooter.State.NetWorkError, retryListener);
                    return;
                }
                // 加载数据成功
                List<ResponCollectProductEntity.ListDataBean> listData = bean.getListData();
                if (listData != null && listData.size() > 0) {
                    goodsAdapter.addItems(listData);
                    // Advances to the following page: with pages 1 and 2 loaded, nextPage goes
                    // from 2 to 3, and paging stays on.
                    MyGoodsFragment.this.nextPage++;
                    MyGoodsFragment.this.hasMore = true;
                    RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 8, LoadingFooter.State.Normal, null);
                } else {
                    // An empty page ends paging: nextPage goes back to 2 and hasMore to false.
                    // Later scrolls then show the end footer without a request until a non-empty
                    // loadPage turns paging on again.
                    MyGoodsFragment.this.nextPage = 2;
                    MyGoodsFragment.this.hasMore = false;
                    RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 8, LoadingFooter.State.TheEnd, null);
                }
            }


            @Override
            public void onFailure(int code, String msg) {
                // Both error callbacks clear the in-flight flag and show the retry footer.
                // nextPage is unchanged, so a retry asks for the same page.
                isLoadingMore = false;
                loadingDialog.dismissSafely();
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, 8, LoadingFooter.State.NetWorkError, retryListener);

            }

            @Override
            public void onNetError() {
                isLoadingMore = false;
                loadingDialog.dismissSafely();
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, 8, LoadingFooter.State.NetWorkError, retryListener);

            }

        });
    }

    /**
     * Runs when the list is scrolled to its end. The base method runs first, and the listener
     * returns if a loadMore is in flight. Otherwise it either shows the loading footer and fetches
     * nextPage, or shows the end footer.
     */
    private EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (isLoadingMore) {
                return;
            }
            if (hasMore) {
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 8, LoadingFooter.State.Loading, null);
                loadMore(nextPage);
            } else {
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 0, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Puts the footer back to loading before retrying, so the retry control is not offered
            // again while the request runs.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Loading);
            retryLoadMore();
        }
    };

    private void retryLoadMore() {
        // Retries with the current nextPage, which only a successful non-empty loadMore advances.
        Logger.d("再次加载数据" + "  loadMorePage=" + nextPage);
        loadMore(nextPage);
    }

    /** 取消收藏商品 */
    public void cancelCollect(String goodsId) {
        // The body carries customerId converted with String.valueOf, the goodsId, a collectState
        // of "1" and the token, with user data read through App.getContext(). The loading dialog
        // is shown before the request, and every callback dismisses it.
        JsonObject param = new JsonObject();
        param.addProperty("customerId", String.valueOf(UserManager.getInstance(App.getContext()).getUserId()));
        param.addProperty("goodsId", goodsId);
        param.addProperty("collectState", "1");
        param.addProperty("token", UserManager.getInstance(App.getContext()).getToken());

        loadingDialog.showLoading();
        Observable<BaseBean> observable = ApiManager.getApiService().setGoodsCollectState(param);

        // Unlike the page requests, this goes through request with an Observable rather than
        // enqueue with a Call, using the same listener interface.
        HttpManager.getInstance().request(observable, new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                loadingDialog.dismissSafely();
                //取消收藏请求的结果
                if (baseBean.isResult()) {
                    //取消收藏成功
                    messageDialog.showSuccess("取消收藏成功！");
                    // Rows are removed only when isResult is true. Every row whose goodsId equals
                    // the cancelled one is deleted, duplicates included, through the iterator so
                    // that removing while walking the list does not throw
                    // ConcurrentModificationException.
                    Iterator<ResponCollectProductEntity.ListDataBean> iterator = goodsAdapter.getItems().iterator();
                    while (iterator.hasNext()) {
                        ResponCollectProductEntity.ListDataBean next = iterator.next();
                        if (goodsId.equals(next.getGoodsId())) {
                            iterator.remove();
                        }
                    }

                    //更新收藏列表
                    List<ResponCollectProductEntity.ListDataBean> collectList = new ArrayList<>();
                    // The remaining rows are copied into a new list and passed to setItems, so the
                    // adapter receives the shortened list.
                    collectList.addAll(goodsAdapter.getItems());
                    goodsAdapter.setItems(collectList);
                } else {
                    //取消收藏失败
                    messageDialog.showFailure("取消收藏失败！");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                loadingDialog.dismissSafely();
                // A server failure shows the same failure dialog as a false isResult, while a
                // network error shows only a toast.
                messageDialog.showFailure("取消收藏失败！");
            }

            @Override
            public void onNetError() {
                loadingDialog.dismissSafely();
                ToastUtils.show(App.getContext(), "网络错误");
            }
        });
    }
}
