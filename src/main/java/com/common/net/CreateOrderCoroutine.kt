/*
 * Creates a payment order for a product and pay method, and returns an OrderResult that the caller
 * reads to start payment.
 */
package com.common.net

import com.common.AppContext
import com.common.bean.CreateOrderRequest
import com.common.bean.CreateOrderResponse
import com.common.util.AppLog
import com.common.util.JsonParser

class CreateOrderCoroutine(private val productId: String, private val payMethod: String) {

    suspend fun runSuspend(): AccountRepository.OrderResult =
        try {
            // A VIP user gets no order. The result is false with "vip" in the second field, so the
            // caller can tell this case apart from a plain failure.
            if (AccountRepository.instance.isVip()) {
                AccountRepository.OrderResult(false, "vip", "")
            } else {
                val body = JsonParser.toJson(
                    CreateOrderRequest(AccountRepository.instance.getDeviceId(), productId, payMethod)
                )
                val resp = OkHttpUtil.post2("https://api.service.example/api/v1/product/order/create", body)
                val response = JsonParser.fromJson(resp.orEmpty(), CreateOrderResponse::class.java)
                if (response.code == 0) {
                    AccountRepository.OrderResult(true, response.data.order_id, response.data.payload)
                } else {
                    // A non-zero code, or any exception below, gives false with two empty strings.
                    AccountRepository.OrderResult(false, "", "")
                }
            }
        } catch (t: Throwable) {
            // The exception message is logged only when AppContext.showLog is on.
            if (AppContext.showLog) AppLog.log("createOrder err ${t.message}")
            AccountRepository.OrderResult(false, "", "")
        }
}
