/*
 * Converts dp to pixels through ScreenUtils.dp2px, which rounds to the nearest pixel.
 */
package com.common.util;

public class DensityUtils {

    public static int dpToPx(int dp) {
        return ScreenUtils.dp2px(dp);
    }
}
