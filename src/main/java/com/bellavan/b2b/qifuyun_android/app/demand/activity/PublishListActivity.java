/*
 * Hosts a three-page tab screen of demand lists: RespondFragment, AlreadyFragment and
 * OrderFragment under the titles 待报价, 已报价 and 已取消. initData reads the starting tab and list type
 * from the intent's "Data" bundle and sets the title. initComponents builds the pager, links the
 * TabLayout to it and opens the requested tab, so tabIndex must already be read when it runs.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.content.Intent;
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
import com.bellavan.b2b.qifuyun_android.app.demand.fragment.AlreadyFragment;
import com.bellavan.b2b.qifuyun_android.app.demand.fragment.OrderFragment;
import com.bellavan.b2b.qifuyun_android.app.demand.fragment.RespondFragment;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求列表 待报价、已报价、已取消页面
 */
public class PublishListActivity extends BaseFragmentActivity {
    /**
     * Filled and set back to null by PublishListActivity_ViewBinding.
     */
    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.vp_tablayout)
    ViewPager vpTablayout;

    private BaseFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    /**
     * Tab labels, index-aligned with fragments.
     */
    private CharSequence[] tabTitles;

    private RespondFragment respondFragment;
    private AlreadyFragment alreadyFragment; //已报价
    private OrderFragment orderFragment;   //已取消

    /**
     * Starting page, taken from the "taber" extra.
     */
    private int tabIndex = 0;
    /**
     * "1" and "2" pick the title; a missing key in an existing bundle gives "1", while no bundle
     * leaves "" and the title untouched.
     */
    private String listType = ""; // 1：发布 2：收到的求购

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tablayout);
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle data = intent.getBundleExtra("Data");
            if (data != null) {
                tabIndex = data.getInt("taber", 0);
                listType = data.getString("type", "1");
            }
        }
        if (StringUtils.equals("1", listType)) {
            titleTv.setText("我的发布");
        } else if (StringUtils.equals("2", listType)) {
            titleTv.setText("收到的求购");
        }
    }

    @Override
    protected void initComponents() {
        fragments = new ArrayList<>();
        respondFragment = new RespondFragment();
        alreadyFragment = new AlreadyFragment();
        orderFragment = new OrderFragment();

        // This order must match tabTitles, since the adapter pairs them by index.
        fragments.add(respondFragment);  //待报价
        fragments.add(alreadyFragment);    //已报价
        fragments.add(orderFragment);    //已取消

        tabTitles = new CharSequence[]{"待报价", "已报价", "已取消"};
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // A limit of 3 with 3 pages keeps every fragment alive when switching tabs.
        vpTablayout.setOffscreenPageLimit(3);
        vpTablayout.setAdapter(pagerAdapter);

        //将tablayout与vp进行关联
        tablayout.setupWithViewPager(vpTablayout);
        // Zero or negative values open the first page; 2 opens the 已取消 page.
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

    @OnClick({R.id.back_iv})
    public void onItemsClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // The only bound click: the back arrow closes the screen.
                finish();
                break;
        }
    }
}
