/*
 * In its constructor, looks up the single time text view of a ViewHolderTime row by id and stores
 * it in the holder, throwing if it is missing or of another type. unbind nulls that field and then
 * target, so a second unbind throws.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ChatHistoryAdapter$ViewHolderTime_ViewBinding<T extends ChatHistoryAdapter.ViewHolderTime>
        implements Unbinder {
    protected T target;

    public ChatHistoryAdapter$ViewHolderTime_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tvChartTime = finder.findRequiredViewAsType(source, R.id.tv_chart_time, "field 'tvChartTime'", TextView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvChartTime = null;

        this.target = null;
    }
}
