/*
 * Holds app-wide settings in a companion object that a Builder fills in one step. Callers chain
 * the setters and then call build. Build copies every value into the companion, mirrors the
 * context and channel into AppContext, hands the context to Analytics2 and requests the temp dir
 * from StorageDirs. Other code, such as PermissionUtil, reads Common.context directly, so build
 * must run before that code.
 */
package com.common

import android.content.Context
import com.common.util.StorageDirs
import com.evtelin.analytics.Analytics2

/**
 * Application 上下文
 */
class Common {

    interface ShowMain{
        fun show()
    }

    /**
     * The context, channel, appName and showMain fields are lateinit. If any of their setters was
     * skipped, build throws UninitializedPropertyAccessException. launcherId and showLog fall back
     * to 0 and false.
     */
    class Builder {
        private lateinit var context: Context
        private lateinit var channel: String
        private var launcherId: Int = 0
        private lateinit var appName: String
        private lateinit var showMain: ShowMain
        private var showLog: Boolean = false

        fun context(_context: Context): Builder {
            this.context = _context
            return this
        }

        fun channel(_channel: String): Builder {
            this.channel = _channel
            return this
        }

        fun launcherId(_launcherId: Int): Builder {
            this.launcherId = _launcherId
            return this
        }

        fun appName(_appName: String): Builder {
            this.appName = _appName
            return this
        }

        fun showMain(_showMain: ShowMain): Builder {
            this.showMain = _showMain
            return this
        }

        fun showLog(_showLog: Boolean): Builder {
            this.showLog = _showLog
            return this
        }

        fun build() {
            Companion.context = context
            Companion.channel = channel
            Companion.launcherId = launcherId
            Companion.appName = appName
            Companion.showMain = showMain
            Companion.showLog = showLog
            AppContext.context = context
            AppContext.instance = context
            AppContext.vendor = channel
            Analytics2.setContext(context)
            // This call is made for its side effect, and the returned value is discarded.
            StorageDirs.getTempDir(true)
        }
    }

    /**
     * Reading any lateinit field here throws until Builder.build has run once.
     */
    companion object {
        lateinit var context: Context
        lateinit var channel: String
        lateinit var showMain: ShowMain

        var showLog: Boolean = false
        var launcherId: Int = 0
        var appName: String = ""
    }
}
