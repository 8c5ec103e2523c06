// Stand-in for Capacitor's com.getcapacitor.PluginCall (Capacitor is served by no registry here): one
// call from the web page to a plugin method, with its options and the way back to the page.
package com.getcapacitor

import org.json.JSONArray
import org.json.JSONObject

open class PluginCall(
    private val responder: Responder?,
    val pluginId: String,
    val callbackId: String,
    val methodName: String,
    val data: JSObject
) {
    /** Carries a call's answer back to the page. */
    fun interface Responder {
        fun respond(call: PluginCall, success: JSObject?, error: JSObject?)
    }

    var isKeepAlive: Boolean = false

    var isReleased: Boolean = false
        private set

    fun getString(name: String): String? = getString(name, null)

    fun getString(name: String, defaultValue: String?): String? =
        (data.opt(name) as? String) ?: defaultValue

    fun getInt(name: String): Int? = getInt(name, null)

    fun getInt(name: String, defaultValue: Int?): Int? = (data.opt(name) as? Number)?.toInt() ?: defaultValue

    fun getLong(name: String): Long? = getLong(name, null)

    fun getLong(name: String, defaultValue: Long?): Long? = (data.opt(name) as? Number)?.toLong() ?: defaultValue

    fun getFloat(name: String): Float? = getFloat(name, null)

    fun getFloat(name: String, defaultValue: Float?): Float? = (data.opt(name) as? Number)?.toFloat() ?: defaultValue

    fun getDouble(name: String): Double? = getDouble(name, null)

    fun getDouble(name: String, defaultValue: Double?): Double? = (data.opt(name) as? Number)?.toDouble() ?: defaultValue

    fun getBoolean(name: String): Boolean? = getBoolean(name, null)

    fun getBoolean(name: String, defaultValue: Boolean?): Boolean? = (data.opt(name) as? Boolean) ?: defaultValue

    fun getObject(name: String): JSObject? = getObject(name, null)

    fun getObject(name: String, defaultValue: JSObject?): JSObject? {
        val value = data.opt(name) as? JSONObject ?: return defaultValue
        return JSObject.fromJSONObject(value)
    }

    fun getArray(name: String): JSArray? = getArray(name, null)

    fun getArray(name: String, defaultValue: JSArray?): JSArray? {
        val value = data.opt(name) as? JSONArray ?: return defaultValue
        return JSArray(value.toString())
    }

    fun hasOption(name: String): Boolean = data.has(name)

    fun resolve() {
        responder?.respond(this, null, null)
    }

    fun resolve(result: JSObject?) {
        responder?.respond(this, result ?: JSObject(), null)
    }

    fun reject(msg: String?) = reject(msg, null, null, null)

    fun reject(msg: String?, code: String?) = reject(msg, code, null, null)

    fun reject(msg: String?, ex: Exception?) = reject(msg, null, ex, null)

    fun reject(msg: String?, code: String?, ex: Exception?) = reject(msg, code, ex, null)

    fun reject(msg: String?, code: String?, ex: Exception?, data: JSObject?) {
        val error = JSObject()
        error.put("message", msg)
        if (code != null) error.put("code", code)
        if (data != null) error.put("data", data)
        if (ex != null) error.put("exception", ex.toString())
        responder?.respond(this, null, error)
    }

    fun unimplemented() = reject("not implemented", "UNIMPLEMENTED")

    fun unavailable() = reject("not available", "UNAVAILABLE")

    fun release(bridge: Bridge?) {
        isKeepAlive = false
        isReleased = true
        bridge?.releaseCall(this)
    }
}
