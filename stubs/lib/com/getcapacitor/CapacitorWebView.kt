// Stand-in for Capacitor's com.getcapacitor.CapacitorWebView (Capacitor is served by no registry here):
// the WebView that a Bridge drives.
package com.getcapacitor

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

open class CapacitorWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    var bridge: Bridge? = null
        internal set
}
