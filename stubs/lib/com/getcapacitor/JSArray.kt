// Stand-in for Capacitor's com.getcapacitor.JSArray (Capacitor is served by no registry here).
package com.getcapacitor

import org.json.JSONArray
import org.json.JSONException

open class JSArray : JSONArray {
    constructor() : super()

    @Throws(JSONException::class)
    constructor(json: String) : super(json)

    constructor(copyFrom: Collection<*>) : super(copyFrom)

    @Throws(JSONException::class)
    constructor(array: Any) : super(array)

    /** The items, each cast to [E]; fails on an item of another type. */
    @Suppress("UNCHECKED_CAST")
    @Throws(JSONException::class)
    fun <E> toList(): List<E> {
        val items = ArrayList<E>()
        for (i in 0 until length()) {
            items.add(get(i) as? E ?: throw JSONException("Not all items are instances of the given type"))
        }
        return items
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun from(array: Any?): JSArray? = when (array) {
            is Array<*> -> JSArray(array)
            is Collection<*> -> JSArray(array)
            else -> null
        }
    }
}
