/*
 * Hosts the after-sales order tabs: five AfterSalesOrderFragment instances that differ only in
 * their pageType argument, shown in a ViewPager linked to a TabLayout. All setup happens in
 * setupTabs, called from initViews. It reads the starting tab from the "myAsTaber" argument, so
 * the fragment must be created with arguments.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.base.adapter.BaseFragmentPagerAdapter;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：我的售后
 */

public class MyasFragment extends BaseSupportFragment {


    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_tablayout)
    ViewPager vpTablayout;

    private List<Fragment> fragments;
    /**
     * Starting tab position, taken from the arguments in setupTabs.
     */
    private int tabIndex = 0;//默认第0个

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myas;
    }

    @Override
    protected void initViews(View rootView) {
        setupTabs();
    }

    private void setupTabs() {
        // Bundle.getInt returns 0 when the key is absent, so a missing value opens the first tab.
        tabIndex = getArguments().getInt("myAsTaber");
        /*
        tab数据设置
         */
        fragments = new ArrayList<>();
        AfterSalesOrderFragment asfReceive = new AfterSalesOrderFragment();
        Bundle asbReceive = new Bundle();
        asbReceive.putInt("pageType", 2);
        asfReceive.setArguments(asbReceive);

        AfterSalesOrderFragment asfchcek = new AfterSalesOrderFragment();
        Bundle asbCheck = new Bundle();
        asbCheck.putInt("pageType", 0);
        asfchcek.setArguments(asbCheck);

        AfterSalesOrderFragment asfRespond = new AfterSalesOrderFragment();
        Bundle asbRespond = new Bundle();
        asbRespond.putInt("pageType", 1);
        asfRespond.setArguments(asbRespond);

        AfterSalesOrderFragment asfComplete = new AfterSalesOrderFragment();
        Bundle asbComplete = new Bundle();
        asbComplete.putInt("pageType", 3);
        asfComplete.setArguments(asbComplete);

        AfterSalesOrderFragment asfCancel = new AfterSalesOrderFragment();
        Bundle asbCancel = new Bundle();
        asbCancel.putInt("pageType", 4);
        asfCancel.setArguments(asbCancel);

        // Tabs are added in pageType order 0 to 4, not in creation order, so tab position i holds
        // the fragment whose pageType is i. For example, position 2 is asfReceive, pageType 2.
        fragments.add(asfchcek);
        fragments.add(asfRespond);
        fragments.add(asfReceive);
        fragments.add(asfComplete);
        fragments.add(asfCancel);

        // Titles by position: pending review, awaiting shipment, awaiting receipt, completed,
        // cancelled.
        CharSequence[] titles = new CharSequence[]{"待审核", "待发货", "待收货", "已完成","已取消"};
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        // Keeps one neighbour page on each side alive.
        vpTablayout.setOffscreenPageLimit(1);
        vpTablayout.setAdapter(adapter);
        tablayout.setupWithViewPager(vpTablayout);

        // An index of zero or below opens tab 0; a positive one is used as given. For example,
        // myAsTaber 3 opens the completed tab.
        if (tabIndex > 0) {
            vpTablayout.setCurrentItem(tabIndex);
        } else {
            vpTablayout.setCurrentItem(0);
        }

        vpTablayout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                vpTablayout.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
