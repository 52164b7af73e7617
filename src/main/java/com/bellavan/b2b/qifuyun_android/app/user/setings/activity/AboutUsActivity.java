/*
 * Shows the about screen. initViews sets the title bar, with a back arrow and a share icon, and
 * fills the version label from SystemUtils.getVersionName(). initListeners makes the back arrow
 * close the screen, and both the share icon and the share text open the same share popup. Every
 * @BindView field is filled by AboutUsActivity_ViewBinding from the layout set in initLayout.
 */
package com.bellavan.b2b.qifuyun_android.app.user.setings.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.utils.SystemUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.share.ShareObj;
import com.bellavan.b2b.qifuyun_android.app.widget.share.SharePop;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseAppcompatActivity {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.action_tv)
    TextView actionTv;
    @BindView(R.id.action_iv)
    ImageView actionIv;
    @BindView(R.id.titlebar_ly)
    RelativeLayout titlebarLy;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.tv_patch_code)
    TextView tvPatchCode;
    @BindView(R.id.tv_share)
    TextView tv_share;
    /**
     * Anchor view for the share popup; SharePop is shown against it at the bottom of the window.
     */
    @BindView(R.id.about_us)
    View about_us;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void initViews() {
        titleTv.setText("关于我们");
        backIv.setVisibility(View.VISIBLE);
        // The share icon in the title bar gets its image here, and actionIv is the view that
        // receives the share click.
        actionIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.fenxiang));
        tvVersionCode.setText(SystemUtils.getVersionName());
        tvPatchCode.setText("补丁号：1.3.5-release-tatch_8");
        // The patch label is given text but then set to GONE, so it is not shown and takes no
        // space in the layout.
        tvPatchCode.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The icon and tv_share listeners build the same ShareObj (title, description and download
        // URL) and show a SharePop at Gravity.BOTTOM with zero offsets. A change to the shared
        // content must be made in both listeners.
        actionIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareObj shareObj = new ShareObj();
                shareObj.setTitle("同城汽配");
                shareObj.setDescription("同城汽配是一个帮助配件供应商和汽修厂达成交易的撮合平台，快下载加入我们吧");
                shareObj.setUrl("http://mall.example/appInstall/appDownload.html");
                new SharePop(activity, shareObj).showAtLocation(about_us, Gravity.BOTTOM, 0, 0);
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareObj shareObj = new ShareObj();
                shareObj.setTitle("同城汽配");
                shareObj.setDescription("同城汽配是一个帮助配件供应商和汽修厂达成交易的撮合平台，快下载加入我们吧");
                shareObj.setUrl("http://mall.example/appInstall/appDownload.html");
                new SharePop(activity, shareObj).showAtLocation(about_us, Gravity.BOTTOM, 0, 0);

            }
        });
    }

    /**
     * Left empty: all content on this screen is set in initViews.
     */
    @Override
    protected void initData() {

    }
}
