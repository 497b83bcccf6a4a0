package com.lanvatra.ddzx.util;

import java.util.Collection;

/**
 * Null-safe size checks on lists.
 */
public class ListUtils {

    /**
     * True for null or an empty collection.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * True when the collection has at least one element.
     */
    public static boolean notEmpty(Collection<?> list) {
        // Null gives false.
        return !isEmpty(list);
    }

    /**
     * True when the collection holds exactly one element.
     */
    public static boolean isSize1(Collection<?> list) {
        // Null counts as not size 1, so callers need no separate null check.
        return list != null && list.size() == 1;
    }
}
