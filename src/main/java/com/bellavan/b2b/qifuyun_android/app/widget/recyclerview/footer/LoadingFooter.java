/*
 * A list footer with four states: blank, a loading spinner with a message, an end-of-data notice,
 * or a network-error notice. Each non-blank state is backed by a ViewStub in
 * layout_loading_footer, inflated the first time that state is shown and then only switched
 * between VISIBLE and GONE. Callers use setState, which always shows the view, or showState, which
 * can hide it. Entering any state hides the other states' views, and asking for the current state
 * again returns without touching any view.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.ProgressWheel;

/**
 * Footer view
 */
public class LoadingFooter extends RelativeLayout {

    /**
     * The field starts at Normal, so the showState(Normal) call in initView returns at once and no
     * stub is inflated until another state is asked for.
     */
    protected State state = State.Normal;
    private View loadingView;
    private View theEndView;
    private View networkErrorView;
    private ProgressWheel progressWheel;
    private TextView loadingMessageView;

    public LoadingFooter(Context context) {
        super(context);
        initView(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        inflate(context, R.layout.layout_loading_footer, this);
        // Android's View marks itself clickable even when the listener passed is null, so taps on
        // the footer are consumed here instead of reaching views behind it.
        setOnClickListener(null);
        showState(State.Normal, true);
    }

    public State getState() {
        return state;
    }

    public void setState(State status) {
        showState(status, true);
    }

    /**
     * Change state
     *
     * @param visible 是否显示
     */
    public void showState(State state, boolean visible) {
        // A visibility change only takes effect together with a state change. For example,
        // showState(Loading, false) while already Loading leaves the spinner showing.
        if (this.state == state) {
            return;
        }
        this.state = state;
        switch (state) {
            case Normal:
                setOnClickListener(null);
                if (null != loadingView) {
                    loadingView.setVisibility(GONE);
                }
                if (null != theEndView) {
                    theEndView.setVisibility(GONE);
                }
                if (null != networkErrorView) {
                    networkErrorView.setVisibility(GONE);
                }
                break;
            case Loading:
                setOnClickListener(null);
                if (null != theEndView) {
                    theEndView.setVisibility(GONE);
                }
                if (null != networkErrorView) {
                    networkErrorView.setVisibility(GONE);
                }

                if (null == loadingView) {
                    // Inflating replaces the stub in the hierarchy, so its id no longer resolves
                    // afterwards. That is why the inflated view and its children are cached in
                    // fields and later calls only change their visibility.
                    ViewStub viewStub = (ViewStub) findViewById(R.id.vb_loading);
                    loadingView = viewStub.inflate();
                    progressWheel = (ProgressWheel) loadingView.findViewById(R.id.progress_loading);
                    loadingMessageView = (TextView) loadingView.findViewById(R.id.tv_loading_message);
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                }

                // This overrides the VISIBLE set just above, so with visible false the view stays
                // hidden even on its first inflation.
                loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
                progressWheel.setVisibility(View.VISIBLE);
                break;
            case TheEnd:
                setOnClickListener(null);
                if (null != loadingView) {
                    loadingView.setVisibility(GONE);
                }
                if (null != networkErrorView) {
                    networkErrorView.setVisibility(GONE);
                }

                if (null == theEndView) {
                    ViewStub viewStub = (ViewStub) findViewById(R.id.vb_load_end);
                    theEndView = viewStub.inflate();
                } else {
                    theEndView.setVisibility(View.VISIBLE);
                }

                theEndView.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            // This state keeps whatever click listener is currently set, while the other three
            // states clear it.
            case NetWorkError:
                if (null != loadingView) {
                    loadingView.setVisibility(GONE);
                }

                if (null != theEndView) {
                    theEndView.setVisibility(GONE);
                }

                if (null == networkErrorView) {
                    ViewStub viewStub = (ViewStub) findViewById(R.id.vb_load_error);
                    networkErrorView = viewStub.inflate();
                } else {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                networkErrorView.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * The footer states. Only Normal has no view of its own; each of the others inflates and shows
     * one view.
     */
    public enum State {
        Normal,         //初始状态
        TheEnd,         //已加载完全部数据
        Loading,        //正在加载中
        NetWorkError    //网络出错


    }

}
