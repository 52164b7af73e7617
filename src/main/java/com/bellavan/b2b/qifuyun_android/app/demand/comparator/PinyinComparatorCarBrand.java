/*
 * Orders selectable car brand entries by their upperCase string for raw Comparator sorts. compare
 * casts both arguments to BrandBean and delegates, so a list of any other type throws
 * ClassCastException.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.comparator;

import com.bellavan.b2b.qifuyun_android.app.bean.response.SelectCarBrandResp;

import java.util.Comparator;

public class PinyinComparatorCarBrand implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return this.compareByUpperCase((SelectCarBrandResp.BrandBean) o1, (SelectCarBrandResp.BrandBean) o2);
    }

    // "@" entries sort first, "#" entries last, the rest by initial letter
    public int compareByUpperCase(SelectCarBrandResp.BrandBean o1, SelectCarBrandResp.BrandBean o2) {
        // Both upperCase values must be non-null; equal strings return 0 before the "@" and "#"
        // checks.
        if (o1.getUpperCase().equals(o2.getUpperCase())) {
            return 0;
        } else if (o1.getUpperCase().equals("@") || o2.getUpperCase().equals("#")) {
            return -1;
        } else if (o1.getUpperCase().equals("#") || o2.getUpperCase().equals("@")) {
            return 1;
        } else {
            // Letters compare by char difference, e.g. "B" against "A" gives 1.
            return o1.getUpperCase().compareTo(o2.getUpperCase());
        }
    }
}
