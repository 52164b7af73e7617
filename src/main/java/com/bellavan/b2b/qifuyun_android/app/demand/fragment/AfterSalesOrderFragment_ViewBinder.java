package com.bellavan.b2b.qifuyun_android.app.demand.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Automatically generated file. DO NOT MODIFY
 * <br/><br/>
 * This class was generated to implement faster view binding. If desired, it can be included
 * in any ProGuard configuration to improve app startup performance.
 */
public final class AfterSalesOrderFragment_ViewBinder implements ViewBinder {
    /**
     * Casts the target and hands it to bindFragment.
     */
    @Override public Unbinder bind(Finder finder, Object target, Object object) {
        return bindFragment(finder, (AfterSalesOrderFragment) target, object);
    }

    /**
     * Creating the binding assigns all view fields at once.
     */
    public Unbinder bindFragment(Finder finder, AfterSalesOrderFragment target, Object object) {
        return new AfterSalesOrderFragment_ViewBinding<>(target, finder, object);
    }
}
