/*
 * Builds an org.json JSONObject from key-value pairs given at construction or later through
 * putPairs, and toString returns its JSON text. A repeated key overwrites the earlier value. Other
 * Number types such as Short or Byte are skipped, and any unlisted type, null included, is put as
 * null, which removes the key.
 */
package uz.myid.android.sdk

import org.json.JSONArray
import org.json.JSONObject

class JsonBuilder(vararg pairs: Pair<String, Any?>) {
    val json = JSONObject()

    init {
        putPairs(*pairs)
    }

    fun putPairs(vararg pairs: Pair<String, Any?>) {
        pairs.forEach { (key, value) ->
            when (value) {
                is String, is Long, is Int, is Boolean -> json.put(key, value)
                is Double -> json.put(key, value)
                is Float -> json.put(key, value)
                // other number types are skipped
                is Number -> Unit
                is JSONArray, is JSONObject -> json.put(key, value)
                is JsonBuilder -> json.put(key, value.json)
                is Array<*> -> {
                    // Array elements that are neither simple values nor builders go through
                    // JSONArray.put, and any element it rejects is dropped, so the array can come
                    // out shorter than the source.
                    val jsonArray = JSONArray()
                    value.forEach { element ->
                        when (element) {
                            is String, is Long, is Int, is Boolean -> jsonArray.put(element)
                            is JsonBuilder -> jsonArray.put(element.json)
                            else -> try {
                                jsonArray.put(element)
                            } catch (_: Throwable) {
                            }
                        }
                    }
                    json.put(key, jsonArray)
                }

                else -> json.put(key, null as String?)
            }
        }
    }

    override fun toString(): String {
        return json.toString()
    }
}
