package tj.alif.mobi.domain.data.config

import com.google.gson.Gson

/**
 * Copies a value into another type whose properties carry the same names, by a JSON round trip.
 * Properties that have no counterpart in the target type are dropped.
 */
internal inline fun <reified S, reified T> twoWayAdapter(value: S): T {
    val gson = Gson()
    return gson.fromJson(gson.toJson(value), T::class.java)
}
