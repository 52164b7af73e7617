/*
 * Shows the user's saved items as two tabs in a ViewPager driven by BaseFragmentPagerAdapter.
 * loadFragments builds the fragment list, attaches the adapter, links the TabLayout to the pager
 * and opens the first page. The back icon finishes the activity.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.base.adapter.BaseFragmentPagerAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.my.fragment.MyGoodsFragment;
import com.bellavan.b2b.qifuyun_android.app.user.my.fragment.MyShopFragment;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 **/

public class MyCollectionActivity extends BaseFragmentActivity {

  @BindView(R.id.back_iv)
  ImageView backIv;
  @BindView(R.id.title_tv)
  TextView titleTv;
  @BindView(R.id.tablayout)
  TabLayout tablayout;
  @BindView(R.id.vp_tablayout)
  ViewPager vpTablayout;

  /**
   * Tab titles are matched to fragments by position, so this order must follow the list built in
   * loadFragments.
   */
  private CharSequence[] titles = {"店铺", "商品"};
  private List<Fragment> fragments;
  private BaseFragmentPagerAdapter pagerAdapter;

  private MyGoodsFragment goodsFragment;
  private MyShopFragment shopFragment;

  @Override
  protected void setupLayout(Bundle savedInstanceState) {
    setContentView(R.layout.activity_tablayout);
  }

  @Override
  protected void initViews() {
    titleTv.setText("我的收藏");
    backIv.setVisibility(View.VISIBLE);
  }

  @Override
  protected void initListeners() {

  }

  @Override
  protected void loadFragments() {
    fragments = new ArrayList<>();

    goodsFragment = new MyGoodsFragment();
    shopFragment = new MyShopFragment();

    // The shop fragment goes first and the goods fragment second, to line up with titles[0] and
    // titles[1].
    fragments.add(shopFragment);
    fragments.add(goodsFragment);

    pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);

    vpTablayout.setAdapter(pagerAdapter);
    // setupWithViewPager takes tab labels from the adapter, so the adapter must be attached first,
    // as it is here.
    tablayout.setupWithViewPager(vpTablayout);
    // With only two pages, a limit of one keeps the page that is not shown alive.
    vpTablayout.setOffscreenPageLimit(1);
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

  @OnClick({R.id.back_iv})
  public void onClick() {
    finish();
  }
}
