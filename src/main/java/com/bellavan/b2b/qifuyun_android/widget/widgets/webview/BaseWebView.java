/*
 * Sets up a WebView the same way from every constructor: JavaScript and DOM storage on, pages
 * fitted to the screen width, links kept inside the view, and load progress shown on a ProgressBar
 * the caller hands in later. goBack(Activity) walks back through the page history before it closes
 * the screen.
 */
package com.bellavan.b2b.qifuyun_android.widget.widgets.webview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * 显示网页的WebView：链接在本控件内打开，加载进度显示在给定的进度条上，返回时先退网页历史。
 */
public class BaseWebView extends WebView {

    /**
     * Null until setProgressBar is called; until then progress changes only reach the superclass.
     */
    private ProgressBar progressBar;

    public BaseWebView(Context context) {
        super(context);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Without a client, a link would leave the app for the browser.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every clicked link inside this
                // view.
                view.loadUrl(url);
                return true;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // WebChromeClient reports progress from 0 to 100, so the bar is hidden at 100
                    // and a later load below 100 shows it again.
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * 加载进度显示在该进度条上(0-100)，加载完成后隐藏
     */
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
        // The bar must be non-null; a max of 100 matches the progress scale reported above.
        progressBar.setMax(100);
    }

    /**
     * 加载网址
     */
    public void setUrl(String url) {
        loadUrl(url);
    }

    /**
     * 返回：有网页历史时退回上一页，否则关闭页面
     */
    public void goBack(Activity activity) {
        if (canGoBack()) {
            goBack();
        } else {
            // With no page left to return to, the activity passed in is finished.
            activity.finish();
        }
    }
}
