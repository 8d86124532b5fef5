/*
 * Data classes serialized as request bodies. Every request except PicTranslateRequestParams
 * carries the DeviceInfo as device. Property names match the server's snake_case keys, so renaming
 * a property also renames its JSON key.
 */
package com.common.bean

// The JSON bodies of the backend calls

data class JustDeviceRequest(val device: DeviceInfo)

/**
 * CommonApiRequest and ConvertRequest have the same fields and differ only in type.
 */
data class CommonApiRequest(val device: DeviceInfo, val function: String)

data class ConvertRequest(val device: DeviceInfo, val function: String)

data class GetConfigRequest(val device: DeviceInfo, val module: String)

data class SendCodeRequest(
    val device: DeviceInfo,
    val phone: String,
    val calling_code: String,
    val region: String,
)

data class VerifyCodeRequest(
    val device: DeviceInfo,
    val phone: String,
    val code: String,
    val calling_code: String,
    val region: String,
)

// the SMS code that confirms deleting the account
data class VerifyLogoutCodeRequest(val device: DeviceInfo, val code: String)

data class MobTechRequest(
    val device: DeviceInfo,
    val token: String,
    val op_token: String,
    val operator: String,
)

data class FeedbackRequest(val device: DeviceInfo, val params: Map<String, Any>)

data class CreateOrderRequest(val device: DeviceInfo, val product_code: String, val pay_method: String)

/**
 * order_id comes before device here, unlike in the other requests, so positional construction must
 * follow this order.
 */
data class OrderQueryRequest(
    val order_id: String,
    val device: DeviceInfo,
    val trade_no: String,
    val receipt: String,
)

/**
 * from is a list, so several source languages can be sent, while to takes a single language.
 */
data class PicTranslateRequestParams(val from: List<String>, val to: String)

data class PicTranslateRequest(
    val device: DeviceInfo,
    val function: String,
    val params: PicTranslateRequestParams,
)

// the picture's recognition type and the service keys
data class RecognizeRequest(val device: DeviceInfo, val function: String, val params: Map<String, String>)
