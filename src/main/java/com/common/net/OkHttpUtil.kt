/*
 * Sends the app's HTTP requests through one shared OkHttp client. Every URL goes through resolve
 * first; post2 then sends JSON, uploadFile sends a multipart form, and downloadFile saves a body
 * to disk. All of them block the calling thread, and network failures reach the caller as
 * IOException.
 */
package com.common.net

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The app's HTTP calls. The backend's placeholder hosts (https://api.example,
 * https://api.service.example, https://translate-api.example) are sent to the address in the
 * system property scanner.backend.url when it is set; without it the URLs are called as written.
 */
object OkHttpUtil {
    const val BACKEND_URL_PROPERTY = "scanner.backend.url"

    private val PLACEHOLDER_HOSTS =
        listOf("https://api.example", "https://api.service.example", "https://translate-api.example")

    /**
     * Connecting gives up after 30 s; reads and writes give up after 120 s without progress.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .build()

    /**
     * The URL with a placeholder host replaced by the backend setting.
     */
    @JvmStatic
    fun resolve(url: String): String {
        // Trailing slashes are cut so that base plus path has no double slash: a base ending in
        // "/" and a URL of host + "/v1/ocr" give base + "/v1/ocr".
        val base = System.getProperty(BACKEND_URL_PROPERTY).orEmpty().trimEnd('/')
        if (base.isEmpty()) {
            return url
        }
        for (host in PLACEHOLDER_HOSTS) {
            // Requiring "/" after the host stops a URL whose host merely begins with a placeholder
            // from matching; a URL with a query right after the host is not rewritten either.
            if (url == host || url.startsWith("$host/")) {
                return base + url.substring(host.length)
            }
        }
        return url
    }

    /**
     * execute blocks, and Android throws NetworkOnMainThreadException on the main thread; use
     * closes the response, and the body text is returned whatever the HTTP status.
     */
    private fun call(request: Request): String? =
        client.newCall(request).execute().use { it.body?.string() }

    /**
     * POSTs the JSON and returns the answer's body.
     */
    @JvmStatic
    fun post2(url: String, json: String): String? =
        call(
            Request.Builder().url(resolve(url))
                .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
        )

    /**
     * POSTs a multipart form: one part per file, named by its key, and one field per param.
     */
    @JvmStatic
    @JvmOverloads
    fun uploadFile(
        url: String,
        files: Map<String, File>?,
        params: Map<String, Any?>?,
        headers: Map<String, String>? = null,
        listener: Any? = null,
    ): String? {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Values go in as toString(); a null value becomes an empty field.
        params?.forEach { (key, value) -> body.addFormDataPart(key, value?.toString().orEmpty()) }
        // Each file is read when the request is sent, so it must still exist then.
        files?.forEach { (key, file) ->
            body.addFormDataPart(key, file.name, file.asRequestBody("application/octet-stream".toMediaType()))
        }
        val request = Request.Builder().url(resolve(url)).post(body.build())
        headers?.forEach { (key, value) -> request.addHeader(key, value) }
        return call(request.build())
    }

    /**
     * Saves the URL's content at path; false when the answer is not a success.
     */
    @JvmStatic
    @JvmOverloads
    fun downloadFile(url: String, path: String, listener: Any? = null): Boolean {
        client.newCall(Request.Builder().url(resolve(url)).build()).execute().use { response ->
            if (!response.isSuccessful) {
                // A non-2xx answer returns false before any file is touched.
                return false
            }
            val file = File(path)
            // Creates parent folders that do not exist yet; if one cannot be made, opening the
            // file below throws.
            file.parentFile?.mkdirs()
            val body = response.body ?: throw IOException("empty answer")
            // Opening the stream truncates an existing file, so the download replaces it.
            file.outputStream().use { out -> body.byteStream().copyTo(out) }
            return true
        }
    }
}
