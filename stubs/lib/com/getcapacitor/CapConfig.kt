// Stand-in for Capacitor's com.getcapacitor.CapConfig (Capacitor is served by no registry here): the
// settings a Bridge starts with.
package com.getcapacitor

import android.content.Context

class CapConfig private constructor(builder: Builder) {
    /** The path inside the web app that the first load opens, e.g. a return URL; null opens its root. */
    val startPath: String? = builder.startPath
    val hostname: String = builder.hostname
    val isWebContentsDebuggingEnabled: Boolean = builder.webContentsDebuggingEnabled

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context?) {
        internal var startPath: String? = null
        internal var hostname: String = "localhost"
        internal var webContentsDebuggingEnabled: Boolean = false

        fun setStartPath(path: String?): Builder { startPath = path; return this }

        fun setHostname(name: String): Builder { hostname = name; return this }

        fun setWebContentsDebuggingEnabled(enabled: Boolean): Builder { webContentsDebuggingEnabled = enabled; return this }

        fun create(): CapConfig = CapConfig(this)
    }
}
