// Stand-in for Capacitor's com.getcapacitor.WebViewListener (Capacitor is served by no registry here):
// told when the bridge's WebView starts and finishes a page.
package com.getcapacitor

import android.webkit.WebView

abstract class WebViewListener {
    open fun onPageStarted(webView: WebView) {}

    open fun onPageLoaded(webView: WebView) {}

    open fun onReceivedError(webView: WebView) {}
}
