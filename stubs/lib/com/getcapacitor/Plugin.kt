// Stand-in for Capacitor's com.getcapacitor.Plugin (Capacitor is served by no registry here): the base of
// a native plugin that a mini app's page calls through the Bridge.
package com.getcapacitor

import android.content.Context
import android.content.res.Configuration
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import com.getcapacitor.annotation.PermissionCallback
import java.util.concurrent.atomic.AtomicInteger

open class Plugin {
    lateinit var bridge: Bridge
        internal set

    lateinit var pluginHandle: PluginHandle
        internal set

    private val eventListeners = HashMap<String, MutableList<PluginCall>>()

    val context: Context get() = bridge.context

    val activity: AppCompatActivity get() = bridge.activity

    val appId: String get() = context.packageName

    /** Called once after the bridge has made the plugin. */
    open fun load() {}

    open fun handleOnStart() {}
    open fun handleOnRestart() {}
    open fun handleOnResume() {}
    open fun handleOnPause() {}
    open fun handleOnStop() {}
    open fun handleOnDestroy() {}
    open fun handleOnConfigurationChanged(newConfig: Configuration) {}

    /** Runs [runnable] on the bridge's plugin thread. */
    fun execute(runnable: Runnable) = bridge.execute(runnable)

    /** Sends [data] to every page listener of [eventName]. */
    @JvmOverloads
    fun notifyListeners(eventName: String, data: JSObject?, retainUntilConsumed: Boolean = false) {
        // retainUntilConsumed is ignored: with no listener the event is dropped, while Capacitor
        // keeps it and delivers it to the first listener later added for that event.
        val listeners = synchronized(eventListeners) { eventListeners[eventName]?.toList() }.orEmpty()
        listeners.forEach { it.resolve(data) }
    }

    fun hasListeners(eventName: String): Boolean =
        synchronized(eventListeners) { !eventListeners[eventName].isNullOrEmpty() }

    @PluginMethod(returnType = PluginMethod.RETURN_CALLBACK)
    open fun addListener(call: PluginCall) {
        val eventName = call.getString("eventName") ?: return call.reject("eventName is required")
        call.isKeepAlive = true
        synchronized(eventListeners) { eventListeners.getOrPut(eventName) { ArrayList() }.add(call) }
    }

    @PluginMethod(returnType = PluginMethod.RETURN_NONE)
    open fun removeListener(call: PluginCall) {
        val eventName = call.getString("eventName")
        val callbackId = call.getString("callbackId")
        synchronized(eventListeners) {
            eventListeners[eventName]?.removeAll { it.callbackId == callbackId }
        }
        bridge.releaseCall(callbackId)
    }

    @PluginMethod(returnType = PluginMethod.RETURN_PROMISE)
    open fun removeAllListeners(call: PluginCall) {
        synchronized(eventListeners) {
            eventListeners.values.flatten().forEach { bridge.releaseCall(it.callbackId) }
            eventListeners.clear()
        }
        call.resolve()
    }

    private fun permissionStrings(alias: String): Array<String>? =
        pluginHandle.pluginAnnotation?.permissions?.firstOrNull { it.alias == alias }?.strings

    /** GRANTED when every Android permission under [alias] is held, PROMPT otherwise; null for an unknown alias. */
    fun getPermissionState(alias: String): PermissionState? {
        val strings = permissionStrings(alias) ?: return null
        val granted = strings.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        // Only GRANTED or PROMPT can come back here; Capacitor can also answer DENIED or
        // PROMPT_WITH_RATIONALE, depending on earlier requests and the activity's rationale check.
        return if (granted) PermissionState.GRANTED else PermissionState.PROMPT
    }

    fun getPermissionStates(): Map<String, PermissionState> =
        pluginHandle.pluginAnnotation?.permissions.orEmpty()
            .associate { it.alias to getPermissionState(it.alias)!! }

    /** Asks for every permission the plugin lists, then calls the @PermissionCallback method [callbackName] with [call]. */
    fun requestAllPermissions(call: PluginCall, callbackName: String) {
        val strings = pluginHandle.pluginAnnotation?.permissions.orEmpty().flatMap { it.strings.toList() }
        requestPermissions(strings.toTypedArray(), call, callbackName)
    }

    fun requestPermissionForAlias(alias: String, call: PluginCall, callbackName: String) =
        requestPermissions(permissionStrings(alias) ?: emptyArray(), call, callbackName)

    fun requestPermissionForAliases(aliases: Array<String>, call: PluginCall, callbackName: String) =
        requestPermissions(aliases.flatMap { permissionStrings(it)?.toList().orEmpty() }.toTypedArray(), call, callbackName)

    private fun requestPermissions(strings: Array<String>, call: PluginCall, callbackName: String) {
        val callback = javaClass.declaredMethods.firstOrNull {
            it.name == callbackName && it.isAnnotationPresent(PermissionCallback::class.java)
        } ?: return call.reject("No @PermissionCallback method $callbackName")
        callback.isAccessible = true
        val answer = { callback.invoke(this, call); Unit }
        if (strings.isEmpty()) return answer()
        activity.runOnUiThread {
            val registry = activity.activityResultRegistry
            var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
            launcher = registry.register(
                "capacitor-permissions-${pluginHandle.id}-${requestSeq.incrementAndGet()}",
                ActivityResultContracts.RequestMultiplePermissions()
            ) {
                launcher?.unregister()
                answer()
            }
            launcher.launch(strings)
        }
    }

    private companion object {
        val requestSeq = AtomicInteger()
    }
}
