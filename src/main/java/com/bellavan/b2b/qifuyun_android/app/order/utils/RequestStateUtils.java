/*
 * Switches a FrameLayout between three views: a caller-supplied content view, and an empty-state
 * view and an error view that the constructor inflates and adds to the container. Each show method
 * makes one view VISIBLE and the other two INVISIBLE, so the views overlap in the frame and keep
 * their layout space. Clicks on the empty-state button, and on the whole error view, go to the
 * listeners set through setEmptyOperate and setErrorOperate. Those listeners are read at click
 * time, so they may be set before or after a show call.
 */
package com.bellavan.b2b.qifuyun_android.app.order.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

public class RequestStateUtils {

    private FrameLayout container;
    private View contentView;
    private View emptyView;
    private View errorView;

    private OnClickEmptyOperate emptyOperate;
    private OnClickErrorOperate errorOperate;

    public RequestStateUtils(FrameLayout container, View contentView) {
        this.container = container;
        this.contentView = contentView;
        emptyView = UIUtils.inflate(R.layout.layout_normal_order);
        errorView = UIUtils.inflate(R.layout.layout_base_data_error);
        this.container.addView(emptyView);
        this.container.addView(errorView);
        // All three views start INVISIBLE, so nothing appears until a show method runs.
        this.contentView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
    }

    public void showContent() {
        contentView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
    }

    public void release() {
    }

    public void showDefaultEmpty() {
        // Passing null, null builds a two-element array, so showEmptyWithAction's reads of index 0
        // and index 1 stay in bounds.
        showEmptyWithAction(null, null);
    }

    public void showError(int errorType) {
        showErrorWithButton(errorType, null, null);
    }

    public void showEmpty(String message) {
        contentView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(message))
            ((TextView) emptyView.findViewById(R.id.tv_normal_status)).setText(message);
        // The return button is set GONE here, and showEmptyWithAction never makes it visible
        // again. After this call the button stays hidden on later empty states.
        emptyView.findViewById(R.id.btn_return_home).setVisibility(View.GONE);
    }

    /**
     * actionInfo[0] is the status text and actionInfo[1] is the button text. Fewer than two
     * arguments throw ArrayIndexOutOfBoundsException. Each call replaces the button's click
     * listener.
     */
    public void showEmptyWithAction(CharSequence... actionInfo) {
        contentView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        if (!StringUtils.isTextEmpty(actionInfo[0])) {
            ((TextView) emptyView.findViewById(R.id.tv_normal_status)).setText(actionInfo[0]);
        }
        if (!StringUtils.isTextEmpty(actionInfo[1])) {
            ((TextView) emptyView.findViewById(R.id.btn_return_home)).setText(actionInfo[1]);
        }
        emptyView.findViewById(R.id.btn_return_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emptyOperate != null)
                    emptyOperate.onOperate();
            }
        });
    }

    public interface OnClickEmptyOperate {
        void onOperate();
    }

    public void setEmptyOperate(OnClickEmptyOperate emptyOperate) {
        this.emptyOperate = emptyOperate;
    }

    public interface OnClickErrorOperate {
        void onOperate();
    }

    public void setErrorOperate(OnClickErrorOperate errorOperate) {
        this.errorOperate = errorOperate;
    }


    public void showErrorDetail(int errorType, String errorMsg, String retryMsg, boolean needRetryBtn) {
        if (contentView != null)
            contentView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
        TextView tv_error_msg = (TextView) errorView.findViewById(R.id.tv_error_msg);
        TextView tv_error_btn = (TextView) errorView.findViewById(R.id.tv_error_btn);
        if (needRetryBtn) {
            tv_error_btn.setVisibility(View.VISIBLE);
        } else {
            tv_error_btn.setVisibility(View.GONE);
        }
        tv_error_msg.setVisibility(View.VISIBLE);
        // errorType overrides needRetryBtn. Type 1 always shows the button and uses errorMsg or a
        // default load-failure text. Type 2 always hides it and shows a fixed no-network text. Any
        // other type keeps needRetryBtn and leaves the message text unchanged. Example: (2, "x",
        // "Retry", true) hides the button but still sets its text to "Retry".
        if (1 == errorType) {
            tv_error_btn.setVisibility(View.VISIBLE);
            tv_error_msg.setText(StringUtils.isEmpty(errorMsg) ? "很抱歉,加载失败" : errorMsg);
        } else if (2 == errorType) {
            tv_error_btn.setVisibility(View.GONE);
            tv_error_msg.setText("没有网络哦~");
        }
        if (!StringUtils.isEmpty(retryMsg)) {
            tv_error_btn.setText(retryMsg);
        }
        // The listener is attached to the whole error view, not only to the retry button.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorOperate != null)
                    errorOperate.onOperate();
            }
        });
    }

    public void showErrorWithButton(int errorType, String errorMsg, String retryMsg) {
        // needRetryBtn is always true here, though errorType 2 still hides the button.
        showErrorDetail(errorType, errorMsg, retryMsg, true);
    }

}
