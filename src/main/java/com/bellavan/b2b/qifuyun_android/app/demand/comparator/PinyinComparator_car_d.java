/*
 * Orders type entries by their public upperCase field for raw Comparator sorts. compare casts both
 * arguments to TypeBean and delegates, so any other type throws ClassCastException.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.comparator;

import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_d;

import java.util.Comparator;

public class PinyinComparator_car_d implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return this.compareByUpperCase((CarBean_d.TypeBean) o1, (CarBean_d.TypeBean) o2);
    }

    // "@" entries sort first, "#" entries last, the rest by initial letter
    public int compareByUpperCase(CarBean_d.TypeBean o1, CarBean_d.TypeBean o2) {
        // upperCase must be non-null; equal values return 0 first.
        if (o1.upperCase.equals(o2.upperCase)) {
            return 0;
        } else if (o1.upperCase.equals("@") || o2.upperCase.equals("#")) {
            return -1;
        } else if (o1.upperCase.equals("#") || o2.upperCase.equals("@")) {
            return 1;
        } else {
            // Letters compare by char difference, e.g. "A" against "B" gives -1.
            return o1.upperCase.compareTo(o2.upperCase);
        }
    }
}
