/*
 * Binds a MyGoodsFragment's view fields to views in a layout and clears them again. The
 * constructor looks up eight views by id, each as its required type, and writes them into the
 * fragment. unbind then sets those same eight fields to null and drops the fragment reference, so
 * each binding can be unbound only once.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyGoodsFragment_ViewBinding<T extends MyGoodsFragment> implements Unbinder {
    protected T target;

    public MyGoodsFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Every lookup is required. The quoted field name goes into the error ButterKnife raises
        // when the id is missing from source or the view has a different type.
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
        // A second unbind finds target already null and throws instead of silently doing nothing.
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
