/*
 * Holds one order's status, info, id and price in process-wide mutable fields, each null until
 * written; PayStatus is only another name for this same object.
 */
package com.zaldaria.scanner.ocr.pay

/**
 * The WeChat order in progress, kept for the pay-result side (WXPayEntryActivity) that reads it
 * when WeChat answers; the VIP pages write it under the names PayState and PayStatus.
 */
object PayState {
    var status: String? = null
    var info: String? = null
    var orderId: String? = null
    var price: String? = null
}

typealias PayStatus = PayState
