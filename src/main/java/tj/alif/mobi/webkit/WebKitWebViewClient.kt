/*
 * Connects a WebView to the app. Page starts, page finishes and link navigations go to the
 * WebViewClientActions passed in. SSL errors are let through only for hosts named in the
 * sslWhiteList string. The inner WebKitChromeClient turns a page's file chooser into a gallery
 * pick, started from the fragment with request code gallery. The pending file callback lives in
 * _uploadFile: the inner class writes it and uploadFile exposes it, so the picked result can be
 * passed back to the page.
 */
package tj.alif.mobi.webkit

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.provider.MediaStore
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import java.net.URI

class WebKitWebViewClient(
    val fragment: Fragment,
    private val clientActions: WebViewClientActions,
    private val sslWhiteList: String
) : WebViewClient() {

    private val _GALLERY = 2

    private var _mUploadMessage: ValueCallback<Uri>? = null
    private var _uploadFile: ValueCallback<Array<Uri>>? = null
    val uploadFile: ValueCallback<Array<Uri>>?
        get() = _uploadFile

    val gallery: Int
        get() = _GALLERY


    // Returns the last two labels of the host (or the single label if there is only one)
    private fun getUrlDomain(url: String): String {
        val domain: String
        val str = URI(url).host
        val listOfStrings = str.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
        domain = if (listOfStrings.size == 1) {
            listOfStrings[0]
        } else {
            "${listOfStrings[listOfStrings.size - 2]}.${listOfStrings[listOfStrings.size - 1]}"
        }
        return domain

    }

    /**
     * Splits the whitelist on any run of characters other than letters, digits, dots and hyphens,
     * so commas, spaces or newlines all separate entries; dots at either end are trimmed and case
     * is ignored. With "example.com, api.test.org", host pay.example.com matches through its
     * .example.com suffix, while badexample.com matches nothing. A URL that fails to parse or has
     * no host gives false.
     */
    private fun sslWhiteListValidator(url: String, whiteList: String): Boolean {
        val host = runCatching { URI(url).host }.getOrNull()?.lowercase() ?: return false
        return whiteList.split(Regex("[^A-Za-z0-9.-]+"))
            .map { it.trim('.').lowercase() }
            .filter { it.isNotEmpty() }
            .any { host == it || host.endsWith(".$it") }
    }


    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        clientActions.onPageFinish(view, url)


    }


    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        clientActions.onStartPage(view, url, favicon)

    }


    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // A null error becomes the string "null", which has no host, so the load is cancelled.
        if (sslWhiteListValidator(error?.url.toString(), sslWhiteList)) {
            handler?.proceed()
        } else {
            handler?.cancel()
        }

    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

        // Every navigated URL is reported, and returning false still lets the WebView load it
        // itself.
        clientActions.routeState(url!!);
        return false

    }

    open inner class WebKitChromeClient : WebChromeClient() {

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // A chooser left unanswered is cancelled with null before the new one replaces it.
            if (_uploadFile != null) {
                _uploadFile!!.onReceiveValue(null)
            }
            // The wrapper clears the field once the page is answered, so an answered callback is
            // not answered again (WebView throws on a second result).
            _uploadFile = ValueCallback { uris ->
                _uploadFile = null
                filePathCallback.onReceiveValue(uris)
            }
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            fragment.startActivityForResult(
                intent,
                _GALLERY
            )
            // Returning true tells the WebView that this client will deliver the result.
            return true
        }
    }
}
