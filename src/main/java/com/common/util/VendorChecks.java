/*
 * Compares AppContext.vendor against fixed vendor names, ignoring letter case; vendor must be
 * non-null, or each check throws NullPointerException.
 */
package com.common.util;

import com.common.AppContext;

public class VendorChecks {

    public static boolean isHuawei() {
      // "Huawei" and "HUAWEI" both match.
      return AppContext.vendor.equalsIgnoreCase("huawei");
    }
    public static boolean isXiaomi() {
        return AppContext.vendor.equalsIgnoreCase("xiaomi");
    }
    public static boolean isOppo() {
        return AppContext.vendor.equalsIgnoreCase("oppo");
    }
    public static boolean isVivo() {
        return AppContext.vendor.equalsIgnoreCase("vivo");
    }
    public static boolean isYyb() {
        return AppContext.vendor.equalsIgnoreCase("yyb");
    }

}
