/*
 * Hosts the return screen as a two-tab pager: the tab titles depend on the current user's type,
 * the pages come from a ReturnGoodsFragmentFactory built with those titles, and the TabLayout is
 * tied to the ViewPager. An optional "taber" int in the intent's "Data" bundle picks the starting
 * tab, so initData must run before initContent reads it.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.adapter.ReturnGoodsFragmentFactory;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;

/**
 * 我的退货界面
 */

public class ReturnGoodsActivity extends BaseAppcompatActivity {

    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.tablayou_demand)
    TabLayout tablayouDemand;
    @BindView(R.id.viewpager_demand)
    ViewPager viewpagerDemand;
    /**
     * Starting tab from the intent; it stays 0 when nothing is passed.
     */
    private int tabIndex;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_return_goods);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing intent, bundle or key each leaves tabIndex at 0.
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("Data");
            if (bundle != null) {
                tabIndex = bundle.getInt("taber", 0);
            }
        }
    }

    @Override
    protected void initContent() {
        tvTitle.setText("退货售后");
        CharSequence[] titles;
        // User type 2 gets the first pair of titles; any other type gets the second pair.
        if (UserManager.getInstance().getUserType() == 2) {
            titles = new CharSequence[]{"待审核", "已审核"};
        } else {
            titles = new CharSequence[]{"申请售后", "进度查询"};
        }

        ReturnGoodsFragmentFactory returnGoodsFragmentFactory = new ReturnGoodsFragmentFactory(getSupportFragmentManager(), titles);

        viewpagerDemand.setAdapter(returnGoodsFragmentFactory);
        // setupWithViewPager takes its tab labels from the pager's adapter, so it has to follow
        // setAdapter.
        tablayouDemand.setupWithViewPager(viewpagerDemand);
        tablayouDemand.setTabMode(TabLayout.MODE_FIXED);

        // A value above 0 is used as given, so taber 1 opens the second tab, while 0 or a negative
        // value opens the first.
        if (tabIndex > 0) {
            viewpagerDemand.setCurrentItem(tabIndex);
        } else {
            viewpagerDemand.setCurrentItem(0);
        }
        viewpagerDemand.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                viewpagerDemand.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick(R.id.back_iv)
    public void onClick() {
        finish();
    }
}
