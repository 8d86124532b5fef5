package com.common.net

import com.common.AppContext
import com.common.bean.CommonApiRequest
import com.common.bean.GetConfigRequest
import com.common.bean.JustDeviceRequest
import com.common.bean.LogoutResponse
import com.common.bean.OrderQueryRequest
import com.common.bean.OrderQueryResponse
import com.common.bean.ProductListResponse
import com.common.bean.ProductOrderListResponse
import com.common.bean.ProductOrderListResponseUserOrderInfo
import com.common.bean.QueryResponse
import com.common.bean.VerifyCodeResponse
import com.common.config.AccountManager
import com.common.config.AppConfig2
import com.common.config.ProductStore
import com.common.config.ScanCountStore
import com.common.config.TrialConfig
import com.common.util.JsonParser
import com.common.util.LogUtil
import com.common.util.StorageDirs
import java.io.File
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

//账号相关
object AccountRepository {

    /**
     * 使用ai扫描器
     */
    suspend fun formRequest(file: File): String? = withContext(Dispatchers.IO) {
        try {
            val url = "https://api.example/api/v1/api/commit"
            val files = mutableMapOf<String, File>()
            files[file.name] = file
            val form = mutableMapOf<String, String>()
            form["request"] = JsonParser.toJson(CommonApiRequest(deviceId, "image_table_ocr"))
            val result = OkHttpUtil.uploadFile(url, files, form)
            val cResp = JsonParser.fromJson(result, QueryResponse::class.java)
            if (cResp.code == 0 && cResp.data.status == "succeed") {
                // An empty files list throws here and also ends in "".
                val fileurl = cResp.data.files[0].url
                val filename = cResp.data.files[0].filename
                // The extension starts at the first dot, so "a.b.png" gives ".b.png". A name with
                // no dot makes substring(-1) throw, and the catch turns that into "".
                val ext = filename.substring(filename.indexOf("."))
                val tempfilename = UUID.randomUUID().toString() + ext
                val localFile = File(StorageDirs.getTempDir(), tempfilename)
                OkHttpUtil.downloadFile(fileurl, localFile.absolutePath)
                return@withContext localFile.absolutePath
            }
        } catch (e: Throwable) {
        }
        // Every failure path returns "", never null, despite the nullable type.
        return@withContext ""
    }

    /**
     * 从服务器获取远程配置
     */
    suspend fun getConfig(module: String): String? = withContext(Dispatchers.IO) {
        try {
            val url = "https://api.example/api/v1/config/get"
            val json = JsonParser.toJson(
                GetConfigRequest(
                    deviceId,
                    module
                )
            )
            val str = OkHttpUtil.post2(url, json)
            val root = JSONObject(str)
            if (AppContext.showLog) {
                val qqq = "qglog module=$module result=$str"
                println(qqq)
            }
            if (root.getInt("code") == 0) {
                // A missing data object or profile falls back to "", so the module values below
                // are still stored.
                val profile = try {
                    root.getJSONObject("data").getString("profile")
                } catch (e: Throwable) {
                    ""
                }
                if (module == "product") {
                    // Stores the whole response root, while getProductList stores only its data
                    // object.
                    ProductStore.setProductData(root.toString())
                    ProductStore.setProfile(profile)
                } else if (module == "setting_page") {
                    //设置页面
                    val data = root.getJSONObject("data").getString("setting_page")
                    // Hidden only when the value is exactly "hide".
                    AppConfig2.setSettingPageHide(data == "hide")
                    AppConfig2.setSettingPage(profile)
                } else if (module == "rate_popup") {
                    //评分弹窗
                    AppConfig2.setRatePopup(profile)
                    AppConfig2.setRateData(root.getJSONObject("data").toString())
                } else if (module == "trial_limit") {
                    //试用限制
                    AppConfig2.setTrialLimit(profile)
                    AppConfig2.setTrialLimitData(root.getJSONObject("data").toString())
                } else if (module == "app_pay") {
                    //app支付方式
                    val data = root.getJSONObject("data").getString("type") == "wechat"
                    AppConfig2.setWechatPay(data)
                    AppConfig2.setAppPayProfile(profile)
                } else if (module == "count") {
                    //次数
                    ScanCountStore.setScanCountData(root.getJSONObject("data").toString())
                } else if (module == "account") {
                    //ak
                    val accdata =
                        root.getJSONObject("data").getJSONObject("account.baidu.api.imagerecognition")
                    val appApiKey = accdata.getString("appApiKey")
                    AppConfig2.setAppApiKey(appApiKey)
                    val appSecretKey = accdata.getString("appSecretKey")
                    AppConfig2.setAppSecretKey(appSecretKey)
                    // Runs only after both keys are stored. A missing key throws first and skips
                    // it.
                    refreshUser()
                } else if (module == "reset_time") {
                    //频道重置时间
                    return@withContext root.getJSONObject("data").toString()
                } else if (module == "storage") {
                } else if (module == "trial_rule") {
                    //试用频道是否可以扫描
                    TrialConfig.setTrialLimit(root.getJSONObject("data").getBoolean("trial_limit"))
                    // The trial flag is already saved when this line runs, so a missing
                    // limit_times updates the flag but not the times.
                    TrialConfig.setLimitTimes(root.getJSONObject("data").getInt("limit_times"))
                }
            }
        } catch (e: Throwable) {
            if (AppContext.showLog) LogUtil.log("getConfig module=$module err" + e.message)
        }
        // Every module except reset_time returns "", so callers get data back only for reset_time.
        return@withContext ""
    }

