package com.zaldaria.scanner.ocr.util

object PriceUtils {
    fun format(price: Double): String = PriceUtil.getPrice(price)
}
