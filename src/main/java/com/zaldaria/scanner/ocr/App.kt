/*
 * On process start, stores the application as a shared context, loads native libraries, builds the
 * Common setup with the manifest channel and app name, and starts the ad manager only when privacy
 * consent is already recorded. The order matters: context is assigned before init can run, because
 * init reads it.
 */
package com.zaldaria.scanner.ocr

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import com.common.Common
import com.common.config.AppConfig2
import com.dortevel.opencv.NativeLibraryLoader
import com.norbenix.AdManager
import com.zaldaria.scanner.ocr.ui.activity.MainActivity

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        NativeLibraryLoader.load()
        Common.Builder()
            .context(this)
            .channel(channel())
            .appName(getString(R.string.app_name))
            .showMain(object : Common.ShowMain {
                override fun show() {
                    MainActivity.show()
                }
            })
            .showLog(false)
            .build()
        // SDKs start only after privacy consent (PrivacyDialog calls init() on agreeing)
        if (AppConfig2.TimeSync.isPrivacyAgreed()) {
            init()
        }
    }

    // distribution channel from the manifest's CHANNEL meta-data
    private fun channel(): String {
        val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        // Returns an empty string when the manifest has no meta-data bundle or no CHANNEL entry,
        // so the builder never gets null.
        return info.metaData?.getString("CHANNEL") ?: ""
    }

    companion object {
        /**
         * Reading it before onCreate assigns it throws UninitializedPropertyAccessException, so
         * init() works only once onCreate has run that far.
         */
        lateinit var context: Context

        fun init() {
            AdManager.getInstance(context)
        }
    }
}
