/*
 * Orders brand entries by their pinyin string, placing "@" first and "#" last. The raw Comparator
 * casts both arguments, so it only works on SelectCartBrand.ListDataBean items.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.utils;

import com.bellavan.b2b.qifuyun_android.app.bean.response.SelectCartBrand;

import java.util.Comparator;

public class PinyinComparator_brand implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return comparePinyin((SelectCartBrand.ListDataBean) o1,
                (SelectCartBrand.ListDataBean) o2);

    }

    /**
     * 按拼音比较两个类，"@"排在最前，"#"排在最后
     *
     * @param friend1 类1
     * @param friend2 类2
     * @return 负数、0、正数分别表示类1在类2之前、相同以及类2在类1前面
     */
    public int comparePinyin(SelectCartBrand.ListDataBean friend1, SelectCartBrand.ListDataBean friend2) {
        // Equal strings are checked first, so two "@" or two "#" entries tie at 0 instead of each
        // claiming to come first.
        if (friend1.getPinyin().equals(friend2.getPinyin())) {
            return 0;
        } else if (friend1.getPinyin().equals("@")
                || friend2.getPinyin().equals("#")) {
            return -1;
        } else if (friend1.getPinyin().equals("#")
                || friend2.getPinyin().equals("@")) {
            return 1;
        } else {
            // Every other pair uses plain String.compareTo; for example, "A" against "B" gives a
            // negative value, so "A" sorts first.
            return friend1.getPinyin().compareTo(friend2.getPinyin());
        }
    }
}
