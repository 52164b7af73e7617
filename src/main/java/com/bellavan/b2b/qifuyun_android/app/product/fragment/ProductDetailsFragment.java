/*
 * Hosts the product detail body and switches between two child tabs, goods details and after-sales
 * service. A caller passes the load outcome, goods id and detail data through setParams before
 * initData runs. initData then uses RequestStateUtils to show the content, a retryable error or a
 * plain error. Tab clicks go from onClick to switchTab, which creates each child fragment once,
 * adds it to fl_content, hides the other child and shows the chosen one in a single transaction.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ResponProductDetailEntity;
import com.bellavan.b2b.qifuyun_android.app.order.utils.RequestStateUtils;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.product.fragment.child.AfterServiceFragment;
import com.bellavan.b2b.qifuyun_android.app.product.fragment.child.GoodsDetailsFragment;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;

/**
 * 商品详情
 */
public class ProductDetailsFragment extends BaseSupportFragment {


    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_goods_details)
    TextView tvGoodsDetails;
    @BindView(R.id.tv_after_service)
    TextView tvAfterService;

    private ResponProductDetailEntity.ListDataBean listData;
    private RequestStateUtils stateUtils;
    private int loadState;//=1/显示内容, =2/显示错误详情, =3/显示错误
    private String goodsId;
    //商品详情
    private GoodsDetailsFragment goodsDetailsFragment;
    //售后默认
    private AfterServiceFragment afterServiceFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_details_product;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Built from the root and content containers, and released in onDestroy.
        stateUtils = new RequestStateUtils(flRoot, rlContent);
        // setParams must already have run. With loadState at its default of 0, no branch runs and
        // neither content nor an error is shown.
        if (loadState == 1) {
            stateUtils.showContent();
            // The page opens on the goods details tab.
            switchTab(tvGoodsDetails);
        } else if (loadState == 2) {
            stateUtils.showErrorDetail(1, goodsId, "", false);
            // Retry calls back into the hosting activity, which must be a ProductDetailActivity,
            // or the cast throws ClassCastException.
            stateUtils.setErrorOperate(new RequestStateUtils.OnClickErrorOperate() {
                @Override
                public void onOperate() {
                    ((ProductDetailActivity) activity).loadProductDetail();
                }
            });
        } else if (loadState == 3) {
            stateUtils.showError(2);
        }
    }

    /**
     * Only stores the values, so it has to be called before initData for them to take effect.
     */
    public void setParams(int loadState,String goodsId,ResponProductDetailEntity.ListDataBean listData){
        this.listData = listData;
        this.goodsId = goodsId;
        this.loadState = loadState;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // stateUtils is still null if onDestroy comes before initData.
        if (stateUtils != null) stateUtils.release();
    }

    @OnClick({R.id.tv_goods_details, R.id.tv_after_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_details:
                switchTab((TextView) view);
                break;
            case R.id.tv_after_service:
                switchTab((TextView) view);
                break;
        }
    }

    /**
     * 底部tab切换
     */
    private void switchTab(TextView clickedView) {
        // Both child fragments need listData, so without it no tab is styled or shown.
        if (listData == null) return;
        tvAfterService.setTextColor(UIUtils.getColor(R.color.word_black));
        tvGoodsDetails.setTextColor(UIUtils.getColor(R.color.word_black));
        // Both labels are reset to black first, so only the clicked one keeps the highlight
        // colour.
        clickedView.setTextColor(UIUtils.getColor(R.color.bg_action));
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        switch (clickedView.getId()) {
            case R.id.tv_goods_details:
                // Each child is created and added once. Later switches reuse it and only change
                // its visibility, so the data given to setProductDetail is fixed at first
                // creation.
                if (goodsDetailsFragment == null) {
                    goodsDetailsFragment = new GoodsDetailsFragment();
                    goodsDetailsFragment.setProductDetail(listData);
                    // A fragment that has just been constructed is not yet added, so this check
                    // always passes here.
                    if (!goodsDetailsFragment.isAdded()) {
                        transaction.add(R.id.fl_content, goodsDetailsFragment);
                    }
                }
                // hideFragments only hides fragments that are already added, so a child added in
                // this same transaction is not hidden before it is shown.
                hideFragments(transaction);
                transaction.show(goodsDetailsFragment);
                break;
            case R.id.tv_after_service://售后默认
                if (afterServiceFragment == null) {
                    afterServiceFragment = new AfterServiceFragment();
                    afterServiceFragment.setProductDetail(listData);
                    if (!afterServiceFragment.isAdded()) {
                        transaction.add(R.id.fl_content, afterServiceFragment);
                    }
                }
                hideFragments(transaction);
                transaction.show(afterServiceFragment);
                break;
        }
        // The hides, adds and shows take effect together when the transaction commits.
        transaction.commit();
    }

    /**
     * 隐藏已添加的所有子fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Skipping fragments that are not added avoids hiding one that no manager holds yet.
        if (goodsDetailsFragment != null && goodsDetailsFragment.isAdded())
            transaction.hide(goodsDetailsFragment);
        if (afterServiceFragment != null && afterServiceFragment.isAdded())
            transaction.hide(afterServiceFragment);
    }
}
