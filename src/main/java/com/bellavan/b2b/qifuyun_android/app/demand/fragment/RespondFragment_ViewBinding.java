/*
 * Binds the views of a RespondFragment layout into the fragment's fields and clears them again.
 * The constructor looks up each view by id in source through the Finder and casts it to the
 * field's type. unbind() nulls the same fields and drops the target, so it may run only once per
 * binding.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RespondFragment_ViewBinding<T extends RespondFragment> implements Unbinder {
	/**
	 * Set by the constructor and nulled by unbind(); a null value marks the binding as already
	 * cleared.
	 */
	protected T target;

	public RespondFragment_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// Each lookup is required: a missing id or a view of another type fails here, and the
		// message names the field.
		target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.ptf_refresh, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
		target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_demand, "field 'recyclerView'", RecyclerView.class);
		target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
		target.rlResetLoad = finder.findRequiredViewAsType(source, R.id.rl_reset_load, "field 'rlResetLoad'", RelativeLayout.class);
		target.flDataError = finder.findRequiredViewAsType(source, R.id.fl_data_error, "field 'flDataError'", FrameLayout.class);
		target.ivErrorNet = finder.findRequiredViewAsType(source, R.id.iv_error_net, "field 'ivErrorNet'", ImageView.class);
		target.ivDataNull = finder.findRequiredViewAsType(source, R.id.iv_error_data_null, "field 'ivDataNull'", ImageView.class);
		target.tvErrorStatus = finder.findRequiredViewAsType(source, R.id.tv_error_btn, "field 'tvErrorStatus'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mPtrFrame = null;
		target.recyclerView = null;
		target.tvErrorMsg = null;
		target.rlResetLoad = null;
		target.flDataError = null;
		target.ivErrorNet = null;
		target.ivDataNull = null;
		target.tvErrorStatus = null;

		this.target = null;
	}
}
