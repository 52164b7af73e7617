/*
 * Hosts two child tabs for one product, a goods-details web page and after-sales information, and
 * switches between them with child fragment transactions. initData reads the product from the
 * arguments under "content_data" and opens the details tab. The click handler,
 * selectGoodsDetailsTab and initData all go through showTab. showTab recolors the labels, creates
 * each child on first use and shows it while hiding the other. Each child receives the same
 * product object when it is created.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment.child;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ResponProductDetailEntity;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;

/**
 * 产品信息
 */

public class ProductMessageContentFragment extends BaseSupportFragment{

    @BindView(R.id.tv_goods_details)
    TextView tvGoodsDetails;
    @BindView(R.id.tv_after_service)
    TextView tvAfterService;

    private GoodsDetailsFragment goodsDetailsFragment;
    private AfterServiceFragment afterServiceFragment;

    private ResponProductDetailEntity.ListDataBean productDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_details_product;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If the argument is missing, the product stays null, and showTab then does nothing for
        // either tab.
        productDetail = (ResponProductDetailEntity.ListDataBean)getArguments().get("content_data");
        if(productDetail != null){
            showTab(tvGoodsDetails);
        }
    }

    @OnClick({R.id.tv_goods_details, R.id.tv_after_service})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_goods_details:
                showTab((TextView)view);
                break;
            case R.id.tv_after_service:
                showTab((TextView)view);
                break;
        }
    }

    /**
     * Ignored until a product is loaded, so no child is created without data.
     */
    private void showTab(TextView view){
        if(productDetail != null){
            tvAfterService.setTextColor(UIUtils.getColor(R.color.word_black));
            tvGoodsDetails.setTextColor(UIUtils.getColor(R.color.word_black));
            view.setTextColor(UIUtils.getColor(R.color.bg_action));

            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            switch (view.getId()){
                case R.id.tv_goods_details:
                    // Each child is created and added only once; later selections just toggle
                    // visibility. Example: opening details and then after-sales adds details, then
                    // adds after-sales and hides details. Selecting details again hides both
                    // children and shows details.
                    if(goodsDetailsFragment == null){
                        goodsDetailsFragment = new GoodsDetailsFragment();
                        goodsDetailsFragment.setProductDetail(productDetail);
                        if(!goodsDetailsFragment.isAdded()){
                            fragmentTransaction.add(R.id.fl_content,goodsDetailsFragment);
                        }
                    }
                    // A child added in this same transaction does not count as added yet, so only
                    // the child that was already attached is hidden before the chosen one is
                    // shown.
                    hideFragments(fragmentTransaction);
                    fragmentTransaction.show(goodsDetailsFragment);
                    break;
                case R.id.tv_after_service:
                    if(afterServiceFragment == null){
                        afterServiceFragment = new AfterServiceFragment();
                        afterServiceFragment.setProductDetail(productDetail);
                        if(!afterServiceFragment.isAdded()){
                            fragmentTransaction.add(R.id.fl_content,afterServiceFragment);
                        }
                    }
                    hideFragments(fragmentTransaction);
                    fragmentTransaction.show(afterServiceFragment);
                    break;
            }
            fragmentTransaction.commit();
        }
    }

    private void hideFragments(FragmentTransaction fragmentTransaction){
        if(goodsDetailsFragment != null && goodsDetailsFragment.isAdded()){
            fragmentTransaction.hide(goodsDetailsFragment);
        }
        if(afterServiceFragment != null && afterServiceFragment.isAdded()){
            fragmentTransaction.hide(afterServiceFragment);
        }
    }

    /**
     * Reruns the details child's initData with its stored product, reloading the web page. It does
     * nothing before that tab has been opened.
     */
    public void reloadGoodsDetails(){
        if(goodsDetailsFragment != null){
            goodsDetailsFragment.initData(null);
        }
    }

    public void selectGoodsDetailsTab(){
        // tvGoodsDetails is null before the views are bound and after unbind, so the call is
        // skipped then.
        if(tvGoodsDetails != null){
            showTab(tvGoodsDetails);
        }
    }
}
