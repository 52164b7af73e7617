/*
 * Shows a product's after-sales promise and sale instructions in text views. setProductDetail must
 * supply the product before initData runs; while it is still null, initData leaves the views
 * untouched.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment.child;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ResponProductDetailEntity;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;

/**
 * 售后服务
 */

public class AfterServiceFragment extends BaseSupportFragment{

    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_promise)
    TextView tvPromise;
    @BindView(R.id.tv_saleInstructions)
    TextView tvSaleInstructions;

    private ResponProductDetailEntity.ListDataBean productDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_server;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if(productDetail != null){
            // Only the exact string "1" counts as having the 7-day promise, so any other value,
            // including null, shows 无. Calling equals on the constant avoids a null dereference.
            tvPromise.setText("7天承诺保证:" + ("1".equals(productDetail.getPromise()) ? "有":"无"));
            tvSaleInstructions.setText("售后说明:" + productDetail.getSaleInstructions());

        }

    }

    public void setProductDetail(ResponProductDetailEntity.ListDataBean productDetail){
        this.productDetail = productDetail;
    }

}
