/*
 * Formats numbers with two fixed decimals and returns "0" for exactly zero. formatTwoDecimals
 * forwards to the Float overload.
 */
package com.common.util

import java.text.DecimalFormat

object NumberUtil {

    fun get2(value: Float): String {
        if (value == 0f)
            return "0"

        var display = DecimalFormat("#.00").format(value)
        // "#.00" drops the leading zero for values below 1
        if (display.startsWith(".")) {
            // For example, 0.5 formats as ".50" and becomes "0.50".
            display = "0$display"
        }
        return display
    }


    fun formatTwoDecimals(value: Float): String = get2(value)

    fun get2(value: Double): String {
        if (value == 0.0)
            return "0"

        var display = DecimalFormat("#.00").format(value)
        if (display.startsWith(".")) {
            display = "0$display"
        }
        return display
    }
}
