/*
 * Binds the views of a SingleCollectionActivity layout to the activity's fields and sends clicks
 * on the back image and the search text to its onItemsClick. The constructor looks up each view by
 * id through the Finder and keeps the two clickable views so unbind can detach their listeners.
 * unbind then clears every field and the target, so it may run only once per binding.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.ClearEditText;

public class SingleCollectionActivity_ViewBinding<T extends SingleCollectionActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listeners set on the back and search views.
     */
    private View backView;
    private View searchView;

    public SingleCollectionActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this description when the layout lacks
        // back_iv, so the activity can't bind with that view missing.
        view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onItemsClick'");
        target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the first click's
        // posted reset runs, so rapid taps reach onItemsClick once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemsClick(v);
            }
        });

        target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.editSearch = finder.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onItemsClick'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        searchView = view;
        // The search text shares onItemsClick with the back image, so that method has to tell them
        // apart by the view it receives.
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemsClick(v);
            }
        });

        target.lvCollection = finder.findRequiredViewAsType(source, R.id.lv_collection, "field 'lvCollection'", ListView.class);
        target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
        target.rlResetLoad = finder.findRequiredViewAsType(source, R.id.rl_reset_load, "field 'rlResetLoad'", RelativeLayout.class);
        target.flDataError = finder.findRequiredViewAsType(source, R.id.fl_data_error, "field 'flDataError'", FrameLayout.class);
        target.rlData = finder.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call lands here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.backIv = null;
        target.titleTv = null;
        target.editSearch = null;
        target.tvSearch = null;
        target.lvCollection = null;
        target.tvErrorMsg = null;
        target.rlResetLoad = null;
        target.flDataError = null;
        target.rlData = null;

        // Removing the listeners drops the anonymous classes' hold on the target.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;

        this.target = null;
    }
}
