/*
 * Hosts two PayBackListFragment pages, pending refunds and refunded, in a ViewPager joined to a
 * TabLayout. initViews builds the pages, each told its kind through a "pageType" argument, and
 * hands them with matching titles to a pager adapter. The tabs then take their labels from that
 * adapter. initData and onResume add no behavior of their own.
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
 * 类描述：退款
 */
public class PayBackFragment extends BaseSupportFragment {

    @BindView(R.id.vp_tablayout)
    ViewPager vpTablayout;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myas;
    }

    @Override
    protected void initViews(View view) {
        initTabs();
    }

    /**
     * 初始化退款页面
     */
    private void initTabs() {
        fragments = new ArrayList<>();
        // pageType 0 is the pending page and 1 the refunded page. The list fragment reads this
        // argument to know which records to load.
        PayBackListFragment wfpListFragment = new PayBackListFragment();//待退款
        Bundle bundle = new Bundle();
        bundle.putInt("pageType",0);
        wfpListFragment.setArguments(bundle);

        PayBackListFragment refundedListFragment = new PayBackListFragment();//已退款
        Bundle bundle1 = new Bundle();
        bundle1.putInt("pageType",1);
        refundedListFragment.setArguments(bundle1);

        fragments.add(wfpListFragment);
        fragments.add(refundedListFragment);

        // Titles are matched to the fragments by position, so their order must match the order of
        // fragments.add.
        CharSequence[] titles = {"待退款", "已退款"};
        // Child fragment manager, so the pages belong to this fragment rather than to its
        // activity.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        // With only two pages, a limit of 1 keeps both pages alive while the user switches tabs.
        vpTablayout.setOffscreenPageLimit(1);
        vpTablayout.setAdapter(adapter);
        // Builds one tab per adapter page, labelled from the titles, and keeps tab selection and
        // swiping in sync.
        tablayout.setupWithViewPager(vpTablayout);
        vpTablayout.setCurrentItem(0);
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
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
