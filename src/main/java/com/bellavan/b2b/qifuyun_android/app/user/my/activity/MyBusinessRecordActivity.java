/*
 * Shows three fragment pages under a tab bar, with tab titles that depend on the user type.
 * initData reads the starting page from the "taber" entry of the intent's "Data" bundle and leaves
 * 0 when the intent or bundle is missing. initListener builds the pages, links the ViewPager to
 * the TabLayout and moves to that page. The back icon closes the screen.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.base.adapter.BaseFragmentPagerAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.fragment.BusinessAlreadyFragment;
import com.bellavan.b2b.qifuyun_android.app.user.my.fragment.BusinessBaseFragment;
import com.bellavan.b2b.qifuyun_android.app.user.my.fragment.BusinessCountFragment;
import com.bellavan.b2b.qifuyun_android.app.user.my.fragment.BusinessWaitFragment;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;

import java.util.ArrayList;
import java.util.List;

public class MyBusinessRecordActivity  extends BaseAppcompatActivity
{
  @BindView(R.id.tablayou_demand)
  TabLayout mTablayou;
  @BindView(R.id.viewpager_demand)
  ViewPager mViewpager;
  @BindView(R.id.title_tv)
  TextView tvTitle;
  private BusinessBaseFragment countFragment;
  /**
   * Set by initData and read by initListener, so initData must run before initListener for the
   * starting page to apply.
   */
  private int tabIndex;
  private List<Fragment> fragments;
  private BusinessBaseFragment alreadyFragment;
  private BusinessBaseFragment waitFragment;
  
  @Override
  protected void initData()
  {
    Intent intent = getIntent();
    if (intent == null) {
      return;
    }
    Bundle bundle = intent.getBundleExtra("Data");
    if (bundle == null) {
      return;
    }
    tabIndex = bundle.getInt("taber", 0);
  }
  
  @Override
  protected void initLayout(Bundle savedInstanceState)
  {
    setContentView(R.layout.activity_my_business_record);
  }


  @Override
  protected void initListener()
  {
    tvTitle.setText("我的交易记录");
    CharSequence[] titles;
    // Both user types get the same three fragments; only the three titles differ.
    if (UserManager.getInstance().isUserTypeOne()) {
      titles = new CharSequence[] { "总退款", "已退款", "待退款" };
    } else {
      titles = new CharSequence[] { "交易记录", "结算记录", "等待结算" };
    }
    fragments = new ArrayList<>();
    countFragment = new BusinessCountFragment();
    alreadyFragment = new BusinessAlreadyFragment();
    waitFragment = new BusinessWaitFragment();
    // The order matters: the fragments are added in the same order as the titles, so they line up
    // one to one with the first, second and third title.
    fragments.add(countFragment);
    fragments.add(alreadyFragment);
    fragments.add(waitFragment);
    mViewpager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
    // Called after setAdapter so the tabs are built from the pager's three pages.
    mTablayou.setupWithViewPager(this.mViewpager);
    // Fixed mode, so the three tabs share the width without scrolling.
    mTablayou.setTabMode(TabLayout.MODE_FIXED);
    // ViewPager limits an out-of-range item to its last page, so an index of 5 with three pages
    // still ends on page 2 after the call below.
    if (tabIndex > titles.length) {
      mViewpager.setCurrentItem(titles.length);
    }
    mViewpager.setCurrentItem(tabIndex);

    mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
    {
      @Override
      public void onPageScrollStateChanged(int state) {}
      
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
      
      @Override
      public void onPageSelected(int position)
      {
        MyBusinessRecordActivity.this.mViewpager.setCurrentItem(position);
      }
    });
  }
  
  @Override
  protected void initView() {}
  
  /**
   * Only the back icon is bound, so the handler needs no view argument.
   */
  @OnClick({R.id.back_iv})
  public void onClick()
  {
    finish();
  }
}
