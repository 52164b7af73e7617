/*
 * Connects StoreDetailActivity's view fields and click handling to its layout: the constructor
 * looks up each required view by id through the Finder, casting it to the field's type, and gives
 * four image views debouncing listeners that forward clicks to target.onClick. Those four clicked
 * views are kept in fields so unbind can detach their listeners, and unbind also nulls each
 * activity field set here. Calling unbind a second time throws.
 */
package com.bellavan.b2b.qifuyun_android.app.store.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class StoreDetailActivity_ViewBinding<T extends StoreDetailActivity> implements Unbinder {
    /**
     * Held until unbind; null means the bindings were already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener from this view.
     */
    private View viewCollectIv;

    private View viewPhoneIv;

    private View viewMgIv;

    private View viewBackIv;

    public StoreDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.lvTitle = finder.findRequiredViewAsType(source, R.id.lv_title, "field 'lvTitle'", ListView.class);
        target.rvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.store_logo = finder.findRequiredViewAsType(source, R.id.store_logo, "field 'store_logo'", ImageView.class);
        target.sellerNameTv = finder.findRequiredViewAsType(source, R.id.seller_name_tv, "field 'sellerNameTv'", TextView.class);
        target.adress_tv = finder.findRequiredViewAsType(source, R.id.adress_tv, "field 'adress_tv'", TextView.class);
        target.pinpaiTv = finder.findRequiredViewAsType(source, R.id.pinpai_tv, "field 'pinpaiTv'", TextView.class);
        target.zhuyingTv = finder.findRequiredViewAsType(source, R.id.zhuying_tv, "field 'zhuyingTv'", TextView.class);
        // collect_iv is both a field and a click source, so it is found once, cast for the field
        // and given the listener.
        View view = finder.findRequiredView(source, R.id.collect_iv, "field 'collect_iv' and method 'onClick'");
        target.collect_iv = finder.castView(view, R.id.collect_iv, "field 'collect_iv'", ImageView.class);
        viewCollectIv = view;
        // Repeated taps in quick succession are suppressed before reaching onClick, which tells
        // the buttons apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The phone, mg and back views have no activity field; only their click listeners are
        // bound.
        view = finder.findRequiredView(source, R.id.phone_iv, "method 'onClick'");
        viewPhoneIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.mg_iv, "method 'onClick'");
        viewMgIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        viewBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise dereference the nulled view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvTitle = null;
        target.rvContent = null;
        target.store_logo = null;
        target.sellerNameTv = null;
        target.adress_tv = null;
        target.pinpaiTv = null;
        target.zhuyingTv = null;
        target.collect_iv = null;
        // Removing the listeners drops the anonymous classes that reference the activity before
        // the view references are cleared.
        viewCollectIv.setOnClickListener(null);
        viewCollectIv = null;
        viewPhoneIv.setOnClickListener(null);
        viewPhoneIv = null;
        viewMgIv.setOnClickListener(null);
        viewMgIv = null;
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;

        // Marks the bindings as cleared so a later unbind fails fast.
        this.target = null;
    }
}
