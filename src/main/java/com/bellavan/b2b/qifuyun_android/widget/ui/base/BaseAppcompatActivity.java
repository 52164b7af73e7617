package com.bellavan.b2b.qifuyun_android.widget.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bellavan.b2b.qifuyun_android.widget.ui.ActivityManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;

/**
 * 基础Activity(AppCompatActivity)。onCreate first calls the content hooks, of which a screen
 * overrides the one that sets its content view, then binds the ButterKnife views, then calls each
 * remaining hook once in the order of onCreate, and finally onPostInit. Every hook is empty here;
 * screens override only the ones they use, under the names they use.
 *
 * The order follows what the screens rely on: readIntentData first; the view hooks (initView,
 * initViews, ...) before initListeners and initData, since StoreDetailActivity's initData uses the
 * dialog its initViews made; after initData the hooks that read what it set
 * (EditInvoiceActivity's initListener, RefundDetailsActivity's fillData) and, last, the ones that
 * start loading (loadChildData, loadData, loadOrderDetails, reload). The views are unbound in
 * onDestroy.
 */
public abstract class BaseAppcompatActivity extends AppCompatActivity {

    protected Context context;
    protected Context mContext;
    protected Activity activity;
    protected Activity mActivity;

    private Unbinder unbinder;
    private final Lifecycle lifecycle = Lifecycle.forActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        activity = this;
        mActivity = this;
        ActivityManager.getInstance().addActivity(this);
        lifecycle.onEvent(Lifecycle.Event.CREATE);

        initContentView(savedInstanceState);
        initLayout(savedInstanceState);
        setContentLayout(savedInstanceState);
        setLayout(savedInstanceState);
        setupLayout(savedInstanceState);
        showLayout(savedInstanceState);
        initView(savedInstanceState);
        initViews(savedInstanceState);
        // Binding needs the content view, so it comes after the content hooks and before the rest.
        unbinder = ButterKnife.bind(this);

        readIntentData();
        initComponents();
        initView();
        initEvents();
        initViews();
        initListeners();
        initData();
        initListener();
        initAdapter();
        fillInputs();
        fillViews();
        initContent();
        initHelper();
        initPhotoGrid();
        initPtrFrame();
        bindClickListeners();
        bindListeners();
        initWidgets();
        initItemClick();
        initPayTypes();
        setupData();
        fillData();
        getIntentData();
        loadChildData();
        loadData();
        loadIntentData();
        loadOrderDetails();
        reload();
        onPostInit();
    }

    // ---- content hooks: each sets the content view ----

    protected void initContentView(Bundle savedInstanceState) {
    }

    protected void initLayout(Bundle savedInstanceState) {
    }

    protected void setContentLayout(Bundle savedInstanceState) {
    }

    protected void setLayout(Bundle savedInstanceState) {
    }

    protected void setupLayout(Bundle savedInstanceState) {
    }

    protected void showLayout(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    // ---- hooks run after binding, in the order of onCreate ----

    protected void readIntentData() {
    }

    protected void initComponents() {
    }

    protected void initView() {
    }

    protected void initEvents() {
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected void initAdapter() {
    }

    protected void fillInputs() {
    }

    protected void fillViews() {
    }

    protected void initContent() {
    }

    protected void initHelper() {
    }

    protected void initPhotoGrid() {
    }

    protected void initPtrFrame() {
    }

    protected void bindClickListeners() {
    }

    protected void bindListeners() {
    }

    protected void initWidgets() {
    }

    protected void initItemClick() {
    }

    protected void initPayTypes() {
    }

    protected void setupData() {
    }

    protected void fillData() {
    }

    protected void getIntentData() {
    }

    protected void loadChildData() {
    }

    protected void loadData() {
    }

    protected void loadIntentData() {
    }

    protected void loadOrderDetails() {
    }

    protected void reload() {
    }

    /**
     * Runs after every other hook of onCreate.
     */
    protected void onPostInit() {
    }

    /**
     * Runs at the end of onStart.
     */
    protected void onStartExtra() {
    }

    /**
     * Runs at the start of onStop.
     */
    protected void onStopExtra() {
    }

    /**
     * 按id查找内容视图中的控件
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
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

    public <T> Observable.Transformer<T, T> applyLifecycle() {
        return lifecycle.bind();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.onEvent(Lifecycle.Event.START);
        onStartExtra();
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
        onStopExtra();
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
