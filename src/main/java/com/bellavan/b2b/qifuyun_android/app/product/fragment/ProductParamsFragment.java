/*
 * Shows a product's parameter table, or a status screen when there is no content to show. The host
 * first calls setLoadParams to store a load state, product id and product detail, and initData
 * later reads these to choose the screen. State 1 shows the list and fills it, state 2 shows an
 * error whose retry reloads through ProductDetailActivity, and state 3 shows an error screen with
 * code 2. fillParams builds the rows: up to three fixed rows for OEM alias, units and packaging,
 * followed by the product's own specifications, or an empty message when there are no rows at all.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ResponProductDetailEntity;
import com.bellavan.b2b.qifuyun_android.app.order.utils.RequestStateUtils;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.product.adapter.ProductParamsAdapter;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 参数
 */

public class ProductParamsFragment extends BaseSupportFragment {


    ProductParamsAdapter adapter;
    List<ResponProductDetailEntity.ListDataBean.SpecificationsBean> specifications;
    @BindView(R.id.canshu_listView)
    ListView canshuListView;
    private ResponProductDetailEntity.ListDataBean productDetail;
    private String productId;
    /**
     * Defaults to 0, which matches no branch in initData, so nothing is shown unless setLoadParams
     * ran first.
     */
    private int loadState;
    // 一些状态
    private RequestStateUtils stateUtils;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    /**
     * An untyped list holding SpecificationsBean rows; it is created once and cleared on each
     * fill.
     */
    private List paramList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_params;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        specifications = new ArrayList<>();
        // Created before the branch, so both the state screens and fillParams's empty message can
        // use it.
        stateUtils = new RequestStateUtils(flRoot, canshuListView);
        // 1: 有内容, 2: 出错, 3: 无数据
        if (loadState == 1) {
            stateUtils.showContent();
            // With state 1 but no product detail, the content view is shown with no rows filled
            // in.
            if (productDetail != null) {
                fillParams();
            }
        } else if (loadState == 2) {
            stateUtils.showErrorDetail(1, productId, "", false);
            // The retry casts the host activity to ProductDetailActivity, so this fragment's error
            // state only works inside that activity.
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
     * 填充数据
     */
    private void fillParams() {
        // The list is reused and cleared first, so a second call to fillParams rebuilds the same rows.
        if (paramList == null) {
            paramList = new ArrayList();
        }
        paramList.clear();
        // Each fixed row is added only when its value is not empty; for example, an alias "A1",
        // empty units and packaging "box" give two rows: 厂商自编码 A1 and 规格包装 box.
        if(!StringUtils.isEmpty(productDetail.getOemAlias())) {
            ResponProductDetailEntity.ListDataBean.SpecificationsBean spe = new ResponProductDetailEntity.ListDataBean.SpecificationsBean();
            spe.setAttributeName("厂商自编码");
            spe.setAttributeValue(productDetail.getOemAlias());
            paramList.add(spe);
        }
        if(!StringUtils.isEmpty(productDetail.getUnits())) {
            ResponProductDetailEntity.ListDataBean.SpecificationsBean spe = new ResponProductDetailEntity.ListDataBean.SpecificationsBean();
            spe.setAttributeName("计量单位");
            spe.setAttributeValue(productDetail.getUnits());
            paramList.add(spe);
        }
        if(!StringUtils.isEmpty(productDetail.getPackaging())) {
            ResponProductDetailEntity.ListDataBean.SpecificationsBean spe = new ResponProductDetailEntity.ListDataBean.SpecificationsBean();
            spe.setAttributeName("规格包装");
            spe.setAttributeValue(productDetail.getPackaging());
            paramList.add(spe);
        }

        if (productDetail.getSpecifications() != null && productDetail.getSpecifications().size() > 0) {
            // Specification rows follow the fixed rows in their original order; adding two of them
            // to the example above gives four rows.
            paramList.addAll(productDetail.getSpecifications());
        }
        if (paramList.size() > 0) {
            // A new adapter is set on each fill, and it uses the application context rather than
            // the fragment's.
            adapter = new ProductParamsAdapter(App.getContext(), paramList);
            canshuListView.setAdapter(adapter);
        } else {
            if (stateUtils != null) {
                stateUtils.showEmpty("没有商品参数信息！");
            }
        }

    }

    /**
     * Only stores the values; the view changes on the next initData, not when this is called.
     */
    public void setLoadParams(int loadState, String productId, ResponProductDetailEntity.ListDataBean productDetail) {
        this.productDetail = productDetail;
        this.productId = productId;
        this.loadState = loadState;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // stateUtils exists only if initData ran, hence the null check before release.
        if (stateUtils != null) {
            stateUtils.release();
        }
    }


}
