/*
 * WebView that records whether initialize has run, so callers can check isInitialized and set it
 * up once. initialize installs a plain WebViewClient, which keeps link loads inside this view, and
 * then sets the flag.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 类说明：VerticalSlide下一页中的网页视图。网页滚到顶部后继续下拉时，由VerticalSlide翻回上一页
 */
public class VerticalWebView extends WebView {
    /**
     * False after any constructor; only initialize sets it.
     */
    private boolean initialized;

    public VerticalWebView(Context context) {
        super(context);
    }

    public VerticalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Prepares the view for showing pages: links open inside this view instead of a browser.
     */
    public void initialize() {
        setWebViewClient(new WebViewClient());
        initialized = true;
    }
}
