/*
 * Fills PublishListActivity's four @BindView fields from views found by id and routes back_iv
 * clicks to onItemsClick. unbind sets the fields to null, detaches the listener and clears target,
 * so a second call throws IllegalStateException.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class PublishListActivity_ViewBinding<T extends PublishListActivity> implements Unbinder {

	protected T target;
	/**
	 * Kept only so unbind can detach its click listener.
	 */
	private View backView;

	public PublishListActivity_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		// findRequiredView fails when the layout lacks back_iv; the message names the field and
		// the click method.
		view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onItemsClick'");
		target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
		backView = view;
		// The debouncing listener keeps rapid repeated taps from each calling onItemsClick.
		backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onItemsClick(clickedView);
			}
		});
		target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
		target.tablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
		target.vpTablayout = finder.findRequiredViewAsType(source, R.id.vp_tablayout, "field 'vpTablayout'", ViewPager.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.backIv = null;
		target.titleTv = null;
		target.tablayout = null;
		target.vpTablayout = null;

		backView.setOnClickListener(null);
		backView = null;

		this.target = null;
	}
}
