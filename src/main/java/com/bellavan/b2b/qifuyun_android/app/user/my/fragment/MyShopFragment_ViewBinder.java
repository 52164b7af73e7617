/*
 * Bridges ButterKnife's untyped bind call to MyShopFragment: bind casts the target, and
 * createBinding builds the MyShopFragment_ViewBinding that fills its view fields and later clears
 * them.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyShopFragment_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createBinding(finder, (MyShopFragment) target, source);
    }

    public Unbinder createBinding(Finder finder, MyShopFragment target,
                                  Object source) {
        return new MyShopFragment_ViewBinding<>(target, finder, source);
    }
}
