/*
 * Fills the order id, receive time and nested parts list fields of an AfterSalesAdapter.ViewHolder
 * by id, and clears them on unbind.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;

public class AfterSalesAdapter$ViewHolder_ViewBinding<T extends AfterSalesAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public AfterSalesAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // A missing id or a wrong view class throws, so the row layout must contain all three
        // views.
        target.tvOrderId = finder.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvOrderReceiveTime = finder.findRequiredViewAsType(source, R.id.tv_order_receive_time, "field 'tvOrderReceiveTime'", TextView.class);
        target.lvParts = finder.findRequiredViewAsType(source, R.id.lv_parts, "field 'lvParts'", CustomListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvOrderId = null;
        target.tvOrderReceiveTime = null;
        target.lvParts = null;

        this.target = null;
    }
}
