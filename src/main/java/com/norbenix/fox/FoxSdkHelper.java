/*
 * Initializes the Fox SDK at most once and reports whether its classes are present. init does
 * nothing after a successful call, when the SDK is missing, or when the config lacks a tag or
 * notes. Any exception during setup is printed and leaves the helper uninitialized, so a later
 * call can try again.
 */
package com.norbenix.fox;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lechuan.midunovel.view.FoxSDK;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ThriftFieldNames;

import org.e.c_2;
import org.e.d_2;

public class FoxSdkHelper {
    private static boolean initialized = false;
    private static final c_2 log = d_2.a(ThriftFieldNames.LOG_TAG);
    public static void init(Context applicationContext, ClientConfig2 config) {
        try {
            if (initialized) return;
            if (!isSdkAvailable()) return;
            if (config == null || TextUtils.isEmpty(config.getTag()) || TextUtils.isEmpty(config.getNotes())) {
                return;
            }
            // The application context is cast to Application, so a context whose
            // getApplicationContext is not an Application throws here and is caught below.
            FoxSDK.init((Application) applicationContext.getApplicationContext(), config.getTag(), config.getNotes());
            initialized = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isSdkAvailable() {
        try {
            // Referencing the class literal fails with a linkage error when the SDK library is
            // absent, and the Throwable catch turns that into false.
            Class<FoxSDK> clazz = FoxSDK.class;
            return true;
        } catch (Throwable th) {
            return false;
        }
    }
}
