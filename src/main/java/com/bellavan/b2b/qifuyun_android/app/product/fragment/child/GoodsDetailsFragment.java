/*
 * Renders a product's HTML description in a VerticalWebView. setProductDetail supplies the
 * product. initData configures the view and loads the content only when the view is bound, a
 * product is set and its HTML is not empty; otherwise it does nothing.
 * ProductMessageContentFragment may call initData again with null to reload the page.
 * onHiddenChanged makes sure the web view is initialized whenever the fragment becomes visible.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment.child;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ResponProductDetailEntity;
import com.bellavan.b2b.qifuyun_android.app.widget.vertical.VerticalWebView;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;
import com.bellavan.b2b.qifuyun_android.widget.utils.RichText;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

/**
 * 商品详情
 */

public class GoodsDetailsFragment extends BaseSupportFragment{

    @BindView(R.id.webView)
    VerticalWebView webview;

    private ResponProductDetailEntity.ListDataBean productDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_details;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if(webview != null && productDetail != null && !StringUtils.isEmpty(productDetail.getHtml())){
            // The VerticalWebView must be initialized before its settings are used. Checking first
            // keeps repeated initData calls from initializing it twice.
            if(!webview.isInitialized()){
                webview.initialize();
            }
            webview.getSettings().setBuiltInZoomControls(false);
            webview.getSettings().setSupportZoom(false);
            webview.getSettings().setDisplayZoomControls(false);// 隐藏缩放控件
            webview.getSettings().setJavaScriptEnabled(true);
            webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webview.getSettings().setDefaultTextEncodingName("UTF-8");
            webview.getSettings().setBlockNetworkImage(false);// 图片加载
            // Mixed content mode exists only from Lollipop on, so older devices skip this setting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            // 详情页
            String content = productDetail.getHtml();
            // The raw HTML goes through RichText.format before loading, and is then loaded with an
            // empty base URL and UTF-8 encoding.
            content = RichText.format(content);
            webview.loadDataWithBaseURL("", content, "text/html", "UTF-8", null);

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden){
        if(!hidden && webview != null){
            if(!webview.isInitialized()){
                webview.initialize();
            }
        }
    }

    public void setProductDetail(ResponProductDetailEntity.ListDataBean productDetail){
        this.productDetail = productDetail;
    }

}
