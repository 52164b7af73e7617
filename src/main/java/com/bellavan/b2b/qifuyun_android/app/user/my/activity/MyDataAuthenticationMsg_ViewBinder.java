/*
 * Butter Knife view binder: each bind call creates a MyDataAuthenticationMsg_ViewBinding for the
 * target activity from the given finder and source.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDataAuthenticationMsg_ViewBinder implements ViewBinder<MyDataAuthenticationMsg> {
    @Override
    public Unbinder bind(Finder finder, MyDataAuthenticationMsg target, Object source) {
        return new MyDataAuthenticationMsg_ViewBinding<>(target, finder, source);
    }

}
