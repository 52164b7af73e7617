/*
 * Orders production-year entries by their public upperCase field for raw Comparator sorts. compare
 * casts both arguments to ProductiveyearBean and delegates, so any other type throws
 * ClassCastException.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.comparator;

import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_c;

import java.util.Comparator;

public class PinyinComparator_car_c implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return this.compareByUpperCase((CarBean_c.ProductiveyearBean) o1, (CarBean_c.ProductiveyearBean) o2);
    }

    // "@" entries sort first, "#" entries last, the rest by initial letter
    public int compareByUpperCase(CarBean_c.ProductiveyearBean o1, CarBean_c.ProductiveyearBean o2) {
        // upperCase must be non-null; equal values return 0 before the special cases.
        if (o1.upperCase.equals(o2.upperCase)) {
            return 0;
        } else if (o1.upperCase.equals("@") || o2.upperCase.equals("#")) {
            return -1;
        } else if (o1.upperCase.equals("#") || o2.upperCase.equals("@")) {
            return 1;
        } else {
            // Letters compare by char difference, e.g. "E" against "B" gives 3.
            return o1.upperCase.compareTo(o2.upperCase);
        }
    }
}
