/*
 * Data classes for the JSON answers of the account calls. Every property has a default, so each
 * class can be built with no arguments, and a new instance reads code -1 with empty text.
 */
package com.common.bean

// Answers of the login, logout and status calls

data class SendCodeResponse(val code: Int = -1, val msg: String = "")

data class LogoutResponse(val code: Int = -1, val msg: String = "")

data class UserInfo(
    val id: String = "",
    val account: String = "",
    val nickname: String = "",
    // "86-13812345678", empty without a phone
    val phone: String = "",
    val phone_bound: Boolean = false,
)

// one entry per kind ("vip", "trial") the account holds, with its end time in ms
data class UserStatusInfo(
    val type: String = "",
    val product_code: String = "",
    val expire_time: Long = 0,
)

/**
 * A missing user record or status list defaults to an empty UserInfo and an empty list rather than
 * null.
 */
data class VerifyCodeResponseData(
    val user_info: UserInfo = UserInfo(),
    val user_status_infos: List<UserStatusInfo> = emptyList(),
)

data class VerifyCodeResponse(
    val code: Int = -1,
    val msg: String = "",
    val data: VerifyCodeResponseData = VerifyCodeResponseData(),
)

data class FreeUseLimit(val limit: Int = 0, val count: Int = 0)

data class FreeUseQueryResponseData(val limit: FreeUseLimit = FreeUseLimit())

data class FreeUseQueryResponse(
    val code: Int = -1,
    val data: FreeUseQueryResponseData = FreeUseQueryResponseData(),
)
