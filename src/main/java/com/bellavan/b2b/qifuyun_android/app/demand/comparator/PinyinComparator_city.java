/*
 * Orders city entries by their public upperCase field for raw Comparator sorts. compare casts both
 * arguments to ListData and delegates, so any other type throws ClassCastException.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.comparator;

import com.bellavan.b2b.qifuyun_android.app.bean.entity.CityBean;

import java.util.Comparator;

public class PinyinComparator_city implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return this.compareByUpperCase((CityBean.ListData) o1, (CityBean.ListData) o2);
    }

    // "@" entries sort first, "#" entries last, the rest by initial letter
    public int compareByUpperCase(CityBean.ListData o1, CityBean.ListData o2) {
        // upperCase must be non-null; equal values return 0 first.
        if (o1.upperCase.equals(o2.upperCase)) {
            return 0;
        } else if (o1.upperCase.equals("@") || o2.upperCase.equals("#")) {
            return -1;
        } else if (o1.upperCase.equals("#") || o2.upperCase.equals("@")) {
            return 1;
        } else {
            // Letters compare by char difference, e.g. "Z" against "Y" gives 1.
            return o1.upperCase.compareTo(o2.upperCase);
        }
    }
}
