/*
 * Carries a nullable ArrayList of TransferRequest as a navigation argument. Bundle storage keeps
 * the list as Parcelables, while the route form is a bracketed list of serializer output joined by
 * %2C and then encoded. parseValue undoes that format, so the two methods must agree on brackets
 * and separator.
 */
package tj.alif.mobi.transfer.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.core.model.transfer.TransferRequest

class TransferRequestArrayListNavType(
    private val serializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<ArrayList<TransferRequest>?>() {

    override fun get(bundle: Bundle, key: String): ArrayList<TransferRequest>? {
        return bundle.getParcelableArrayList(key)
    }

    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): ArrayList<TransferRequest>? {
        return savedStateHandle[key]
    }

    /**
     * The null marker gives null and "[]" gives an empty list; otherwise the outer characters are
     * dropped as brackets and the rest is split on %2C, so "[a%2Cb%2Cc]" becomes three elements
     * deserialized in order.
     */
    override fun parseValue(value: String): ArrayList<TransferRequest>? {
        return when (value) {
            "\u0002null\u0003" -> null

            "[]" -> {
                ArrayList()
            }

            else -> {
                val arrayList = ArrayList<TransferRequest>()
                val arrayValue = value
                    .subSequence(1, value.length - 1)
                    .split("%2C")
                arrayValue.forEach {
                    arrayList.add(serializer.fromRouteString(it) as TransferRequest)
                }
                arrayList
            }
        }
    }

    override fun serializeValue(value: ArrayList<TransferRequest>?): String {
        if (value == null) return "%02null%03"
        return encodeForRoute(buildString {
            append("[")
            value.joinTo(this, separator = "%2C") {
                serializer.toRouteString(it)
            }
            append("]")
        })
    }

    override fun put(bundle: Bundle, key: String, value: ArrayList<TransferRequest>?) {
        bundle.putParcelableArrayList(key, value)
    }

}
