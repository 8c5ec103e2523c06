/*
 * Converts an optional ArrayList of MultiFieldItem to and from navigation arguments. In a route
 * the list becomes a bracketed string of per-item serializer outputs joined by %2C; in a Bundle or
 * SavedStateHandle it is stored directly. parseValue undoes serializeValue, with null carried as a
 * fixed marker and an empty list as [].
 */
package tj.alif.mobi.uz.payment.presentation.navtype

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

import tj.alif.mobi.uz.payment.data.model.MultiFieldItem

class MultiFieldItemArrayListNavType(
    private val serializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<ArrayList<MultiFieldItem>?>() {
    override fun serializeValue(value: ArrayList<MultiFieldItem>?): String = if (value == null)
        "%02null%03"
    else {
        // Example: two items whose serializer outputs are a and b give [a%2Cb] before route
        // encoding, and an empty list gives [].
        val joined = value.joinToString("%2C") { serializer.toRouteString(it) }
        encodeForRoute("[$joined]")
    }

    override fun get(
        bundle: Bundle,
        key: String
    ): ArrayList<MultiFieldItem>? = bundle.getParcelableArrayList<MultiFieldItem>(key)

    override fun parseValue(value: String): ArrayList<MultiFieldItem>? {
        if (value == "\u0002null\u0003")
            return null
        else if (value == "[]")
            return ArrayList()
        else {
            // Drops the first and last characters, so the input must keep its brackets; [a%2Cb]
            // becomes a%2Cb, which splits into a and b, each parsed and cast to MultiFieldItem.
            val list =
                value.subSequence(1, value.length - 1).split("%2C").map { serializer.fromRouteString(it) as MultiFieldItem }
            return ArrayList<MultiFieldItem>(list)
        }
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ArrayList<MultiFieldItem>?
    ) { bundle.putParcelableArrayList(key, value) }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ArrayList<MultiFieldItem>? =
        savedStateHandle.get<ArrayList<MultiFieldItem>>(key)
}
