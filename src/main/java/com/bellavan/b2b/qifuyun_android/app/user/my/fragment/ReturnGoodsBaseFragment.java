/*
 * Abstract base for screens that list returned goods in a pull-to-refresh ListView with a
 * load-more footer, backed by ReturnGoodsModel. The fragment hands itself to the model as the
 * ReturnGoodsPersenter and asks it for a page with loadReturnGoodsList. Results come back through
 * the overridden interface methods: showReturnGoods replaces the list, showMoreReturnGoods appends
 * to it, and setPageIndex and showLoadFailed handle the other cases. goodsList is the one list
 * shared with the subclass adapter, which createAdapter receives and updateAdapter refreshes.
 * Order matters: initViews reads the user type and builds the state views, initData builds the
 * model, list and adapter, and onResume starts the refresh that loads page 1.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.ReturnGoodsBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.main.SellerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.order.utils.RequestStateUtils;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.model.ReturnGoodsModel;
import com.bellavan.b2b.qifuyun_android.app.user.my.persenter.ReturnGoodsPersenter;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreContainer;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreHandler;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreListViewContainer;
import com.bellavan.b2b.qifuyun_android.app.widget.ptr.header.PtrHeader;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看退货商品基类
 */
public abstract class ReturnGoodsBaseFragment extends BaseSupportFragment implements ReturnGoodsPersenter {
    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.listview)
    ListView mLvContent;
    @BindView(R.id.loadmoreView)
    LoadMoreListViewContainer loadmoreView;
    /**
     * Created in initData and passed to createAdapter, so the subclass adapter sees the same list
     * object that the show methods clear and fill.
     */
    protected List<ReturnGoodsBean> goodsList;

    private LoadingDialog loadingDialog;
    /**
     * page is the page last requested: loadFirstPage sets it to 1 and loadNextPage raises it
     * before asking, giving 2 then 3 on two load-more events. isRefresh is passed along with it
     * and is true only for first-page loads.
     */
    private int page = 1;
    private boolean isRefresh = true;
    private RequestStateUtils requestStateUtils;

    protected int userType;
    protected ReturnGoodsModel model;

    @Override
    protected int getLayoutId() {
        return R.layout.order_content;
    }

    @Override
    protected void initViews(View view) {
        // Read here because initData passes userType to createAdapter.
        userType = UserManager.getInstance(App.getContext()).getUserType();
        requestStateUtils = new RequestStateUtils(flRoot, mPtrFrame);
        // The error state's action reloads page 1. The empty state's action opens the home tab of
        // the buyer or seller main screen, chosen by isUserTypeOne, then closes this screen.
        requestStateUtils.setErrorOperate(new RequestStateUtils.OnClickErrorOperate() {
            @Override
            public void onOperate() {
                loadFirstPage();
            }
        });
        requestStateUtils.setEmptyOperate(new RequestStateUtils.OnClickEmptyOperate() {
            @Override
            public void onOperate() {
                if (UserManager.getInstance().isUserTypeOne()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(BuyerMainTabActivity.EXTRA_PAGER, BuyerMainTabActivity.TAB_HOME);
                    JumpUtils.jumpTo(mActivity, BuyerMainTabActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(SellerMainTabActivity.PAGER_KEY, SellerMainTabActivity.TAB_HOME);
                    JumpUtils.jumpTo(mActivity, SellerMainTabActivity.class, bundle);
                }
                mActivity.finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initArgs runs before the model and adapter are built, so subclass fields set there are
        // ready for createAdapter.
        initArgs();
        model = new ReturnGoodsModel(this);
        loadingDialog = new LoadingDialog(mActivity, "请稍后……");
        loadingDialog.showLoading();

        goodsList = new ArrayList<>();
        mLvContent.setAdapter(createAdapter(userType, goodsList));

        // 刷新
        initPtrFrame();
    }

    private void initPtrFrame() {
        // header的布局
        PtrHeader header = new PtrHeader(mActivity);
        header.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when mLvContent itself can scroll no further up; the
                // content view the frame passes in is not used.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadFirstPage();
            }
        });
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setResistance(1.7f); // 设置阻力,越大越难受
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f); // 触发刷新时移动的位置距离
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts when the finger is released past the
        // trigger distance, and the header stays visible while it runs.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        initLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, the first included, starts a refresh that reaches loadFirstPage through
        // onRefreshBegin; this needs model from initData.
        mPtrFrame.autoRefresh();
    }

    private void loadFirstPage() {
        page = 1;
        isRefresh = true;
        model.loadReturnGoodsList(page,isRefresh);
    }

    private void loadNextPage() {
        // page is raised before the request; loadFirstPage is what sets it back to 1.
        page++;
        isRefresh = false;
        model.loadReturnGoodsList(page,isRefresh);
    }

    /**
     * 初始化加载更多视图操作
     */
    private void initLoadMore() {
        loadmoreView.useDefaultFooter();
        loadmoreView.setAutoLoadMore(true);
        loadmoreView.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Each load-more event asks for the next page through loadNextPage.
                loadNextPage();
            }
        });
    }

    @Override
    public void showLoading() {
        loadingDialog.showLoading();
    }

    @Override
    public void hideLoading() {
        // Dismisses only when the dialog is showing, so a call with no dialog up does nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismissSafely();
        }
    }

    @Override
    public void showReturnGoods(List<ReturnGoodsBean> returnGoodsList) {
        // Stops the refresh header and the load-more footer before deciding what to show.
        finishRefreshAndLoad();
        // A non-empty result replaces goodsList in place, keeping the adapter's list object. An
        // empty one calls loadMoreFinish again with (true, false) after finishRefreshAndLoad's
        // (false, true), then shows the empty state with getEmptyTexts.
        if (returnGoodsList.size() > 0){
            requestStateUtils.showContent();
            goodsList.clear();
            goodsList.addAll(returnGoodsList);
            updateAdapter(goodsList);
        } else {
            loadmoreView.loadMoreFinish(true, false);
            requestStateUtils.showEmptyWithAction(getEmptyTexts());
        }
    }

    @Override
    public void showMoreReturnGoods(List<ReturnGoodsBean> returnGoodsList) {
        finishRefreshAndLoad();
        // An empty page calls loadMoreFinish(false, false) after the (false, true) call; the
        // append below then adds nothing.
        if (returnGoodsList.isEmpty()) {
            loadmoreView.loadMoreFinish(false, false);
        }
        goodsList.addAll(returnGoodsList);
        updateAdapter(goodsList);
    }

    @Override
    public void setPageIndex(int pageIndex) {
        // Ends both loading animations and passes pageIndex on to RequestStateUtils' error state.
        finishRefreshAndLoad();
        requestStateUtils.showError(pageIndex);
    }

    @Override
    public void showLoadFailed() {
        // 下拉刷新，回到第一页
        loadFirstPage();
        // Scrolls back to the first row along with the reload.
        mLvContent.setSelection(0);
    }

    /**
     * Every result callback uses this, so neither the header nor the footer stays in its loading
     * state.
     */
    private void finishRefreshAndLoad() {
        mPtrFrame.refreshComplete();
        loadmoreView.loadMoreFinish(false, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the model first, then lets the subclass release its resources, then releases
        // the state views.
        model.detachView();
        releaseResources();
        requestStateUtils.release();
    }

    /**
     * 创建Adapter
     *
     * @return CommonAdapter
     */
    protected abstract CommonAdapter<ReturnGoodsBean> createAdapter(int userType, List<ReturnGoodsBean> returnGoodsList);

    /**
     * 更新Adapter视图
     *
     * @param returnGoodsList 数据列表
     */
    protected abstract void updateAdapter(List<ReturnGoodsBean> returnGoodsList);

    /**
     * 获取空数据提示语数组
     *
     * @return CharSequence[]
     */
    protected abstract CharSequence[] getEmptyTexts();

    /**
     * 初始化参数
     */
    protected abstract void initArgs();

    /**
     * 释放资源
     */
    protected abstract void releaseResources();
}
