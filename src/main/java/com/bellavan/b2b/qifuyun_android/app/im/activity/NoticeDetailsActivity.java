/*
 * Shows one notice whose title and content are read from the intent's "Data" bundle; no request is
 * made. initView shows the loading dialog. initData renders the content as HTML, or shows the
 * load-failed state when the content is missing. onResume closes the dialog once the content view
 * shows text.
 */
package com.bellavan.b2b.qifuyun_android.app.im.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

/**
 * 公告详情页面
 */

public class NoticeDetailsActivity extends BaseFragmentActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_content)
    TextView tvContent;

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

    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    /**
     * Shown in initView; closed either by initData when the content is missing or by onResume.
     */
    private LoadingDialog loadingDialog;

    /**
     * Both stay null when the intent has no "Data" bundle; with a bundle, a missing key gives an
     * empty string.
     */
    private String title;
    private String content;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_base_scroll_content);
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);

        loadingDialog = new LoadingDialog(context, null);
        // initData dismisses this when there is no content, onResume once tvContent has text.
        loadingDialog.showLoading();

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

        Bundle bundle = getIntent().getBundleExtra("Data");


        if (bundle != null) {
            // These keys match the ones NoticeActivity puts when an item is tapped.
            title = bundle.getString("noticeTitle", "");
            content = bundle.getString("noticeContent", "");

        }

        // Null and empty content both land here, for example when there is no bundle at all. The
        // page then shows load-failed (state 2) and closes the dialog itself, since no text will
        // reach the check in onResume.
        if (StringUtils.isNullOrEmpty(content)) {
            tvContent.setText("");
            showErrorState(2);
            loadingDialog.dismissSafely();
        } else {
            flDataError.setVisibility(View.GONE);
            fl_content.setVisibility(View.VISIBLE);
            // The content is parsed as HTML, so tags in it become formatting rather than visible
            // text.
            Spanned spanned = Html.fromHtml(content);
            tvContent.setText(spanned);
        }
        // Set in both branches; with no bundle the title is null, which a TextView shows as empty.
        titleTv.setText(title);
    }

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

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and checks the rendered text, not the content field.
        if (!StringUtils.isEmpty(tvContent.getText())) {
            loadingDialog.dismissSafely();
        }
    }

    /**
     * 显示页面不同状态错误信息
     */
    private void showErrorState(int errorType) {
        // Only state 2 is used on this page; cases 1 and 3 match NoticeActivity.showErrorState.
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
}
