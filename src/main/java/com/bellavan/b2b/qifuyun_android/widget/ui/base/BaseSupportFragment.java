/*
 * Base support-library fragment that publishes each of its lifecycle callbacks to one Lifecycle,
 * from which bindToLifecycle builds a transformer that ends an Rx stream at the callback undoing
 * the current state. onAttach fills the context fields first, so the hooks called from
 * onCreateView can use them.
 */
package com.bellavan.b2b.qifuyun_android.widget.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;

/**
 * 基础Fragment(support库)。onCreateView inflates the layout from getLayoutId (or getLayoutResId),
 * binds the ButterKnife views to it, then calls initView(view), initViews(view) and
 * initData(savedInstanceState) once each; a fragment overrides whichever of these it uses. The
 * views are unbound in onDestroy (receivers registered in onCreate, live until onDestroy, use them).
 */
public abstract class BaseSupportFragment extends Fragment {

    protected Activity activity;
    protected Activity mActivity;
    protected Context context;
    protected Context mContext;
    protected Resources resources;

    private Unbinder unbinder;
    /**
     * A fragment lifecycle: a binding made before any event ends at DETACH, and one made after
     * onStop ends at DESTROY_VIEW, not DESTROY.
     */
    private final Lifecycle lifecycle = Lifecycle.forFragment();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        this.resources = context.getResources();
        this.activity = getActivity();
        this.mActivity = activity;
        lifecycle.onEvent(Lifecycle.Event.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.onEvent(Lifecycle.Event.CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. A subclass must override getLayoutId or getLayoutResId, since the
        // default 0 names no layout and inflation fails.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Published before the hooks run, so a stream they bind with bindToLifecycle takes
        // CREATE_VIEW as its start and ends in onDestroyView.
        lifecycle.onEvent(Lifecycle.Event.CREATE_VIEW);
        initView(view);
        initViews(view);
        initData(savedInstanceState);
        return view;
    }

    /**
     * 布局id。By default the one from getLayoutResId.
     */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void initView(View view) {
    }

    protected void initViews(View view) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * 按id查找某个视图(如列表头)中的控件
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /**
     * 绑定生命周期：订阅在对应的生命周期结束时自动取消(视图创建时订阅的在 onDestroyView 取消，依此类推)
     */
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        // The end event is read when this is called, not at subscription: obtained in onResume,
        // the transformer ends its stream at PAUSE.
        return lifecycle.bind();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.onEvent(Lifecycle.Event.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.onEvent(Lifecycle.Event.RESUME);
    }

    @Override
    public void onPause() {
        // The event precedes super so bound streams stop while the fragment is still in the state
        // being left.
        lifecycle.onEvent(Lifecycle.Event.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle.onEvent(Lifecycle.Event.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycle.onEvent(Lifecycle.Event.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycle.onEvent(Lifecycle.Event.DESTROY);
        // unbinder stays null if onCreateView never ran, such as for a fragment destroyed without
        // creating a view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycle.onEvent(Lifecycle.Event.DETACH);
        super.onDetach();
    }
}
