/*
 * Shows a help page in a web view below a title bar, choosing the buyer or seller page from the
 * user type. Both the back icon and the hardware back key are routed into the web view's own
 * goBack, which receives the activity.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.help;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.NetworkConfig;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.widgets.webview.BaseWebView;

public class HelpActivity extends BaseFragmentActivity{
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.webview_help)
    BaseWebView webviewHelp;
    @BindView(R.id.progress_help)
    ProgressBar progressHelp;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help);

    }

    @Override
    protected void initTitleBar() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("帮助中心");
    }

    @Override
    protected void initListeners() {
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webviewHelp.goBack(HelpActivity.this);
            }
        });
    }

    @Override
    protected void initHelpWebView() {
        String webUrl;
        // isUserTypeOne selects the buyer page; any other user type gets the seller page. Both
        // paths sit under NetworkConfig.apiBaseUrl.
        if (UserManager.getInstance().isUserTypeOne()){
           webUrl = NetworkConfig.apiBaseUrl+"helpCenter/helpCenter_buyer.html";
        }else {
            webUrl = NetworkConfig.apiBaseUrl+"helpCenter/helpCenter_seller.html";
        }
        // The progress bar is attached before the URL is set, so it is already in place when
        // loading starts.
        webviewHelp.setProgressBar(progressHelp);
        webviewHelp.setUrl(webUrl);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // The back key is always reported as handled (result stays true), leaving whether the
        // screen closes to goBack; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            webviewHelp.goBack(this);
        }else{
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }
}
