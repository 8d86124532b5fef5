package com.zaldaria.scanner.ocr.pay

/**
 * The last payment started from a VIP page, kept for the payment result page.
 */
object PayState {
    var status = ""
    var info = ""
    var orderId = ""
    var price = ""
}

typealias PayStatus = PayState
