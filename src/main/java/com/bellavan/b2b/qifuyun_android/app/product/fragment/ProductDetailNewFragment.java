/*
 * Renders the product's HTML description in a WebView. initData takes the product bean from the
 * arguments, and showDetail extracts the description and strips it down. loadWebView then
 * configures the WebView and loads the markup after processHtml has resized its images. detailInfo
 * is the state that showDetail fills and loadWebView reads.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.RespProductDetailEntity;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.orhanobut.logger.Logger;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 商品详情选项页面
 */

public class ProductDetailNewFragment extends BaseSupportFragment {
    Unbinder unbinder;
    @BindView(R.id.wv)
    WebView webView;

    private RespProductDetailEntity.DataBean productInfo;
    private String detailInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_detail;
    }


    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The bean is read with get and cast. When no product is present, loading is skipped
        // entirely and the WebView stays blank.
        productInfo = (RespProductDetailEntity.DataBean) getArguments().get("productInfo");

        if (productInfo != null) {
            showDetail(productInfo);
        }
    }

    protected void showDetail(RespProductDetailEntity.DataBean productInfo) {
        // detailInfo keeps its previous value when the description is null or empty, so a first
        // call with no description leaves it null.
        if (productInfo.getGoodsDetails() != null && !StringUtils.isEmpty(productInfo.getGoodsDetails())) {
            detailInfo = productInfo.getGoodsDetails();
        }
        Logger.d("商品详情, detailInfo=" + detailInfo);
        if (detailInfo != null) {
            // Only opening "<p>" tags are removed; for example "<p>a</p><p>b</p>" becomes
            // "a</p>b</p>".
            detailInfo = detailInfo.replace("<p>","");
        }

        Logger.d("商品详情, detailInfo=" + detailInfo);
        loadWebView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(webView.getSettings().MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // With a null base URL the page is loaded as about:blank, so relative paths in the markup
        // have no base to resolve against.
        webView.loadDataWithBaseURL(null, processHtml(detailInfo), "text/html", "UTF-8", null);
    }

    private String processHtml(String data) {
        // Null or empty input yields an empty page without calling Jsoup.
        if (StringUtils.isEmpty(data)) return "";
        // Jsoup wraps a fragment in html, head and body elements, and toString returns that whole
        // document.
        Document document = Jsoup.parse(data);
        Elements elements = document.getElementsByTag("img");
        for (Element element : elements) {
            // Setting width 100% and height auto on every img scales each image to the WebView's
            // width and keeps its aspect ratio.
            element.attr("width", "100%").attr("height", "auto");
        }
        return document.toString();
    }
}
