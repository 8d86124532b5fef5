/*
 * Performs simple HTTP(S) downloads. openStream sets fixed timeouts and request headers from
 * ThriftFieldNames, connects, and returns the response body, unwrapped from gzip when the server
 * says so, or null for any status other than 200. fetchBytes reads that body fully through
 * IoUtils. sendRequest makes a request with the device user agent and discards both the result and
 * any exception.
 */
package com.norbenix.util;

import android.content.Context;

import com.norbenix.config.ThriftFieldNames;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class HttpUtils {

    /**
     * Non-HTTPS connections are left untouched; otherwise a fresh SSLContext for the configured
     * protocol is built on each call and installed as this connection's socket factory.
     */
    public static void configureHttps(URLConnection connection) throws NoSuchAlgorithmException, KeyManagementException {
        if (!(connection instanceof HttpsURLConnection)) {
            return;
        }
        HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
        SSLContext sc = SSLContext.getInstance(ThriftFieldNames.SSL_PROTOCOL);
        // Default trust managers and hostname verification are used
        sc.init(null, null, new SecureRandom());
        httpsConnection.setSSLSocketFactory(sc.getSocketFactory());
    }

    public static InputStream openStream(String url, String userAgent) throws Exception {
        final URL targetUrl = new URL(url);
        final URLConnection urlConnection = targetUrl.openConnection();
        // The cast assumes an http or https URL; other schemes throw ClassCastException, which
        // reaches the caller.
        final HttpURLConnection connection = (HttpURLConnection) urlConnection;
        if (urlConnection instanceof HttpsURLConnection) {
            configureHttps(urlConnection);
        }
        // Connect and read timeouts are 60 seconds each.
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);
        connection.setDoOutput(false);
        connection.setDoInput(true);
        connection.setUseCaches(false);
        connection.setRequestMethod(ThriftFieldNames.REQUEST_METHOD);
        connection.setRequestProperty(ThriftFieldNames.FIRST_HEADER_NAME, ThriftFieldNames.FIRST_HEADER_VALUE);
        connection.setRequestProperty(ThriftFieldNames.ACCEPT_ENCODING_HEADER, ThriftFieldNames.GZIP_ENCODING);
        // A null user agent falls back to the configured default.
        connection.setRequestProperty(ThriftFieldNames.USER_AGENT_HEADER, userAgent == null ? ThriftFieldNames.DEFAULT_USER_AGENT : userAgent);
        connection.setRequestProperty(ThriftFieldNames.FOURTH_HEADER_NAME, ThriftFieldNames.FOURTH_HEADER_VALUE);
        connection.setRequestProperty(ThriftFieldNames.FIFTH_HEADER_NAME, ThriftFieldNames.FIFTH_HEADER_VALUE);
        connection.setRequestProperty(ThriftFieldNames.LAST_HEADER_NAME, ThriftFieldNames.LAST_HEADER_VALUE);
        connection.connect();

        // Any status other than 200, e.g. 204 or 404, returns null without reading the body.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            return null;
        }

        final String contentEncoding = connection.getContentEncoding();
        // Content-Encoding is matched case-insensitively, since gzip was requested above; the
        // caller owns the returned stream.
        final boolean isGzipped = contentEncoding != null && contentEncoding.toLowerCase(Locale.US).contains(ThriftFieldNames.GZIP_ENCODING);
        final InputStream is = connection.getInputStream();
        return isGzipped ? new GZIPInputStream(is) : is;
    }

    /**
     * Null means a non-200 response; otherwise the whole body is returned as bytes.
     */
    public static byte[] fetchBytes(String url, String userAgent) throws Exception {
        InputStream is = openStream(url, userAgent);
        if (is == null) {
            return null;
        }
        return IoUtils.readBytes(is);
    }

    public static void sendRequest(Context context, String url) {
        try {
            // getUserAgent may block this thread until the main looper runs; every exception is
            // caught and printed, so callers get no result or failure signal.
            fetchBytes(url, DeviceInfo.getUserAgent(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
