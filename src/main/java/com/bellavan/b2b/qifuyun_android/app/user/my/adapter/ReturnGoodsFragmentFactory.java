/*
 * Supplies the pages of the return-goods screen to a pager, one page per title. Each page's
 * fragment is created the first time it is requested and then cached by position. Page 0 is the
 * application fragment and page 1 the progress fragment.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bellavan.b2b.qifuyun_android.app.user.my.fragment.ApplyForFragment;
import com.bellavan.b2b.qifuyun_android.app.user.my.fragment.ReturnGoodsBaseFragment;
import com.bellavan.b2b.qifuyun_android.app.user.my.fragment.ScheduleSearchFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 退换货主页面 -> 申请页面,进度查询页面
 */
public class ReturnGoodsFragmentFactory extends FragmentPagerAdapter {
    /**
     * Keyed by page position. A stored entry is reused on every later getItem call for that
     * position.
     */
    private Map<Integer, ReturnGoodsBaseFragment> fragments = new HashMap<>();
    //tab标题
    private CharSequence[] titles;

    public ReturnGoodsFragmentFactory(FragmentManager fm, CharSequence[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return getOrCreateFragment(position);
    }

    @Override
    public int getCount() {
        // The titles array sets the page count, so it must not be null, and its length decides
        // which positions the pager asks for.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    //获取申请查询和进度查询的Fragment
    private ReturnGoodsBaseFragment getOrCreateFragment(int position) {
        ReturnGoodsBaseFragment fragment = fragments.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new ApplyForFragment();//申请查询的Fragment
                    break;
                case 1:
                    fragment = new ScheduleSearchFragment();//进度查询的Fragment
                    break;
                default:
                    break;
            }
            fragments.put(position, fragment);
        }
        return fragment;
    }
}
