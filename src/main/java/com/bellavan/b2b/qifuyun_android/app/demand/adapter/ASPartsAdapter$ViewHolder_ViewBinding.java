/*
 * Fills each view field of an ASPartsAdapter.ViewHolder from the row layout by id and clears them
 * again on unbind. No listeners are set here, because the adapter attaches its own click handlers
 * each time it fills a row.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ASPartsAdapter$ViewHolder_ViewBinding<T extends ASPartsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ASPartsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if its id is missing from the row layout or if the view is not of the
        // given class, so the layout and these fields must stay in step.
        target.productImg = finder.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
        target.tvCar = finder.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
        target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.llRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.tvReason = finder.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvPayBack = finder.findRequiredViewAsType(source, R.id.tv_pay_back, "field 'tvPayBack'", TextView.class);
        target.tvService = finder.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        target.rlOperate = finder.findRequiredViewAsType(source, R.id.rl_operate, "field 'rlOperate'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call fails here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.productImg = null;
        target.tvCar = null;
        target.tvTips = null;
        target.tvName = null;
        target.tvType = null;
        target.tvPrice = null;
        target.tvTotalPrice = null;
        target.llContent = null;
        target.llRoot = null;
        target.tvReason = null;
        target.tvPayBack = null;
        target.tvService = null;
        target.rlOperate = null;

        // Dropping the holder reference marks this binding as used up.
        this.target = null;
    }
}
