package com.bellavan.b2b.qifuyun_android.widget.ui.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bellavan.b2b.qifuyun_android.widget.ui.ActivityManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;

/**
 * 基础Activity(FragmentActivity)。onCreate first calls the content hooks, of which a screen
 * overrides the one that sets its content view, then binds the ButterKnife views, then calls each
 * remaining hook once in the order of onCreate. Every hook is empty here; screens override only
 * the ones they use, under the names they use.
 *
 * The order follows what the screens rely on: initIntentData first; initView before initData
 * (NoticeActivity, SellerOrderDDActivity and others read in initData what initView set); the
 * listener hooks initListener and initListeners before initData (SellerOrderDDActivity creates its
 * model in initListeners); initViews after both (DemandDetailsActivity reads there what initData
 * and initListeners set); and the hooks that start loading last. The views are unbound in
 * onDestroy.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    protected Context context;
    protected Context mContext;
    protected Resources resources;

    private Unbinder unbinder;
    private final Lifecycle lifecycle = Lifecycle.forActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        resources = getResources();
        ActivityManager.getInstance().addActivity(this);
        lifecycle.onEvent(Lifecycle.Event.CREATE);

        initContentView(savedInstanceState);
        initLayout(savedInstanceState);
        setupLayout(savedInstanceState);
        initContent(savedInstanceState);
        readSavedState(savedInstanceState);
        // Binding needs the content view, so it comes after the content hooks and before the rest.
        unbinder = ButterKnife.bind(this);

        initIntentData();
        initFragments();
        initTitleBar();
        initEvent();
        initView();
        initListener();
        initListeners();
        initData();
        initViews();
        bindListeners();
        initAdapter();
        initComponents();
        initDialog();
        initHelpWebView();
        initManagers();
        initParams();
        initWidget();
        loadFragments();
        registerReceivers();
        setupPages();
        bindClickListeners();
        bindTabClickListeners();
        setPageListener();
        initExtra();
        initHttp();
        initOfferList();
        setupData();
        checkForUpdate();
        loadData();
        loadProductDetail();
    }

    // ---- content hooks: each sets the content view ----

    protected void initContentView(Bundle savedInstanceState) {
    }

    protected void initLayout(Bundle savedInstanceState) {
    }

    protected void setupLayout(Bundle savedInstanceState) {
    }

    protected void initContent(Bundle savedInstanceState) {
    }

    protected void readSavedState(Bundle savedInstanceState) {
    }

    // ---- hooks run after binding, in the order of onCreate ----

    protected void initIntentData() {
    }

    protected void initFragments() {
    }

    protected void initTitleBar() {
    }

    protected void initEvent() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    protected void initViews() {
    }

    protected void bindListeners() {
    }

    protected void initAdapter() {
    }

    protected void initComponents() {
    }

    protected void initDialog() {
    }

    protected void initHelpWebView() {
    }

    protected void initManagers() {
    }

    protected void initParams() {
    }

    protected void initWidget() {
    }

    protected void loadFragments() {
    }

    protected void registerReceivers() {
    }

    protected void setupPages() {
    }

    protected void bindClickListeners() {
    }

    protected void bindTabClickListeners() {
    }

    protected void setPageListener() {
    }

    protected void initExtra() {
    }

    protected void initHttp() {
    }

    protected void initOfferList() {
    }

    protected void setupData() {
    }

    protected void checkForUpdate() {
    }

    protected void loadData() {
    }

    protected void loadProductDetail() {
    }

    /**
     * 按id查找某个视图(如列表头)中的控件
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /**
     * 绑定生命周期：订阅在对应的生命周期结束时自动取消(onCreate 里订阅的在 onDestroy 取消，依此类推)
     */
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return lifecycle.bind();
    }

    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return lifecycle.bind();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.onEvent(Lifecycle.Event.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.onEvent(Lifecycle.Event.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.onEvent(Lifecycle.Event.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.onEvent(Lifecycle.Event.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.onEvent(Lifecycle.Event.DESTROY);
        ActivityManager.getInstance().removeActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
