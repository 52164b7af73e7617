/*
 * Null-tolerant size and emptiness checks, so callers need no null test before asking a collection
 * either question.
 */
package com.bellavan.b2b.qifuyun_android.widget.utils;

import java.util.Collection;

/**
 * 集合工具类。A null collection counts as empty.
 */
public class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 集合大小，null 为 0
     */
    public static int size(Collection<?> list) {
        return list == null ? 0 : list.size();
    }
}
