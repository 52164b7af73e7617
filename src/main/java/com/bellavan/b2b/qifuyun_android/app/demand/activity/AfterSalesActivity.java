/*
 * Shows the after-sales screen as three swipeable tabs, each backed by its own fragment, with a
 * back image that closes the screen. initData reads a starting tab, a sub-tab index and a search
 * string from the intent's "Data" bundle. initWidget then passes the search string to the first
 * fragment and the sub-tab index to the second, builds the pager and opens the requested tab.
 * initWidget depends on initData having already filled those fields.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.base.adapter.BaseFragmentPagerAdapter;
import com.bellavan.b2b.qifuyun_android.app.demand.fragment.AfterSalesFragment;
import com.bellavan.b2b.qifuyun_android.app.demand.fragment.MyasFragment;
import com.bellavan.b2b.qifuyun_android.app.demand.fragment.PayBackFragment;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后列表
 */

public class AfterSalesActivity extends BaseFragmentActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_tablayout)
    ViewPager vpTablayout;

    private CharSequence[] tabTitles;
    private BaseFragmentPagerAdapter pagerAdapter;
    private AfterSalesFragment salesFragment;
    private MyasFragment myAsFragment;
    private PayBackFragment payBackFragment;
    private List<Fragment> fragments;

    private int tabIndex = 0;
    private int myAsTabIndex = 0;
    /**
     * Starts empty, but becomes null when the bundle lacks the "searchText" key, because
     * Bundle.getString returns null for a missing key; that value goes to the first fragment
     * unchanged.
     */
    private String searchText = "";

    @Override
    protected void initContentView(Bundle savedInstance) {
        setContentView(R.layout.activity_as_tablayout);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent data = getIntent();
        if (data != null) {
            // Without the "Data" bundle all three fields keep their defaults, so the first tab
            // opens with no search text.
            Bundle bundle = data.getBundleExtra("Data");
            if (bundle != null) {
                tabIndex = bundle.getInt("taber", 0);
                myAsTabIndex = bundle.getInt("myAsTaber", 0);
                searchText = bundle.getString("searchText");
            }
        }
    }

    @Override
    protected void initWidget() {
        fragments = new ArrayList<>();
        //申请售后页面
        salesFragment = new AfterSalesFragment();
        Bundle salesBundle = new Bundle();
        salesBundle.putString("searchText", searchText);
        salesFragment.setArguments(salesBundle);
        //我的售后
        myAsFragment = new MyasFragment();
        Bundle myAsBundle = new Bundle();
        myAsBundle.putInt("myAsTaber", myAsTabIndex);
        myAsFragment.setArguments(myAsBundle);

        payBackFragment = new PayBackFragment();

        fragments.add(salesFragment);
        fragments.add(myAsFragment);
        fragments.add(payBackFragment);

        // Titles match the fragments list by index, so the order of the adds above decides which
        // title each page gets.
        tabTitles = new CharSequence[]{"申请售后", "我的售后", "我的退款"};
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // Keeps one page on each side of the current one alive, so from the middle tab all three
        // fragments stay created.
        vpTablayout.setOffscreenPageLimit(1);
        vpTablayout.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(vpTablayout);

        // Zero or negative indexes open the first tab; ViewPager clamps larger values to the last
        // page, so 5 opens the third tab.
        if (tabIndex > 0) {
            vpTablayout.setCurrentItem(tabIndex);
        } else {
            vpTablayout.setCurrentItem(0);
        }

        vpTablayout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                vpTablayout.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    /**
     * The binding class routes back-image clicks here; finishing the activity returns to the
     * previous screen.
     */
    @OnClick({R.id.back_iv})
    public void onItemsClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

}
