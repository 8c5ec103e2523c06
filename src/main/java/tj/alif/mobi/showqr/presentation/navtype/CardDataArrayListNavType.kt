/*
 * Converts a nullable list of CardData navigation arguments to and from a route string, and reads
 * and writes it in Bundle and SavedStateHandle storage. serializeValue writes each card through
 * the injected serializer, joins the results inside brackets and encodes the whole string;
 * parseValue reverses this. Null is written as a percent-encoded marker and recognised in its
 * decoded form. Bundle and SavedStateHandle access skips the string form and stores the list
 * directly as parcelables.
 */
package tj.alif.mobi.showqr.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.core.model.card.CardData

class CardDataArrayListNavType(private val serializer: DestinationsNavTypeSerializer<Parcelable>) :
    DestinationsNavType<ArrayList<CardData>?>() {

    override fun serializeValue(value: ArrayList<CardData>?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            encodeForRoute("[${value.joinToString(separator = "%2C") { serializer.toRouteString(it) }}]")
        }
    }

    override fun get(bundle: Bundle, key: String): ArrayList<CardData>? {
        return bundle.getParcelableArrayList(key)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ArrayList<CardData>? {
        return savedStateHandle[key]
    }

    override fun parseValue(value: String): ArrayList<CardData>? {
        return if (value == "\u0002null\u0003") {
            null
        } else if (value == "[]") { // empty list [] would have been serialized as []
            ArrayList<CardData>()
        } else {
            // Drops the enclosing brackets and splits on the same separator that serializeValue
            // joins with, so "[a%2Cb]" yields "a" and "b". Each piece is then cast, which throws
            // if the serializer returns another type.
            val values: List<String> = value.subSequence(1, value.length - 1).split("%2C")
            values.mapTo(ArrayList()) {
                serializer.fromRouteString(it) as CardData
            }
        }
    }

    override fun put(bundle: Bundle, key: String, value: ArrayList<CardData>?) {
        bundle.putParcelableArrayList(key, value)
    }
}
