/*
 * Orders bank list entries by their upperCase string for raw Comparator sorts. compare casts both
 * arguments to ListDataBean and delegates, so any other element type throws ClassCastException.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.comparator;

import com.bellavan.b2b.qifuyun_android.app.bean.response.mydata.ResponseBankData;

import java.util.Comparator;

public class PinyinComparator_bank implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return this.compareByUpperCase((ResponseBankData.ListDataBean) o1, (ResponseBankData.ListDataBean) o2);
    }

    // "@" entries sort first, "#" entries last, the rest by initial letter
    public int compareByUpperCase(ResponseBankData.ListDataBean o1, ResponseBankData.ListDataBean o2) {
        // upperCase must be non-null on both sides; equal values return 0 before the "@" and "#"
        // checks.
        if (o1.getUpperCase().equals(o2.getUpperCase())) {
            return 0;
        } else if (o1.getUpperCase().equals("@") || o2.getUpperCase().equals("#")) {
            return -1;
        } else if (o1.getUpperCase().equals("#") || o2.getUpperCase().equals("@")) {
            return 1;
        } else {
            // Letters compare by char difference, e.g. "C" against "A" gives 2.
            return o1.getUpperCase().compareTo(o2.getUpperCase());
        }
    }
}
