package com.bellavan.b2b.qifuyun_android.widget.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bellavan.b2b.qifuyun_android.widget.ui.ActivityManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;

/**
 * 基础Activity(android.app.Activity)。onCreate sets the content view through the content hook the
 * screen overrides (initContentView, initLayout or initView(Bundle)), binds the ButterKnife views,
 * and then calls the other hooks once each, in this order: initTitleBar, initView, initPresenter,
 * initViews, initOther, initListener, setListeners, initData. Every hook is empty here, so a screen
 * overrides only the ones it uses. The views are unbound in onDestroy.
 */
public abstract class BaseActivity extends Activity {

    protected Context context;
    protected Context mContext;

    private Unbinder unbinder;
    private final Lifecycle lifecycle = Lifecycle.forActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        ActivityManager.getInstance().addActivity(this);
        lifecycle.onEvent(Lifecycle.Event.CREATE);

        initContentView(savedInstanceState);
        initLayout(savedInstanceState);
        initView(savedInstanceState);
        // Binding needs the content view, so it comes after the content hooks and before the rest.
        unbinder = ButterKnife.bind(this);

        initTitleBar();
        initView();
        initPresenter();
        initViews();
        initOther();
        initListener();
        setListeners();
        initData();
    }

    // ---- content hooks: each sets the content view ----

    protected void initContentView(Bundle savedInstanceState) {
    }

    protected void initLayout(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    // ---- hooks run after binding, in the order above ----

    protected void initTitleBar() {
    }

    protected void initView() {
    }

    protected void initPresenter() {
    }

    protected void initViews() {
    }

    protected void initOther() {
    }

    protected void initListener() {
    }

    protected void setListeners() {
    }

    protected void initData() {
    }

    /**
     * 绑定生命周期：订阅在对应的生命周期结束时自动取消(onCreate 里订阅的在 onDestroy 取消，依此类推)
     */
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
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
