/*
 * Carries a nullable ArrayList of PaymentMethodData as a navigation argument, storing it directly
 * as a Parcelable list in a Bundle and converting it to and from a bracketed route string.
 * serializeValue joins each element's serializer output with %2C inside square brackets and
 * encodes the whole string; parseValue reverses this by stripping the brackets and splitting on
 * the same separator.
 */
package tj.alif.mobi.transfer.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.core.model.payment.PaymentMethodData

class PaymentMethodDataArrayListNavType(
    private val serializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<ArrayList<PaymentMethodData>?>() {
    override fun get(bundle: Bundle, key: String): ArrayList<PaymentMethodData>? {
        return bundle.getParcelableArrayList(key)
    }

    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): ArrayList<PaymentMethodData>? {
        return savedStateHandle[key]
    }

    override fun parseValue(value: String): ArrayList<PaymentMethodData>? {
        return when (value) {
            "\u0002null\u0003" -> {
                null
            }

            "[]" -> {
                ArrayList()
            }

            else -> {
                val arrayList = ArrayList<PaymentMethodData>()
                // Drops the first and last characters as brackets and splits on %2C, so "[a%2Cb]"
                // yields "a" and "b", each deserialized in order; this relies on no element's
                // route string containing %2C.
                val arrayValue = value
                    .subSequence(1, value.length - 1)
                    .split("%2C")
                arrayValue.forEach {
                    arrayList.add(serializer.fromRouteString(it) as PaymentMethodData)
                }
                arrayList
            }
        }
    }

    override fun serializeValue(value: ArrayList<PaymentMethodData>?): String {
        if (value == null) return "%02null%03"
        return encodeForRoute(buildString {
            append("[")
            value.joinTo(this, separator = "%2C") {
                serializer.toRouteString(it)
            }
            append("]")
        })
    }

    override fun put(bundle: Bundle, key: String, value: ArrayList<PaymentMethodData>?) {
        bundle.putParcelableArrayList(key, value)
    }

}
