// Stand-in for Capacitor's com.getcapacitor.JSObject (Capacitor is served by no registry here):
// a JSONObject whose getters answer null or a default instead of throwing, and whose puts chain.
package com.getcapacitor

import org.json.JSONException
import org.json.JSONObject

open class JSObject : JSONObject {
    constructor() : super()

    @Throws(JSONException::class)
    constructor(json: String) : super(json)

    @Throws(JSONException::class)
    constructor(obj: JSONObject, names: Array<String>) : super(obj, names)

    override fun getString(key: String): String? = getString(key, null)

    fun getString(key: String, defaultValue: String?): String? =
        if (has(key) && !isNull(key)) optString(key) else defaultValue

    fun getInteger(key: String): Int? = getInteger(key, null)

    /**
     * A numeric string such as "5" gives the default here, while Capacitor's getInteger, built on
     * JSONObject.getInt, converts it to 5.
     */
    fun getInteger(key: String, defaultValue: Int?): Int? =
        if (has(key) && !isNull(key)) (opt(key) as? Number)?.toInt() ?: defaultValue else defaultValue

    fun getBoolean(key: String, defaultValue: Boolean?): Boolean? =
        (opt(key) as? Boolean) ?: defaultValue

    fun getBool(key: String): Boolean? = opt(key) as? Boolean

    fun getJSObject(key: String): JSObject? = getJSObject(key, null)

    fun getJSObject(key: String, defaultValue: JSObject?): JSObject? {
        val value = opt(key) as? JSONObject ?: return defaultValue
        return fromJSONObject(value)
    }

    override fun put(key: String, value: Boolean): JSObject { super.put(key, value); return this }
    override fun put(key: String, value: Int): JSObject { super.put(key, value); return this }
    override fun put(key: String, value: Long): JSObject { super.put(key, value); return this }
    override fun put(key: String, value: Double): JSObject { super.put(key, value); return this }
    override fun put(key: String, value: Any?): JSObject { super.put(key, value); return this }

    fun put(key: String, value: String?): JSObject { super.put(key, value); return this }

    /** Puts without the checked exception, as Capacitor's putSafe does. */
    fun putSafe(key: String, value: Any?): JSObject {
        try {
            super.put(key, value)
        } catch (ignored: JSONException) {
        }
        return this
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun fromJSONObject(obj: JSONObject): JSObject {
            val names = ArrayList<String>()
            val keys = obj.keys()
            while (keys.hasNext()) names.add(keys.next())
            return JSObject(obj, names.toTypedArray())
        }
    }
}
