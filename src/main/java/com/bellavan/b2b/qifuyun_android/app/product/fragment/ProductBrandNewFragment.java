/*
 * Shows which car brands a product fits. The fragment reads a product detail bean and a brand text
 * from its arguments, fills a list with the product's car models through ProductBrandNewAdapter,
 * and writes a header line above it. Butter Knife binds the annotated views in onCreateView and
 * releases them in onDestroyView, and initData and initBrandList write into those bound views.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.PriceScopeBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.RespProductDetailEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ResponProductDetailEntity;
import com.bellavan.b2b.qifuyun_android.app.product.adapter.ProductBrandNewAdapter;
import com.bellavan.b2b.qifuyun_android.app.product.adapter.ProductImgAdapter;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.FlowLayout_tag;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情汽车品牌列表页面
 */
public class ProductBrandNewFragment extends BaseSupportFragment {
    Unbinder unbinder;
    @BindView(R.id.flow_ly)
    FlowLayout_tag flowLy;
    @BindView(R.id.cl_brand)
    CustomListView clBrand;
    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private RespProductDetailEntity.DataBean productInfo;
    private Context context;
    private ArrayList<PriceScopeBean> priceScopes;
    private ProductImgAdapter imgAdapter;
    List<ResponProductDetailEntity.ListDataBean.GoodsPICIdBean> goodsPicIds;
    private String brandId = "0";
    private ArrayList<String> brandList;

    private String fitBrand;

    public ArrayList<PriceScopeBean> getPriceScopes() {
        return priceScopes;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_brand;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Arguments must be set before this runs, since getArguments() is dereferenced directly.
        // "productInfo" is read with the untyped get and cast, so a value of another type fails
        // with ClassCastException.
        productInfo = (RespProductDetailEntity.DataBean) getArguments().get("productInfo");
        fitBrand = getArguments().getString("fitBrand");
        // Without a product nothing is filled, so the list stays empty and the header keeps its
        // layout text.
        if(productInfo !=null){
            initBrandList(productInfo);
        }
    }

    protected void initBrandList(RespProductDetailEntity.DataBean productInfo) {
        ProductBrandNewAdapter brandNewAdapter = new ProductBrandNewAdapter(getContext(), productInfo.getGoodsCarModels());
        clBrand.setAdapter(brandNewAdapter);
        // String concatenation turns a missing fitBrand into the text "null".
        productNameTv.setText("适配汽车品牌: "+fitBrand);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Assigns the @BindView fields from the inflated view and keeps the returned Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view hierarchy is torn down. The unbinder throws if it
        // is called a second time.
        unbinder.unbind();
    }
}
