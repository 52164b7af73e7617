/*
 * ButterKnife entry point that binds an AllCommentOrderActivity by creating its
 * AllCommentOrderActivity_ViewBinding, which does the lookups and the later unbinding.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllCommentOrderActivity_ViewBinder
        implements ViewBinder<AllCommentOrderActivity> {
    @Override
    public Unbinder bind(Finder finder, AllCommentOrderActivity target, Object source) {
        return new AllCommentOrderActivity_ViewBinding<>(target, finder, source);
    }
}
