/*
 * Null-tolerant membership and size helpers: a null array or collection counts as empty, so
 * callers need not check for null first.
 */
package com.norbenix.util;

import java.util.Collection;

public class ArrayUtils {

    public static <T> boolean contains(T[] array, T t) {
        if (array == null) {
            return false;
        }
        for (T v : array) {
            // A null element matches only a null target, and otherwise equals decides, so
            // contains(new String[]{null}, null) is true.
            if (v != null ? v.equals(t) : t == null) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsIgnoreCase(String[] array, String t) {
        if (array == null) {
            return false;
        }
        for (String v : array) {
            // Uses the same null rule as contains, with case-insensitive comparison for non-null
            // elements.
            if (v != null ? v.equalsIgnoreCase(t) : t == null) {
                return true;
            }
        }
        return false;
    }

    public static <T> int size(Collection<T> t) {
        if (t == null) {
            return 0;
        }
        return t.size();
    }
}