    /**
     * 获取最后购买的记录
     */
    suspend fun getLastBuyCodeFromServer(): String? = withContext(Dispatchers.IO) {
        // Cleared before the try, so a failed request, a non-zero code or a non-member account all
        // leave the last buy code empty.
        AccountManager.setLastBuyCode("")
        try {
            if (AccountManager.isVip() || AccountManager.isTrial()) {
                val url = "https://api.example/api/v1/product/user/order/list"
                val json = JsonParser.toJson(JustDeviceRequest(deviceId))
                val rets = OkHttpUtil.post2(url, json)
                val responseBean = JsonParser.fromJson(rets, ProductOrderListResponse::class.java)
                if (responseBean.code == 0) {
                    val list = responseBean.data.user_order_infos
                    // Ascending by create_time, so the loop below keeps overwriting and ends with
                    // the newest qualifying order's product code. Equal times keep their server
                    // order, since Collections.sort is stable.
                    Collections.sort(
                        list
                    ) { o1: ProductOrderListResponseUserOrderInfo, o2: ProductOrderListResponseUserOrderInfo ->
                        if (o1.create_time > o2.create_time) {
                            return@sort 1
                        } else if (o1.create_time < o2.create_time) {
                            return@sort -1
                        }
                        return@sort 0
                    }
                    for (item in list) {
                        // Skips orders listed as refunded, orders whose status is not "succeed",
                        // and refund-type entries. If none qualify, the code stays empty.
                        if (!responseBean.data.refunded_order_ids.contains(item.order_id) && item.status == "succeed" && item.type != "refund") {
                            AccountManager.setLastBuyCode(item.product_code)
                        }
                    }
                }
            } else {
                // Non-members skip the server call. The local check's result is not used here.
                isLocalValid()
            }
        } catch (e: Throwable) {
            if (AppContext.showLog) LogUtil.log("getLastBuyCodeFromServer err " + e.message)
        }
        return@withContext ""
    }

    /**
     * 获取商品列表
     */
    suspend fun getProductList() = withContext(Dispatchers.IO) {
        var success = false
        try {
            val url = "https://api.example/api/v1/product/list"
            val json = JsonParser.toJson(JustDeviceRequest(deviceId))
            val rets = OkHttpUtil.post2(url, json)
            val responseBean = JsonParser.fromJson(rets, ProductListResponse::class.java)
            if (responseBean.code == 0) {
                ProductStore.setProductData(JsonParser.toJson(responseBean.data))
                ProductStore.setProfile(responseBean.data.profile)
                success = true
            }
        } catch (e: Throwable) {
            if (AppContext.showLog) LogUtil.log("getProductListThread err " + e.message)
        }
        return@withContext success
    }

    /**
     * 确认角色用户状态
     */
    suspend fun getUserStatus() = withContext(Dispatchers.IO) {
        var success = false
        try {
            if (AccountManager.isVip() || AccountManager.isTrial()) {
                val url = "https://api.example/api/v1/status/list"
                val json = JsonParser.toJson(JustDeviceRequest(deviceId))
                val rets = OkHttpUtil.post2(url, json)
                val responseBean = JsonParser.fromJson(rets, VerifyCodeResponse::class.java)
                if (responseBean.code == 0) {
                    saveUserStatus(
                        responseBean.data.user_status_infos,
                        responseBean.data.user_info
                    )
                    success = true
                }
            } else {
                // For non-members, success comes from the local check alone.
                success = isLocalValid()
            }
        } catch (e: Throwable) {
            if (AppContext.showLog) LogUtil.log("getUserStatus err " + e.message)
        }
        return@withContext success
    }

    /**
     * 退出登录
     */
    suspend fun logout() = withContext(Dispatchers.IO) {
        var success = false
        try {
            val url = "https://api.example/api/v1/logout"
            val json = JsonParser.toJson(JustDeviceRequest(deviceId))
            val rets = OkHttpUtil.post2(url, json)
            val responseBean = JsonParser.fromJson(rets, LogoutResponse::class.java)
            if (responseBean.code == 0) {
                // Local login data is cleared only after the server answers with code 0. A network
                // failure keeps it.
                clearLoginData()
                success = true
            }
        } catch (e: Throwable) {
            if (AppContext.showLog) LogUtil.log("logout err " + e.message)
        }
        return@withContext success
    }

    /**
     * 查询订单购买状态
     */
    suspend fun orderQuery(orderId: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val request = OrderQueryRequest(
                orderId,
                deviceId,
                "",
                ""
            )
            val url = "https://api.example/api/v1/product/order/query"
            val json = JsonParser.toJson(request)
            val str = OkHttpUtil.post2(url, json)
            val responseBean = JsonParser.fromJson(str, OrderQueryResponse::class.java)
            if (responseBean.code == 0 && responseBean.data.order_status == "succeed") {
                // refreshAccount runs first because getLastBuyCodeFromServer queries the server
                // only if the account is vip or trial at that moment. Otherwise it just clears the
                // code.
                refreshAccount()
                getLastBuyCodeFromServer()
                return@withContext true
            }
        } catch (e: Throwable) {
            if (AppContext.showLog) LogUtil.log("orderQuery err " + e.message)
        }
        // Any exception, non-zero code or status other than "succeed" gives false.
        false
    }

}
