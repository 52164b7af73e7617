/*
 * Binds the activity's views by resource ID into fields on the target and sends clicks on the back
 * icon and the message row to the target's onClick. The constructor does all lookups and listener
 * setup, and unbind() undoes it by nulling the target's fields and detaching both listeners. Only
 * the two clickable views are kept here, because unbind needs them after the target's fields are
 * cleared. Calling unbind a second time throws IllegalStateException, since the first call drops
 * the target reference.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class SubmitApplicationDetalisActivity_ViewBinding<T extends SubmitApplicationDetalisActivity> implements Unbinder {
    protected T target;

    /**
     * Raw views that received click listeners, kept so unbind can still reach them after
     * target.backIv and target.llCatchMsg have been set to null.
     */
    private View backIvView;
    private View llCatchMsgView;

    public SubmitApplicationDetalisActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws if the ID is absent from the layout, and the
        // description string becomes part of that error message.
        view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
        target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        this.backIvView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handled, so a double tap on back triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvOrderTitle = finder.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
        target.ivGoods = finder.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvGoodsTitle = finder.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
        target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsSum = finder.findRequiredViewAsType(source, R.id.tv_goods_sum, "field 'tvGoodsSum'", TextView.class);
        target.tvCause = finder.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
        target.cgvPhotos = finder.findRequiredViewAsType(source, R.id.cgv_photos, "field 'cgvPhotos'", GridView.class);
        // Shares the same target.onClick as the back icon, so the activity must tell the two apart
        // by the clicked view's ID.
        view = finder.findRequiredView(source, R.id.ll_catch_msg, "field 'llCatchMsg' and method 'onClick'");
        target.llCatchMsg = finder.castView(view, R.id.ll_catch_msg, "field 'llCatchMsg'", LinearLayout.class);
        this.llCatchMsgView = view;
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
        // target is null only after a previous unbind, so this guard makes unbind a one-time call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;
        target.tvAccount = null;
        target.tvOrderTitle = null;
        target.ivGoods = null;
        target.tvGoodsTitle = null;
        target.tvGoodsPrice = null;
        target.tvGoodsSum = null;
        target.tvCause = null;
        target.cgvPhotos = null;
        target.llCatchMsg = null;

        // Listeners are removed through the stored views because the target's fields were already
        // nulled above.
        backIvView.setOnClickListener(null);
        backIvView = null;
        llCatchMsgView.setOnClickListener(null);
        llCatchMsgView = null;

        // Clearing the reference is what lets the guard above detect a repeated unbind.
        this.target = null;
    }
}
