/*
 * Converts a nullable ArrayList of CardData for navigation arguments: serializeValue writes a
 * route string, parseValue rebuilds the list from the decoded route, and the Bundle and
 * SavedStateHandle overrides store it as a Parcelable array list. Each card passes through the
 * injected serializer separately, and null travels as a marker that both string methods must keep
 * matching.
 */
package tj.alif.mobi.remittance.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.core.model.card.CardData

class CardDataArrayListNavType(
    private val serializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<ArrayList<CardData>?>() {

    override fun serializeValue(value: ArrayList<CardData>?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            // Two cards a and b become [a%2Cb] before encodeForRoute runs on the whole string, and
            // an empty list becomes [].
            encodeForRoute("[${value.joinToString("%2C") { serializer.toRouteString(it) }}]")
        }
    }

    override fun get(bundle: Bundle, key: String): ArrayList<CardData>? {
        return bundle.getParcelableArrayList(key)
    }

    override fun parseValue(value: String): ArrayList<CardData>? {
        // The route arrives decoded, so the null marker is compared in its decoded form
        return if (value == "\u0002null\u0003") {
            null
        } else if (value == "[]") {
            // Handled apart because stripping the brackets of [] leaves an empty string, and
            // splitting it would pass one empty item to the serializer.
            arrayListOf()
        } else {
            arrayListOf<CardData>().apply {
                value.substring(1, value.lastIndex)
                    .split("%2C").forEach {
                        add(serializer.fromRouteString(it) as CardData)
                    }
            }

        }
    }

    override fun put(bundle: Bundle, key: String, value: ArrayList<CardData>?) {
        bundle.putParcelableArrayList(key, value)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ArrayList<CardData>? {
        return savedStateHandle.get<ArrayList<CardData>>(key)
    }
}
