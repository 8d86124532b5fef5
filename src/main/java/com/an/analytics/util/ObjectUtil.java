/*
 * Null-tolerant equality: two nulls are equal, a null never equals a non-null, and otherwise a's
 * equals decides.
 */
package com.an.analytics.util;

public final class ObjectUtil {
    private ObjectUtil() {
    }

    public static boolean safeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
