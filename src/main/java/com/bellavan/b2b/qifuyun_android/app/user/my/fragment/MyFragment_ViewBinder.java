/*
 * Butter Knife view binder for MyFragment: bind delegates to createBinding, which builds a
 * MyFragment_ViewBinding that connects the fragment's bound views and click handlers.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFragment_ViewBinder implements ViewBinder<MyFragment> {
    @Override
    public Unbinder bind(Finder finder, MyFragment target, Object source) {
        return createBinding(finder, target, source);
    }

    public Unbinder createBinding(Finder finder, MyFragment target, Object source) {
        return new MyFragment_ViewBinding<>(target, finder, source);
    }
}
