/*
 * Orders car brand entries by their upperCase string, for use with raw Comparator sorts such as
 * Collections.sort. compare casts both arguments and delegates to compareByUpperCase, so passing
 * any other type throws ClassCastException.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.comparator;

import com.bellavan.b2b.qifuyun_android.app.bean.response.CarBrandResp;

import java.util.Comparator;

public class PinyinComparatorBrand implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return this.compareByUpperCase((CarBrandResp.InitialcharBean.BrandBean) o1, (CarBrandResp.InitialcharBean.BrandBean) o2);
    }

    // "@" entries sort first, "#" entries last, the rest by initial letter
    public int compareByUpperCase(CarBrandResp.InitialcharBean.BrandBean o1, CarBrandResp.InitialcharBean.BrandBean o2) {
        // upperCase must be non-null on o1 because equals is called on it.
        if (o1.getUpperCase().equals(o2.getUpperCase())) {
            return 0;
        } else if (o1.getUpperCase().equals("@") || o2.getUpperCase().equals("#")) {
            return -1;
        } else if (o1.getUpperCase().equals("#") || o2.getUpperCase().equals("@")) {
            return 1;
        } else {
            // String.compareTo returns the char difference at the first mismatch, so "A" against
            // "C" gives -2.
            return o1.getUpperCase().compareTo(o2.getUpperCase());
        }
    }
}
