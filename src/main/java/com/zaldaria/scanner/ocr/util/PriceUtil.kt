/*
 * Formats a price as text and drops a trailing ".0" so that whole prices read as integers.
 */
package com.zaldaria.scanner.ocr.util

object PriceUtil {
    fun getPrice(price: Double): String {
        val text = price.toString()
        // 以 ".0" 结尾时去掉小数部分，转换为整数形式字符串
        if (text.endsWith(".0")) {
            return price.toInt().toString()
        }
        return text
    }
}
