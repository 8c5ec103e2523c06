/*
 * Moves an optional ArrayList of CardData through a navigation argument. A Bundle or
 * SavedStateHandle holds it as a Parcelable list, while a route holds it as text built from each
 * element's serializer string. serializeValue and parseValue must mirror each other on the null
 * marker, the brackets and the separator.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.core.model.card.CardData

class CardDataArrayListNavType(
    private val serializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<ArrayList<CardData>?>() {

    override fun get(bundle: Bundle, key: String): ArrayList<CardData>? {
        return bundle.getParcelableArrayList(key)
    }

    override fun put(bundle: Bundle, key: String, value: ArrayList<CardData>?) {
        bundle.putParcelableArrayList(key, value)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ArrayList<CardData>? {
        return savedStateHandle[key]
    }

    override fun parseValue(value: String): ArrayList<CardData>? {
        // serializeValue writes the null marker percent-encoded, and this matches it in decoded
        // form. "[]" is caught before splitting because the empty inside would split into one
        // empty element that fromRouteString would receive.
        return if (value == "\u0002null\u0003") null
        else if (value == "[]") arrayListOf()
        else value .substring(1, value.length - 1).split("%2C").map {
            serializer.fromRouteString(it) as CardData
        }.toCollection(ArrayList())
    }

    override fun serializeValue(value: ArrayList<CardData>?): String {
        return if (value == null) "%02null%03"
        else encodeForRoute(value.joinToString(separator = "%2C", prefix = "[", postfix = "]") {
            serializer.toRouteString(it)
        })
    }

}

val cardDataArrayListNavType = CardDataArrayListNavType(
    DefaultParcelableNavTypeSerializer(CardData::class.java)
)
