/*
 * Holds the answers for the product list, order creation, order status and order history, plus
 * PayResult, which reads Alipay's result map. The answer classes give every property a default.
 * ProductInfo keeps trial_price, coupon_price, report_event and extra_event nullable, so an absent
 * value reads as null rather than a default.
 */
package com.common.bean

// The product list and orders

data class ProductInfo(
    val code: String = "",
    val name: String = "",
    val title: String = "",
    val desc: String = "",
    val desc2: String = "",
    val desc3: String = "",
    val desc4: String = "",
    val price: Double = 0.0,
    val trial_price: Double? = null,
    val coupon_price: String? = null,
    // "prime_price" or "discount_price"
    val category: String = "",
    // "alipay", "wechat" or both
    val support_method: String = "",
    val report_event: Boolean? = null,
    val extra_event: String? = null,
)

data class ProductListResponseData(
    val profile: String = "",
    // how long the discounts last after the first visit, in ms
    val category_discount_expire_in: Long = 0,
    val primaries: List<ProductInfo> = emptyList(),
    val discounts: List<ProductInfo> = emptyList(),
)

data class ProductListResponse(
    val code: Int = -1,
    val data: ProductListResponseData = ProductListResponseData(),
)

data class CreateOrderResponseData(val order_id: String = "", val payload: String = "")

data class CreateOrderResponse(
    val code: Int = -1,
    val data: CreateOrderResponseData = CreateOrderResponseData(),
)

data class OrderQueryResponseData(val order_id: String = "", val order_status: String = "")

data class OrderQueryResponse(
    val code: Int = -1,
    val data: OrderQueryResponseData = OrderQueryResponseData(),
)

data class ProductOrderListResponseUserOrderInfo(
    val order_id: String = "",
    val product_code: String = "",
    val status: String = "",
    val type: String = "",
    val create_time: Long = 0,
)

data class ProductOrderListResponseData(
    val user_order_infos: MutableList<ProductOrderListResponseUserOrderInfo> = mutableListOf(),
    val refunded_order_ids: List<String> = emptyList(),
)

data class ProductOrderListResponse(
    val code: Int = -1,
    val data: ProductOrderListResponseData = ProductOrderListResponseData(),
)

/**
 * Alipay's payV2 answer: resultStatus "9000" is paid.
 */
class PayResult(rawResult: Map<String, String>?) {
    var resultStatus: String = ""
    var result: String = ""
    var memo: String = ""

    // A null map leaves all three fields empty, and a missing key also gives an empty string
    // through orEmpty.
    init {
        if (rawResult != null) {
            resultStatus = rawResult["resultStatus"].orEmpty()
            result = rawResult["result"].orEmpty()
            memo = rawResult["memo"].orEmpty()
        }
    }

    // The braces are literal text around each value, so an empty result prints as
    // resultStatus={};memo={};result={}.
    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
