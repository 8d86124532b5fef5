/*
 * Wraps the app's server calls for accounts, remote configuration, products, orders and picture
 * jobs. Each call runs on the IO dispatcher and sends the DeviceInfo that getDevice builds from a
 * stored id. Answers are parsed with JsonParser and written into AccountManager, ProductStore,
 * AppConfig2, ScanCountStore, TrialConfig or ScannerCountUtil, which screens then read without
 * going to the network. Most calls catch their errors and report failure only as false or an empty
 * string. A purchase runs createOrder, then orderQuery, which reloads the account status and then
 * the last bought product code; many public methods are plain aliases of these paths.
 */
package com.common.net

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.common.AppContext
import com.common.bean.CommonApiRequest
import com.common.bean.DetectResponse
import com.common.bean.DeviceInfo
import com.common.bean.Face
import com.common.bean.GetConfigRequest
import com.common.bean.JustDeviceRequest
import com.common.bean.LogoutResponse
import com.common.bean.OrderQueryRequest
import com.common.bean.OrderQueryResponse
import com.common.bean.ProductInfo
import com.common.bean.ProductListResponse
import com.common.bean.ProductListResponseData
import com.common.bean.ProductOrderListResponse
import com.common.bean.ProductOrderListResponseUserOrderInfo
import com.common.bean.QueryResponse
import com.common.bean.UserInfo
import com.common.bean.UserStatusInfo
import com.common.bean.VerifyCodeResponse
import com.common.config.AccountManager
import com.common.config.AppConfig2
import com.common.config.ProductStore
import com.common.config.ScanCountStore
import com.common.config.TrialConfig
import com.common.util.BitmapUtils
import com.common.util.JsonParser
import com.common.util.LogUtil
import com.common.util.ScannerCountUtil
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
     * Exposes the object itself as a static field, so Java callers can write
     * AccountRepository.instance.
     */
    @JvmField
    val instance = this

    /**
     * Recomputed on every read: each access calls getDevice, which reads SharedPreferences and
     * package info again. The JvmName keeps this getter from clashing with the public getDeviceId
     * method on the JVM.
     */
    private val deviceId: DeviceInfo
        @JvmName("currentDevice")
        get() = getDevice()

    /**
     * 使用ai扫描器
     */
    suspend fun formRequest(file: File): String? = withContext(Dispatchers.IO) {
        // Uploads the picture as a multipart file keyed by its own name, with the request JSON
        // naming the table OCR job in the request form field. On success the first result file is
        // downloaded into a freshly named temp file.
        try {
            val url = "https://api.example/api/v1/api/commit"
            val files = mutableMapOf<String, File>()
            files[file.name] = file
            val form = mutableMapOf<String, String>()
            form["request"] = JsonParser.toJson(CommonApiRequest(deviceId, "image_table_ocr"))
            val result = OkHttpUtil.uploadFile(url, files, form)
            val cResp = JsonParser.fromJson(result, QueryResponse::class.java)
            if (cResp.code == 0 && cResp.data.status == "succeed") {
                val fileurl = cResp.data.files[0].url
                val filename = cResp.data.files[0].filename
                // The extension starts at the first dot, so for report.final.xlsx ext becomes
                // .final.xlsx.
                val ext = filename.substring(filename.indexOf("."))
                // A random UUID name keeps repeated calls from overwriting each other's downloads
                // in the temp folder.
                val tempfilename = UUID.randomUUID().toString() + ext
                val localFile = File(StorageDirs.getTempDir(), tempfilename)
                if (OkHttpUtil.downloadFile(fileurl, localFile.absolutePath)) {
                    return@withContext localFile.absolutePath
                }
            }
        } catch (e: Throwable) {
        }
        // Reached on a non-zero code, a status other than succeed, a failed download or any
        // exception, so callers get an empty string, not null.
        return@withContext ""
    }

    /**
     * 从服务器获取远程配置
     */
    suspend fun getConfig(module: String): String? = withContext(Dispatchers.IO) {
        // Posts the device and the module name. On code 0 the module name decides which store
        // receives the data object or its profile string, and unknown modules are ignored.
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
            // The raw answer is printed only when logging is switched on.
            if (AppContext.showLog) {
                val qqq = "qglog module=$module result=$str"
                println(qqq)
            }
            if (root.getInt("code") == 0) {
                // A data object without a profile string gives an empty profile instead of
                // aborting the module's handling.
                val profile = try {
                    root.getJSONObject("data").getString("profile")
                } catch (e: Throwable) {
                    ""
                }
                if (module == "product") {
                    // Stores the data object, as getProductList does.
                    ProductStore.setProductData(root.getJSONObject("data").toString())
                    ProductStore.setProfile(profile)
                } else if (module == "setting_page") {
                    //设置页面
                    val data = root.getJSONObject("data").getString("setting_page")
                    // Only the exact value hide hides the setting page; any other value shows it.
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
                    // WeChat pay is on only when data.type equals wechat. A missing type throws
                    // before the profile is stored.
                    AppConfig2.setWechatPay(data)
                    AppConfig2.setAppPayProfile(profile)
                } else if (module == "count") {
                    //次数
                    ScanCountStore.setScanCountData(root.getJSONObject("data").toString())
                } else if (module == "account") {
                    //ak
                    val accdata =
                        root.getJSONObject("data").getJSONObject("account.baidu.api.imagerecognition")
                    // A missing appApiKey throws before either key is stored. A missing
                    // appSecretKey leaves only the api key stored, and refreshUser is then
                    // skipped.
                    val appApiKey = accdata.getString("appApiKey")
                    AppConfig2.setAppApiKey(appApiKey)
                    val appSecretKey = accdata.getString("appSecretKey")
                    AppConfig2.setAppSecretKey(appSecretKey)
                    // Once the keys are stored, the account status is reloaded through
                    // getUserStatus.
                    refreshUser()
                } else if (module == "reset_time") {
                    //频道重置时间
                    return@withContext root.getJSONObject("data").toString()
                } else if (module == "storage") {
                } else if (module == "trial_rule") {
                    //试用频道是否可以扫描
                    TrialConfig.setTrialLimit(root.getJSONObject("data").getBoolean("trial_limit"))
                    // The trial_limit flag is stored before limit_times is read, so a missing
                    // limit_times still leaves the new flag in place.
                    TrialConfig.setLimitTimes(root.getJSONObject("data").getInt("limit_times"))
                }
            }
        } catch (e: Throwable) {
            // For every module, an exception ends here and the result is the empty string below.
            if (AppContext.showLog) LogUtil.log("getConfig module=$module err" + e.message)
        }
        // Only reset_time returns its data JSON; every other module returns an empty string.
        return@withContext ""
    }

    /**
     * 获取最后购买的记录
     */
    suspend fun getLastBuyCodeFromServer(): String? = withContext(Dispatchers.IO) {
        // The stored code is cleared first, so a failed request or a list with no qualifying order
        // leaves the last buy code empty.
        AccountManager.setLastBuyCode("")
        try {
            // Only accounts marked VIP or trial locally ask the server; the others just drop
            // expired local end times.
            if (AccountManager.isVip() || AccountManager.isTrial()) {
                val url = "https://api.example/api/v1/product/user/order/list"
                val json = JsonParser.toJson(JustDeviceRequest(deviceId))
                val rets = OkHttpUtil.post2(url, json)
                val responseBean = JsonParser.fromJson(rets, ProductOrderListResponse::class.java)
                if (responseBean.code == 0) {
                    val list = responseBean.data.user_order_infos
                    // Sorts orders by create_time in ascending order, so the loop below ends on
                    // the newest qualifying order. For example, times 100, 300, 200 are visited as
                    // 100, 200, 300, and the order at 300 wins if it qualifies.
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
                        // An order counts only if its id is not in refunded_order_ids, its status
                        // is succeed and its type is not refund. Each match overwrites the
                        // previous code.
                        if (!responseBean.data.refunded_order_ids.contains(item.order_id) && item.status == "succeed" && item.type != "refund") {
                            AccountManager.setLastBuyCode(item.product_code)
                        }
                    }
                }
            } else {
                // The Boolean result is unused; the call only clears end times that have passed.
                isLocalValid()
            }
        } catch (e: Throwable) {
            if (AppContext.showLog) LogUtil.log("getLastBuyCodeFromServer err " + e.message)
        }
        // Always returns an empty string; the result is in AccountManager's last buy code.
        return@withContext ""
    }

    /**
     * 获取商品列表
     */
    suspend fun getProductList() = withContext(Dispatchers.IO) {
        // Stays false unless the server answers code 0 and both store writes finish.
        var success = false
        try {
            val url = "https://api.example/api/v1/product/list"
            val json = JsonParser.toJson(JustDeviceRequest(deviceId))
            val rets = OkHttpUtil.post2(url, json)
            val responseBean = JsonParser.fromJson(rets, ProductListResponse::class.java)
            if (responseBean.code == 0) {
                // Stores the data object re-serialized as JSON, which getProductByCode later
                // parses back as ProductListResponseData.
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
        // The returned value is true when the server status was stored, or, for accounts that are
        // neither VIP nor trial locally, whatever isLocalValid returns.
        var success = false
        try {
            // The server is queried only for accounts already marked VIP or trial locally;
            // refreshAccount queries regardless of local state.
            if (AccountManager.isVip() || AccountManager.isTrial()) {
                val url = "https://api.example/api/v1/status/list"
                val json = JsonParser.toJson(JustDeviceRequest(deviceId))
                val rets = OkHttpUtil.post2(url, json)
                val responseBean = JsonParser.fromJson(rets, VerifyCodeResponse::class.java)
                if (responseBean.code == 0) {
                    // Replaces the stored user and the VIP and trial end times with the server's
                    // values.
                    saveUserStatus(
                        responseBean.data.user_status_infos,
                        responseBean.data.user_info
                    )
                    success = true
                }
            } else {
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
        // Reports true only when the server confirms the logout.
        var success = false
        try {
            val url = "https://api.example/api/v1/logout"
            val json = JsonParser.toJson(JustDeviceRequest(deviceId))
            val rets = OkHttpUtil.post2(url, json)
            val responseBean = JsonParser.fromJson(rets, LogoutResponse::class.java)
            if (responseBean.code == 0) {
                // Local login data is cleared only after code 0, so a failed request keeps the
                // user signed in on the device.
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
            // A paid order first triggers refreshAccount, which stores the new VIP or trial end
            // time. Then getLastBuyCodeFromServer runs; it depends on that order, because it asks
            // the server only for VIP or trial accounts.
            if (responseBean.code == 0 && responseBean.data.order_status == "succeed") {
                refreshAccount()
                getLastBuyCodeFromServer()
                return@withContext true
            }
        } catch (e: Throwable) {
            if (AppContext.showLog) LogUtil.log("orderQuery err " + e.message)
        }
        // False for an unpaid or failed order, a non-zero code or any exception.
        false
    }


    // ---- the device ----

    /**
     * The device sent with every request; its id is made once and kept.
     */
    fun getDevice(): DeviceInfo {
        // The id lives in the device SharedPreferences file. The first call creates a 32-character
        // id from a UUID with its four dashes removed, and later calls reuse it.
        val preferences = AppContext.context.getSharedPreferences("device", Context.MODE_PRIVATE)
        var id = preferences.getString("device_id", "").orEmpty()
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "")
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the next call reads the same id.
            preferences.edit().putString("device_id", id).apply()
        }
        val context = AppContext.context
        // A failed package lookup or a null versionName leaves the version empty instead of
        // failing the request.
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (e: Throwable) {
            ""
        }
        return DeviceInfo(
            id, Build.MODEL.orEmpty(), Build.VERSION.RELEASE.orEmpty(), context.packageName,
            version, AppContext.vendor
        )
    }

    /**
     * getDeviceId and getUserId both return the same DeviceInfo as getDevice.
     */
    fun getDeviceId(): DeviceInfo = getDevice()

    fun getUserId(): DeviceInfo = getDevice()

    /**
     * Device login: the device gets its id, then the account state is checked.
     */
    suspend fun refreshDevice() {
        // Makes sure the device id exists before getUserStatus sends it; the returned DeviceInfo
        // is unused.
        getDevice()
        getUserStatus()
    }

    // ---- account state ----

    fun isVip(): Boolean = AccountManager.isVip()

    /**
     * Stores who is signed in and what the account holds (vip and trial end times).
     */
    private fun saveUserStatus(infos: List<UserStatusInfo>?, userInfo: UserInfo?) {
        // A null userInfo keeps the stored user fields, while both end times below are still
        // rewritten.
        if (userInfo != null) {
            AccountManager.setUser(userInfo.account, userInfo.nickname, userInfo.phone)
        }
        val list = infos.orEmpty()
        // Each type keeps its latest expire_time. For example, vip entries 500 and 900 with no
        // trial entry store vip 900 and trial 0; a null or empty list stores 0 for both.
        AccountManager.setStatus(
            list.filter { it.type == "vip" }.maxOfOrNull { it.expire_time } ?: 0,
            list.filter { it.type == "trial" }.maxOfOrNull { it.expire_time } ?: 0,
        )
    }

    /**
     * After SMS or WeChat login: stores the account and tells the open screens.
     */
    fun saveLogin(response: VerifyCodeResponse) {
        saveUserStatus(response.data.user_status_infos, response.data.user_info)
        // The loginSucc broadcast lets open screens react to the new login.
        AppContext.context.sendBroadcast(Intent("loginSucc"))
    }

    // after one-tap login (LoginUtil tells the screens)
    fun saveVerifyResult(response: VerifyCodeResponse) {
        // Same storing as saveLogin, but without the broadcast.
        saveUserStatus(response.data.user_status_infos, response.data.user_info)
    }

    private fun clearLoginData() {
        // Every local sign-in and status value goes through AccountManager.clear.
        AccountManager.clear()
    }

    /**
     * Drops a VIP or trial state whose end time has passed; true while one is still running.
     */
    private fun isLocalValid(): Boolean {
        // Zero means no status, so the range 1..now matches only end times that have already
        // passed.
        val now = System.currentTimeMillis()
        val vip = AccountManager.getVipExpireTime()
        val trial = AccountManager.getTrialExpireTime()
        // Status is rewritten only when something expired. For example, with now 1000, vip 800 and
        // trial 1500, vip becomes 0, trial stays 1500 and the result is true.
        if ((vip in 1..now) || (trial in 1..now)) {
            AccountManager.setStatus(if (vip > now) vip else 0, if (trial > now) trial else 0)
        }
        return AccountManager.isVip() || AccountManager.isTrial()
    }

    /**
     * Asks the server for the account's status and stores it.
     */
    private suspend fun refreshAccount(): Boolean = withContext(Dispatchers.IO) {
        // Unlike getUserStatus, this asks the server whatever the local status is. orderQuery
        // needs that right after a purchase.
        try {
            val url = "https://api.example/api/v1/status/list"
            val rets = OkHttpUtil.post2(url, JsonParser.toJson(JustDeviceRequest(deviceId)))
            val responseBean = JsonParser.fromJson(rets, VerifyCodeResponse::class.java)
            if (responseBean.code == 0) {
                saveUserStatus(responseBean.data.user_status_infos, responseBean.data.user_info)
                return@withContext true
            }
        } catch (e: Throwable) {
            if (AppContext.showLog) LogUtil.log("refreshAccount err " + e.message)
        }
        false
    }

    /**
     * refreshUser, refreshVipState and refreshUserData only forward to the two status loaders
     * above.
     */
    private suspend fun refreshUser() = getUserStatus()

    suspend fun refreshVipState() = getUserStatus()

    suspend fun refreshUserData() = getLastBuyCodeFromServer()

    /**
     * The account screen's data: true when signed in and the server's status arrived.
     */
    suspend fun loadAccountInfo(): Boolean = AccountManager.isLoggedIn() && refreshAccount()

    // ---- login, logout, account deletion ----

    suspend fun sendVerificationCode(phone: String): Boolean = withContext(Dispatchers.IO) {
        // sendVerificationCode and sendCode run the same SendCodeTask and return its result.
        SendCodeTask(phone).runSuspend()
    }

    suspend fun sendCode(phone: String): Boolean = withContext(Dispatchers.IO) {
        SendCodeTask(phone).runSuspend()
    }

    /**
     * Checks the SMS code for this phone through VerifyCodeTask.
     */
    suspend fun login(phone: String, code: String): Boolean = withContext(Dispatchers.IO) {
        VerifyCodeTask(phone, code).runSuspend()
    }

    /**
     * Passes the arguments as token, opToken, operator, an order that differs from this method's
     * parameter order.
     */
    suspend fun loginWithToken(token: String, operator: String, opToken: String): Boolean =
        withContext(Dispatchers.IO) { FastLoginCoroutine(token, opToken, operator).runSuspend() }

    suspend fun sendVerifyCode(): Boolean = withContext(Dispatchers.IO) {
        // Requests the code that confirms account deletion.
        SendDestroyCodeTask().runSuspend()
    }

    suspend fun cancelAccount(code: String): Boolean = withContext(Dispatchers.IO) {
        // Deletes the account with the confirmation code through VerifyDestroyCodeTask.
        VerifyDestroyCodeTask(code).runSuspend()
    }

    // ---- config and products ----

    suspend fun fetchConfig(module: String): String? = getConfig(module)

    /**
     * fetchConfig, fetchData and the four product loaders below only forward to getConfig or
     * getProductList.
     */
    suspend fun fetchData(module: String): String? = getConfig(module)

    suspend fun refreshProducts() = getProductList()

    suspend fun loadProducts() = getProductList()

    suspend fun loadProductList() = getProductList()

    suspend fun fetchProducts() = getProductList()

    /**
     * The stored product with this code (primaries and discounts).
     */
    fun getProductByCode(code: String): ProductInfo {
        // Parses the stored product JSON on every call. Primaries are searched before discounts,
        // so a code in both returns the primary, and an unknown code makes first throw
        // NoSuchElementException.
        val data = JsonParser.fromJson(ProductStore.getProductData(), ProductListResponseData::class.java)
        return (data.primaries + data.discounts).first { it.code == code }
    }

    fun findProduct(code: String): ProductInfo = getProductByCode(code)

    fun productOf(code: String): ProductInfo = getProductByCode(code)

    fun getProduct(code: String): ProductInfo = getProductByCode(code)

    // ---- orders ----

    /**
     * The created order, or the reason there is none: orderId "vip" when already a member, empty
     * on failure.
     */
    open class CreateOrderWxResult(val success: Boolean, val orderId: String, val payload: String) {
        // payInfo, payload() and payData() all return the same payload string.
        val payInfo: String
            get() = payload

        fun isSuccess(): Boolean = success

        fun orderId(): String = orderId

        // type returns the orderId, where the value vip marks an account that is already a member.
        fun type(): String = orderId

        fun payload(): String = payload

        fun payData(): String = payload
    }

    /**
     * OrderResult adds nothing to CreateOrderWxResult; it gives the order calls a narrower return
     * type.
     */
    class OrderResult(success: Boolean, orderId: String, payload: String) :
        CreateOrderWxResult(success, orderId, payload)

    /**
     * CreateOrderCoroutine receives productCode first and payMethod second, the reverse of this
     * method's parameters.
     */
    suspend fun createOrder(payMethod: String, productCode: String): OrderResult =
        withContext(Dispatchers.IO) { CreateOrderCoroutine(productCode, payMethod).runSuspend() }

    /**
     * pay is the same call as createOrder.
     */
    suspend fun pay(payMethod: String, productCode: String): OrderResult =
        withContext(Dispatchers.IO) { CreateOrderCoroutine(productCode, payMethod).runSuspend() }

    /**
     * queryOrder, queryOrderPaid and verify all forward to orderQuery.
     */
    suspend fun queryOrder(orderId: String): Boolean = orderQuery(orderId)

    suspend fun queryOrderPaid(orderId: String): Boolean = orderQuery(orderId)

    suspend fun verify(orderId: String): Boolean = orderQuery(orderId)

    // ---- server functions ----

    suspend fun translatePic(file: File, src: String, dst: String): Boolean =
        withContext(Dispatchers.IO) { PicTranslateTask(file, src, dst).runSuspend() }

    /**
     * translatePicture runs the same PicTranslateTask as translatePic.
     */
    suspend fun translatePicture(file: File, src: String, dst: String): Boolean =
        withContext(Dispatchers.IO) { PicTranslateTask(file, src, dst).runSuspend() }

    /**
     * Forwards to formRequest, so failure gives an empty string rather than null.
     */
    suspend fun recognizeForm(file: File): String? = formRequest(file)

    suspend fun detectFaces(file: File): List<Face>? = withContext(Dispatchers.IO) {
        // The face list comes from CheckFaceCoroutine's result.
        CheckFaceCoroutine(file).runSuspend()
    }

    suspend fun scanCount(file: File, api: String): Boolean = withContext(Dispatchers.IO) {
        // The counting job named by api runs in DetectCoroutine.
        DetectCoroutine(file, api).runSuspend()
    }

    /**
     * Counts the objects on the picture; on success ScannerCountUtil holds the picture and the
     * points found.
     */
    suspend fun detectImage(file: File, requestJson: String): Boolean = withContext(Dispatchers.IO) {
        // Unlike most calls here, detectImage catches no exception, so a failed upload or parse
        // reaches the caller.
        val files = mutableMapOf<String, File>()
        files[file.name] = file
        val result = OkHttpUtil.uploadFile(
            "https://api.example/api/v1/api/commit", files, mapOf("request" to requestJson)
        )
        val response = JsonParser.fromJson(result, DetectResponse::class.java)
        if (response.code == 0 && response.data.status == "succeed") {
            // The picture is decoded from the same file that was uploaded. The server's points are
            // turned into CountPoint values in their original order before load stores both.
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            ScannerCountUtil.load(
                bitmap,
                response.data.result.points.map { ScannerCountUtil.CountPoint(it.x, it.y) }
            )
            return@withContext true
        }
        false
    }

    suspend fun uploadFile(file: File): Boolean = withContext(Dispatchers.IO) {
        UploadRateTask(file).runSuspend()
    }

    suspend fun uploadFeedback(files: HashMap<String, File>, params: HashMap<String, Any>): Boolean =
        withContext(Dispatchers.IO) { FeedbackCoroutine(files, params).runSuspend() }

    /**
     * Sends the files to /api/commit with the request JSON; returns the answer.
     */
    suspend fun uploadFiles(files: Map<String, File>, requestJson: String): String =
        withContext(Dispatchers.IO) {
            // orEmpty makes the answer non-null for the String return type.
            OkHttpUtil.uploadFile(
                "https://api.example/api/v1/api/commit", files, mapOf("request" to requestJson)
            ).orEmpty()
        }

    /**
     * Fetches the finished job's first file into path; returns path, or "" when it is not ready
     * or failed.
     */
    suspend fun downloadResult(requestId: String, path: String): String = withContext(Dispatchers.IO) {
        // The body is built by hand: the device JSON goes under device and the job id under
        // request_id.
        try {
            val json = JSONObject()
            json.put("device", JSONObject(JsonParser.toJson(deviceId)))
            json.put("request_id", requestId)
            val str = OkHttpUtil.post2("https://api.example/api/v1/api/query", json.toString())
            val response = JsonParser.fromJson(str, QueryResponse::class.java)
            // The download runs only when the code is 0 and the status is succeed; any other
            // status returns an empty string.
            if (response.code == 0 && response.data.status == "succeed" &&
                OkHttpUtil.downloadFile(response.data.files[0].url, path)
            ) {
                return@withContext path
            }
        } catch (e: Throwable) {
            if (AppContext.showLog) LogUtil.log("downloadResult err " + e.message)
        }
        ""
    }

    /**
     * Removes the handwriting from a test-paper picture on the server; returns the cleaned
     * picture's path in the temp folder, "" on failure. Blocks: callers run it off the main thread.
     */
    private fun removeHandwriting(bitmap: Bitmap): String {
        // Writes the bitmap to a random JPEG in the temp folder and uploads it as a handwriting
        // removal job. The first result file is downloaded into a second random JPEG.
        try {
            val input = File(StorageDirs.getTempDir(), UUID.randomUUID().toString() + ".jpeg")
            if (!BitmapUtils.saveJpeg(bitmap, input.absolutePath)) {
                // A failed save returns at once without any network call.
                return ""
            }
            val files = mutableMapOf<String, File>()
            files[input.name] = input
            val request = JsonParser.toJson(CommonApiRequest(deviceId, "image_handwriting_remove"))
            val result = OkHttpUtil.uploadFile(
                "https://api.example/api/v1/api/commit", files, mapOf("request" to request)
            )
            val response = JsonParser.fromJson(result, QueryResponse::class.java)
            if (response.code == 0 && response.data.status == "succeed") {
                val output = File(StorageDirs.getTempDir(), UUID.randomUUID().toString() + ".jpeg")
                if (OkHttpUtil.downloadFile(response.data.files[0].url, output.absolutePath)) {
                    return output.absolutePath
                }
            }
        } catch (e: Throwable) {
            if (AppContext.showLog) LogUtil.log("removeHandwriting err " + e.message)
        }
        return ""
    }

    /**
     * saveTempBitmap, filterImage and processBitmap all run the same blocking handwriting removal.
     */
    fun saveTempBitmap(bitmap: Bitmap): String = removeHandwriting(bitmap)

    fun filterImage(bitmap: Bitmap): String = removeHandwriting(bitmap)

    fun processBitmap(bitmap: Bitmap): String = removeHandwriting(bitmap)
}
