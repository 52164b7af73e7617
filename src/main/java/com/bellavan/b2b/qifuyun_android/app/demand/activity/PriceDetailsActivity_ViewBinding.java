/*
 * Fills PriceDetailsActivity's @BindView fields and its two click handlers from views found by id
 * in the given source. The constructor assigns each field and routes back_iv and tv_submit clicks
 * to onItemsClick. unbind reverses this by setting the fields to null, detaching both listeners
 * and clearing target, so a second unbind throws.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class PriceDetailsActivity_ViewBinding<T extends PriceDetailsActivity> implements Unbinder {

	/**
	 * Non-null from construction until unbind; unbind uses it to detect a repeated call.
	 */
	protected T target;
	/**
	 * Kept only so unbind can detach the click listeners.
	 */
	private View backView;
	private View submitView;

	public PriceDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		// findRequiredView fails when the layout lacks the id; the message names the field and
		// method that needed it.
		view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onItemsClick'");
		target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
		backView = view;
		// Butter Knife's debouncing listener keeps rapid repeated taps from each reaching
		// onItemsClick.
		backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onItemsClick(clickedView);
			}
		});
		target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
		target.lvPrice = finder.findRequiredViewAsType(source, R.id.lv_price, "field 'lvPrice'", ListView.class);
		target.tvCountPrice = finder.findRequiredViewAsType(source, R.id.tv_count_price, "field 'tvCountPrice'", TextView.class);
		target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
		view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onItemsClick'");
		target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
		submitView = view;
		submitView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onItemsClick(clickedView);
			}
		});
		target.tvOfferBuyer = finder.findRequiredViewAsType(source, R.id.tv_offer_buyer, "field 'tvOfferBuyer'", TextView.class);
		target.tv_tips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.backIv = null;
		target.titleTv = null;
		target.lvPrice = null;
		target.tvCountPrice = null;
		target.llBottom = null;
		target.tvSubmit = null;
		target.tvOfferBuyer = null;
		target.tv_tips = null;

		// Detaching the listeners drops their references to the target activity.
		backView.setOnClickListener(null);
		backView = null;
		submitView.setOnClickListener(null);
		submitView = null;

		this.target = null;
	}
}
