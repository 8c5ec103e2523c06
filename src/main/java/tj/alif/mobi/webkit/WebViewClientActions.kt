/*
 * Callbacks through which WebKitWebViewClient reports navigations and page starts and finishes.
 */
package tj.alif.mobi.webkit

import android.graphics.Bitmap
import android.webkit.WebView

interface WebViewClientActions {
    fun routeState(url: String)
    fun onPageFinish(view: WebView?, url: String?)
    fun onStartPage(view: WebView?, url: String?, favicon: Bitmap?)
}
