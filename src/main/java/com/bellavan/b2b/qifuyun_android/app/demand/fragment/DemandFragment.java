/*
 * Hosts three tabs for received purchase requests: to be quoted (RespondFragment), quoted
 * (AlreadyFragment) and achieved orders (OrderFragment). initViews creates the child fragments and
 * the matching titles, and initData puts them into a pager adapter on the child fragment manager
 * and links that pager to the tab bar. initData reads fragments and titles, so it depends on
 * initViews running first.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.base.adapter.BaseFragmentPagerAdapter;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：收到的求购Fragment<br/>
 * 功能描述：收到的求购Fragment<br/>
 */
public class DemandFragment extends BaseSupportFragment {

    @BindView(R.id.title_tv)
    TextView tvBaseTitle;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_tablayout)
    ViewPager vpTablayout;

    private CharSequence[] titles;
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    protected void initViews(View rootView) {
        // This screen sits inside another container, so the back arrow is hidden.
        backIv.setVisibility(View.GONE);
        fragments = new ArrayList<>();

        RespondFragment respondFragment = new RespondFragment();
        AlreadyFragment alreadyFragment = new AlreadyFragment();
        OrderFragment orderFragment = new OrderFragment();
        fragments.add(respondFragment);
        fragments.add(alreadyFragment);
        fragments.add(orderFragment);

        // Titles line up with fragments by index: position 1 is "已报价" (quoted), shown by
        // AlreadyFragment.
        titles = new CharSequence[]{"待报价","已报价","已达成订单"};
    }

    @Override
    protected void initData(Bundle bundle) {
        tvBaseTitle.setText("收到的求购");
        // The child fragment manager makes the three tab fragments children of this fragment
        // rather than of the activity.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        vpTablayout.setAdapter(adapter);
        // Tab bar labels and selection come from the pager's adapter titles.
        tablayout.setupWithViewPager(vpTablayout);
        vpTablayout.setCurrentItem(0);
        // Keeps one page on each side of the current one alive.
        vpTablayout.setOffscreenPageLimit(1);

        //tab页面点击的监听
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
}
