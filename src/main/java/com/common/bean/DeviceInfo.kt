package com.common.bean

/**
 * The device every request carries: a stable id kept on the phone, the phone model, the app and
 * its channel; WeChat login adds the WeChat ids.
 */
data class DeviceInfo(
    val device_id: String = "",
    val model: String = "",
    val os_version: String = "",
    val package_name: String = "",
    val app_version: String = "",
    val channel: String = "",
    var app_id: String = "",
    var open_id: String = "",
    var union_id: String = "",
)
