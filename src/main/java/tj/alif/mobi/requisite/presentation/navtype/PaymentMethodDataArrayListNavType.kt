/*
 * Converts a list of PaymentMethodData between a route string and Bundle or SavedStateHandle
 * storage. On the route side, each item is serialized on its own and the pieces are joined into
 * one bracketed string, which parseValue strips and splits apart again. put and the get overloads
 * keep the list as a Parcelable ArrayList.
 */
package tj.alif.mobi.requisite.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.core.model.payment.PaymentMethodData

@Suppress("UNCHECKED_CAST")
class PaymentMethodDataArrayListNavType(private val serializer: DestinationsNavTypeSerializer<Parcelable>) :
    DestinationsNavType<ArrayList<PaymentMethodData>?>() {
    override fun serializeValue(value: ArrayList<PaymentMethodData>?): String {
        // Items are joined with an encoded comma and wrapped in brackets
        return value?.let {
            // For example, two items serializing to A and B give [A%2CB], and encodeForRoute then
            // runs on that whole string.
            val joined = value.joinToString(prefix = "[", postfix = "]", separator = "%2C") {
                serializer.toRouteString(it)
            }
            encodeForRoute(joined)
        } ?: "%02null%03"
    }

    override fun get(bundle: Bundle, key: String): ArrayList<PaymentMethodData>? {
        return bundle.getParcelableArrayList(key)
    }

    /**
     * An empty list is matched as "[]" before splitting, because splitting the empty inside would
     * yield one empty piece for the serializer to parse.
     */
    override fun parseValue(value: String): ArrayList<PaymentMethodData>? {
        return when (value) {
            "\u0002null\u0003" -> null
            "[]" -> ArrayList()
            else -> value.subSequence(1, value.length - 1).split("%2C")
                .mapTo(ArrayList()) { serializer.fromRouteString(it) as PaymentMethodData }
        }
    }

    override fun put(bundle: Bundle, key: String, value: ArrayList<PaymentMethodData>?) {
        bundle.putParcelableArrayList(key, value)
    }

    override fun get(
        savedStateHandle: SavedStateHandle, key: String
    ): ArrayList<PaymentMethodData>? {
        return savedStateHandle.get<ArrayList<PaymentMethodData>>(key)
    }
}
