/*
 * Bridges ButterKnife's untyped bind call to ReturnGoodsBaseFragment: bind casts the target, so
 * objects of other types fail the cast, and createBinding returns a
 * ReturnGoodsBaseFragment_ViewBinding as its Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnGoodsBaseFragment_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createBinding(finder, (ReturnGoodsBaseFragment) target, source);
    }

    public Unbinder createBinding(Finder finder, ReturnGoodsBaseFragment target,
                                  Object source) {
        return new ReturnGoodsBaseFragment_ViewBinding<>(target, finder, source);
    }
}
