/*
 * Connects PublishListActivity to Butter Knife's ViewBinder interface; bind delegates to
 * createBinding, whose returned Unbinder later releases the views.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishListActivity_ViewBinder implements ViewBinder<PublishListActivity> {

	@Override
	public Unbinder bind(Finder finder, PublishListActivity target, Object source) {
		return createBinding(finder, target, source);
	}

	public Unbinder createBinding(Finder finder, PublishListActivity target, Object source) {
		return new PublishListActivity_ViewBinding<>(target, finder, source);
	}
}
