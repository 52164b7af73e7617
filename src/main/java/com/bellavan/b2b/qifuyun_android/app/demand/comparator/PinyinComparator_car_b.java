/*
 * Orders series entries by their public upperCase field for raw Comparator sorts. compare casts
 * both arguments to SeriesBean and delegates, so a list of any other type throws
 * ClassCastException.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.comparator;

import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_b;

import java.util.Comparator;

public class PinyinComparator_car_b implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return this.compareByUpperCase((CarBean_b.FactoryBean.SeriesBean) o1, (CarBean_b.FactoryBean.SeriesBean) o2);
    }

    // "@" entries sort first, "#" entries last, the rest by initial letter
    public int compareByUpperCase(CarBean_b.FactoryBean.SeriesBean o1, CarBean_b.FactoryBean.SeriesBean o2) {
        // The field is read directly and must be non-null; equal values return 0 first.
        if (o1.upperCase.equals(o2.upperCase)) {
            return 0;
        } else if (o1.upperCase.equals("@") || o2.upperCase.equals("#")) {
            return -1;
        } else if (o1.upperCase.equals("#") || o2.upperCase.equals("@")) {
            return 1;
        } else {
            // Letters compare by char difference, e.g. "A" against "D" gives -3.
            return o1.upperCase.compareTo(o2.upperCase);
        }
    }
}
