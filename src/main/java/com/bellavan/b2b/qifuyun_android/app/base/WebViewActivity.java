/*
 * Opens a page in the app's web view, optionally with a cookie, through the base activity's setup
 * hooks. initIntentData reads the three extras, initTitleBar shows the back arrow and the title,
 * and initData writes the cookie and then loads the page. The back arrow and the hardware back key
 * both go through the web view's goBack, which is given this activity.
 */
package com.bellavan.b2b.qifuyun_android.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.widgets.webview.BaseWebView;

/**
 * 网页页面(首页、快速配货的活动横幅)。extras: "Title" 标题，"Url" 网址，"cookie" 打开前写给该网址的
 * cookie(买家登录后为 userInfo={"cartId":..,"token":..}，其他情况为空串，空串不写)。
 */
public class WebViewActivity extends BaseFragmentActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.progress_web)
    ProgressBar progressWeb;
    @BindView(R.id.webview_content)
    BaseWebView webviewContent;

    private String title;
    private String url;
    private String cookie;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("Title");
        url = intent.getStringExtra("Url");
        cookie = intent.getStringExtra("cookie");
    }

    @Override
    protected void initTitleBar() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText(title);
    }

    @Override
    protected void initData() {
        // The cookie is written before setUrl so the first request already carries it. flush
        // writes it to storage now instead of waiting for the manager's own sync.
        if (!StringUtils.isEmpty(cookie)) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, cookie);
            cookieManager.flush();
        }
        // Handed over before setUrl, so it is in place when loading starts.
        webviewContent.setProgressBar(progressWeb);
        webviewContent.setUrl(url);
    }

    @OnClick(R.id.back_iv)
    public void onClick(View view) {
        // Same as the back key: walk back through the page history, then close.
        webviewContent.goBack(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            webviewContent.goBack(this);
            // Returning true consumes the key, so the default back handling, which would finish
            // the activity, does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
