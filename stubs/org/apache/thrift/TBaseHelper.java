// Stand-in for the analytics library's Thrift fork (org.apache.thrift): the comparisons the
// records' compareTo calls (false before true, then by value; lists and maps by size, then by
// element).
package org.apache.thrift;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class TBaseHelper {
    private TBaseHelper() {
    }

    public static int compareTo(boolean a, boolean b) {
        return Boolean.compare(a, b);
    }

    public static int compareTo(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int compareTo(long a, long b) {
        return Long.compare(a, b);
    }

    public static int compareTo(String a, String b) {
        return a.compareTo(b);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareTo(List a, List b) {
        int last = compareTo(a.size(), b.size());
        for (int i = 0; last == 0 && i < a.size(); i++) {
            last = ((Comparable) a.get(i)).compareTo(b.get(i));
        }
        return last;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareTo(Map a, Map b) {
        int last = compareTo(a.size(), b.size());
        if (last != 0) {
            return last;
        }
        Iterator<Map.Entry> ia = new TreeMap(a).entrySet().iterator();
        Iterator<Map.Entry> ib = new TreeMap(b).entrySet().iterator();
        while (last == 0 && ia.hasNext()) {
            Map.Entry ea = ia.next();
            Map.Entry eb = ib.next();
            last = ((Comparable) ea.getKey()).compareTo(eb.getKey());
            if (last == 0) {
                last = ((Comparable) ea.getValue()).compareTo(eb.getValue());
            }
        }
        return last;
    }
}
