package com.bellavan.b2b.qifuyun_android.app.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tab页通用适配器：第 i 页显示 fragments 的第 i 个，标题取 titles 的第 i 个，两者按下标一一对应。
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private CharSequence[] titles;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, CharSequence[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * notifyDataSetChanged rebuilds each page's view (its fragment is detached and attached
     * again), so a page shows what was handed to its fragment after it was first built
     * (ProductDetailActivity.loadProductDetail).
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
