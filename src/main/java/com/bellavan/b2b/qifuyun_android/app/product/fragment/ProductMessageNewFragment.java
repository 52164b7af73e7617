/*
 * Shows one product's details: a paged picture viewer with a "current/total" counter, plus the
 * name, price, remaining stock, quality label, fit brand and specification list. onCreateView
 * binds the view fields through ButterKnife, and onDestroyView releases them. initData takes
 * "productInfo" and "fitBrand" from the fragment arguments and passes the product to bindData,
 * which copies its pictures into the shared pictures list and fills every view. The page-change
 * listener registered in initView reads that same list to update the counter, so the counter
 * depends on bindData having run.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.RespProductDetailEntity;
import com.bellavan.b2b.qifuyun_android.app.product.adapter.ProductAttrNewAdapter;
import com.bellavan.b2b.qifuyun_android.app.product.adapter.ProductImgNewAdapter;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeView;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品信息
 */

public class ProductMessageNewFragment extends BaseSupportFragment {


    @BindView(R.id.product_img_viewpager)
    ViewPager productImgViewpager;
    @BindView(R.id.msg_v)
    BadgeView msgV;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so each created view
     * is unbound exactly once.
     */
    Unbinder unbinder;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.right_iv)
    ImageView rightIv;

    private ProductImgNewAdapter imgAdapter;
    /**
     * Rebuilt on every bindData call; it stays null until then, and the page listener reads its
     * size.
     */
    List<RespProductDetailEntity.DataBean.GoodsPicturesBean> pictures;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_wrap)
    TextView tvWrap;

    @BindView(R.id.tv_qa)
    TextView tvQa;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.fitbrand_tv)
    TextView mFitBrandTv;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.cl_attr)
    CustomListView clAttr;
    private ArrayList<String> attrNames;
    private RespProductDetailEntity.DataBean productInfo;
    private String fitBrand = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_message_new;
    }

    @Override
    protected void initView(View view) {

        productImgViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getCurrentItem() + 1 is added as int arithmetic before the string concatenation,
                // so selecting item 2 of 5 pictures shows "3/5".
                msgV.setText(productImgViewpager.getCurrentItem() + 1 + "/" + pictures.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void initData(final Bundle savedInstanceState) {
        // getArguments() must be non-null here; the product arrives as an object stored under
        // "productInfo" and is cast back to DataBean.
        productInfo = (RespProductDetailEntity.DataBean) getArguments().get("productInfo");
        fitBrand = getArguments().getString("fitBrand");
        // Without a product the views keep their layout defaults and the pager has no adapter.
        if (productInfo != null) {
            bindData(productInfo);
        }
    }

    /**
     * 初始化数据
     *
     * @param productInfo
     */
    protected void bindData(RespProductDetailEntity.DataBean productInfo) {
        pictures = new ArrayList<>();
        // A null or empty picture list leaves pictures empty, so the counter below reads "1/0".
        if (productInfo.getGoodsPictures() != null && productInfo.getGoodsPictures().size() > 0) {
            for (int i = 0; i < productInfo.getGoodsPictures().size(); i++) {
                pictures.add(productInfo.getGoodsPictures().get(i));
            }
        }
        Logger.d("商品详情:" + pictures.size());
        // The adapter gets the child fragment manager so the pages are managed inside this
        // fragment.
        imgAdapter = new ProductImgNewAdapter(getChildFragmentManager(), pictures);
        productImgViewpager.setAdapter(imgAdapter);
        imgAdapter.notifyDataSetChanged();
        // Sets the counter for the first page, because ViewPager does not call onPageSelected for
        // the page shown on attach.
        msgV.setText(productImgViewpager.getCurrentItem() + 1 + "/" + pictures.size());
        // The quality code is mapped to a label; for example "1" gives "品质：品牌件".
        tvQa.setText("品质：" + qualityText(productInfo.getAutoPartsQuality()));
        tvCount.setText("剩余库存：" + productInfo.getGoodsStock());
        tvName.setText(productInfo.getGoodsName());
        tvPrice.setText("￥" + productInfo.getCommodityPrice());
        mFitBrandTv.setText(fitBrand);

        // The specification list is only given an adapter when there are entries; otherwise clAttr
        // stays as it was.
        if (productInfo.getGoodsSpecifications() != null && productInfo.getGoodsSpecifications().size() > 0) {
            new ArrayList<>();
            List<RespProductDetailEntity.DataBean.GoodsSpecificationsBean> specifications = productInfo.getGoodsSpecifications();
            ProductAttrNewAdapter attrAdapter = new ProductAttrNewAdapter(getContext(), specifications);
            clAttr.setAdapter(attrAdapter);
        }
        onInfoBound();
    }

    /**
     * Maps quality codes "0" to "3" to their labels and returns an empty string for any other
     * code; a null code throws NullPointerException because switch on a String dereferences it.
     */
    private String qualityText(String autoPartsQuality) {
        String label = "";
        switch (autoPartsQuality) {
            case "0":
                label = "原厂件";
                break;
            case "1":
                label = "品牌件";
                break;
            case "2":
                label = "拆车件";
                break;
            case "3":
                label = "其他";
                break;
        }
        return label;
    }

    private void onInfoBound() {
        //TODO:商品信息设置成功
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class inflated, so the @BindView fields exist only
        // between this call and onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, so nothing may touch the views after this point.
        unbinder.unbind();
    }
}
