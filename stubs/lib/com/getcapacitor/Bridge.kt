// Stand-in for Capacitor's com.getcapacitor.Bridge (Capacitor is served by no registry here): drives a
// CapacitorWebView that shows a mini app's files from a local folder, gives the page a
// window.Capacitor object, and carries the page's plugin calls to the native plugins and the answers back.
package com.getcapacitor

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class Bridge private constructor(
    val activity: AppCompatActivity,
    val fragment: Fragment?,
    val webView: WebView,
    val config: CapConfig,
    pluginClasses: List<Class<out Plugin?>>,
    private val webViewListeners: MutableList<WebViewListener>,
    val instanceState: Bundle?
) {
    val context: Context get() = activity

    val app = App()

    /** The folder whose files the page is served from; its index.html is the web app. */
    var serverBasePath: String? = null

    private val handlerThread = HandlerThread("CapacitorPlugins").apply { start() }
    private val taskHandler = Handler(handlerThread.looper)
    private val plugins = LinkedHashMap<String, PluginHandle>()
    private val savedCalls = ConcurrentHashMap<String, PluginCall>()

    private val responder = PluginCall.Responder { call, success, error ->
        val result = JSObject()
        result.put("callbackId", call.callbackId)
        result.put("pluginId", call.pluginId)
        result.put("methodName", call.methodName)
        result.put("save", call.isKeepAlive)
        result.put("success", error == null)
        if (error != null) result.put("error", error) else if (success != null) result.put("data", success)
        eval("window.Capacitor && window.Capacitor.fromNative($result)")
    }

    val appUrl: String
        get() {
            val start = config.startPath?.takeIf { it.isNotBlank() }?.let { if (it.startsWith("/")) it else "/$it" } ?: "/"
            return "https://${config.hostname}$start"
        }

    init {
        for (c in pluginClasses) {
            val handle = PluginHandle(this, c)
            plugins[handle.id] = handle
        }
        plugins.values.forEach { it.load() }
        app.setStatusChangeListener { isActive ->
            triggerWindowJSEvent("appStateChange", "{\"isActive\":$isActive}")
        }
        // Unlike Capacitor, whose Bridge loads the app URL as soon as it is made, this stub loads
        // no page here; the web view shows nothing until reload() is called.
        setUpWebView()
    }

    fun getPlugin(pluginId: String): PluginHandle? = plugins[pluginId]

    fun execute(runnable: Runnable) {
        taskHandler.post(runnable)
    }

    fun executeOnMainThread(runnable: Runnable) {
        webView.post(runnable)
    }

    /**
     * Takes no result callback in this stub, unlike Capacitor's eval, which also takes a
     * ValueCallback and hands it to evaluateJavascript.
     */
    fun eval(js: String) {
        webView.post { webView.evaluateJavascript(js, null) }
    }

    fun triggerWindowJSEvent(eventName: String, data: String = "{}") {
        // Dispatches a plain DOM event with the data copied onto it, where Capacitor's
        // triggerWindowJSEvent goes through window.Capacitor.triggerEvent in its own bridge
        // script.
        eval("window.dispatchEvent(Object.assign(new Event('$eventName'), $data))")
    }

    fun reload() {
        webView.post { webView.loadUrl(appUrl) }
    }

    fun releaseCall(call: PluginCall) = releaseCall(call.callbackId)

    fun releaseCall(callbackId: String?) {
        if (callbackId != null) savedCalls.remove(callbackId)
    }

    fun getSavedCall(callbackId: String?): PluginCall? = callbackId?.let { savedCalls[it] }

    fun onStart() = plugins.values.forEach { it.instance.handleOnStart() }
    fun onRestart() = plugins.values.forEach { it.instance.handleOnRestart() }
    fun onResume() = plugins.values.forEach { it.instance.handleOnResume() }
    fun onPause() = plugins.values.forEach { it.instance.handleOnPause() }
    fun onStop() = plugins.values.forEach { it.instance.handleOnStop() }

    fun onDestroy() {
        plugins.values.forEach { it.instance.handleOnDestroy() }
        savedCalls.clear()
        handlerThread.quitSafely()
    }

    fun onConfigurationChanged(newConfig: Configuration) =
        plugins.values.forEach { it.instance.handleOnConfigurationChanged(newConfig) }

    /** Runs one message from the page: {callbackId, pluginId, methodName, options}. */
    private fun callPluginMethod(message: String) {
        val json = JSONObject(message)
        val callbackId = json.optString("callbackId")
        val pluginId = json.optString("pluginId")
        val methodName = json.optString("methodName")
        val options = json.optJSONObject("options")?.let { JSObject.fromJSONObject(it) } ?: JSObject()
        val call = PluginCall(responder, pluginId, callbackId, methodName, options)
        val handle = plugins[pluginId] ?: return call.reject("\"$pluginId\" plugin is not implemented on android", "UNIMPLEMENTED")
        taskHandler.post {
            try {
                handle.invoke(methodName, call)
                if (call.isKeepAlive) savedCalls[callbackId] = call
            } catch (e: InvalidPluginMethodException) {
                call.reject(e.message, "UNIMPLEMENTED")
            } catch (e: PluginInvocationException) {
                call.reject(e.cause?.message ?: e.message, e.cause as? Exception)
            }
        }
    }

    private inner class JsInterface {
        @JavascriptInterface
        fun postMessage(message: String) {
            try {
                callPluginMethod(message)
            } catch (ignored: Exception) {
            }
        }
    }

    private fun pluginHeaders(): String {
        val headers = JSONArray()
        for (handle in plugins.values) {
            val methods = JSONArray()
            handle.methods.keys.forEach { name ->
                methods.put(JSONObject().put("name", name).put("rtype", handle.returnType(name)))
            }
            headers.put(JSONObject().put("name", handle.id).put("methods", methods))
        }
        return headers.toString()
    }

    /** The page side of the bridge, put into each HTML page before its own scripts. */
    private fun bridgeScript(): String = """
(function(){
  if (window.Capacitor && window.Capacitor.__bridge) return;
  var cbs = {}, seq = 0;
  var C = window.Capacitor = window.Capacitor || {};
  function send(p, m, o, cb) {
    var id = String(Date.now()) + '.' + (++seq);
    if (cb) cbs[id] = cb;
    androidBridge.postMessage(JSON.stringify({type: 'message', callbackId: id, pluginId: p, methodName: m, options: o || {}}));
    return id;
  }
  C.__bridge = true;
  C.platform = 'android';
  C.isNative = true;
  C.PluginHeaders = ${pluginHeaders()};
  C.getPlatform = function() { return 'android'; };
  C.isNativePlatform = function() { return true; };
  C.isPluginAvailable = function(n) { return C.PluginHeaders.some(function(h) { return h.name === n; }); };
  C.fromNative = function(r) {
    var cb = cbs[r.callbackId];
    if (!cb) return;
    if (!r.save) delete cbs[r.callbackId];
    cb(r);
  };
  C.nativePromise = function(p, m, o) {
    return new Promise(function(resolve, reject) {
      send(p, m, o, function(r) {
        if (r.success) resolve(r.data);
        else { var e = new Error(r.error && r.error.message); Object.assign(e, r.error); reject(e); }
      });
    });
  };
  C.nativeCallback = function(p, m, o, fn) {
    return send(p, m, o, function(r) { if (fn) fn(r.success ? r.data : undefined, r.success ? undefined : r.error); });
  };
  function plugin(p) {
    return new Proxy({}, {get: function(t, m) {
      if (m === 'then') return undefined;
      if (m === 'addListener') return function(e, fn) {
        var id = C.nativeCallback(p, 'addListener', {eventName: e}, function(d) { if (d !== undefined) fn(d); });
        var h = {remove: function() { return C.nativePromise(p, 'removeListener', {eventName: e, callbackId: id}); }};
        var pr = Promise.resolve(h); pr.remove = h.remove; return pr;
      };
      return function(o) { return C.nativePromise(p, m, o); };
    }});
  }
  var made = {};
  C.Plugins = new Proxy({}, {get: function(t, p) { return made[p] || (made[p] = plugin(p)); }});
  C.registerPlugin = function(n) { return C.Plugins[n]; };
})();
""".trimIndent()

    /** Answers a request for the app's host from the files under [serverBasePath]; an unknown path gets index.html. */
    private fun serveLocal(uri: Uri): WebResourceResponse? {
        if (uri.host != config.hostname) return null
        val base = serverBasePath?.let { File(it) } ?: return null
        var file = File(base, uri.path.orEmpty().trimStart('/')).canonicalFile
        if (!file.path.startsWith(base.canonicalPath) || !file.isFile) file = File(base, "index.html")
        if (!file.isFile) return WebResourceResponse("text/plain", "utf-8", 404, "Not Found", emptyMap(), ByteArrayInputStream(ByteArray(0)))
        val ext = file.extension.lowercase()
        val mime = when (ext) {
            "js", "mjs" -> "application/javascript"
            "json" -> "application/json"
            "css" -> "text/css"
            "html", "htm" -> "text/html"
            "svg" -> "image/svg+xml"
            "wasm" -> "application/wasm"
            else -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "application/octet-stream"
        }
        if (mime == "text/html") {
            val html = file.readText()
            val tag = "<script type=\"text/javascript\">${bridgeScript()}</script>"
            val at = Regex("<head[^>]*>", RegexOption.IGNORE_CASE).find(html)?.range?.last?.plus(1) ?: 0
            val page = html.substring(0, at) + tag + html.substring(at)
            return WebResourceResponse(mime, "utf-8", ByteArrayInputStream(page.toByteArray()))
        }
        return WebResourceResponse(mime, null, FileInputStream(file))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        (webView as? CapacitorWebView)?.bridge = this
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        WebView.setWebContentsDebuggingEnabled(config.isWebContentsDebuggingEnabled)
        webView.addJavascriptInterface(JsInterface(), "androidBridge")
        webView.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                serveLocal(request.url)

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                webViewListeners.forEach { it.onPageStarted(view) }
            }

            override fun onPageFinished(view: WebView, url: String?) {
                webViewListeners.forEach { it.onPageLoaded(view) }
            }
        }
    }

    class Builder {
        private val activity: AppCompatActivity
        private val fragment: Fragment?
        private var instanceState: Bundle? = null
        private var config: CapConfig? = null
        private val plugins = ArrayList<Class<out Plugin?>>()
        private val webViewListeners = ArrayList<WebViewListener>()

        constructor(activity: AppCompatActivity) {
            this.activity = activity
            this.fragment = null
        }

        constructor(fragment: Fragment) {
            this.activity = fragment.requireActivity() as AppCompatActivity
            this.fragment = fragment
        }

        fun setInstanceState(state: Bundle?): Builder { instanceState = state; return this }

        fun setConfig(config: CapConfig?): Builder { this.config = config; return this }

        fun setPlugins(plugins: List<Class<out Plugin?>>): Builder {
            this.plugins.clear(); this.plugins.addAll(plugins); return this
        }

        fun addPlugin(plugin: Class<out Plugin?>): Builder { plugins.add(plugin); return this }

        fun addPlugins(plugins: List<Class<out Plugin?>>): Builder { this.plugins.addAll(plugins); return this }

        fun addWebViewListener(listener: WebViewListener): Builder { webViewListeners.add(listener); return this }

        fun addWebViewListeners(listeners: List<WebViewListener>): Builder { webViewListeners.addAll(listeners); return this }

        /** Makes the bridge on the first CapacitorWebView in the fragment's view (or the activity's). */
        fun create(): Bridge {
            // Capacitor finds the web view by the id webview in the fragment's view or the
            // activity; this stub takes the first CapacitorWebView found depth-first, whatever its
            // id.
            val root = fragment?.view ?: activity.findViewById(android.R.id.content)
            val webView = findWebView(root) ?: throw IllegalStateException("No CapacitorWebView in the layout")
            // A missing config gets the builder's fixed defaults here, while Capacitor's
            // CapConfig.loadDefault reads the app's capacitor.config.json.
            return Bridge(
                activity, fragment, webView, config ?: CapConfig.Builder(activity).create(),
                plugins, webViewListeners, instanceState
            )
        }

        private fun findWebView(view: View?): WebView? {
            if (view is CapacitorWebView) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) findWebView(view.getChildAt(i))?.let { return it }
            return null
        }
    }
}
