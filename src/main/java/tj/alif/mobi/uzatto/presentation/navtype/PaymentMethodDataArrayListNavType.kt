/*
 * Passes a nullable list of PaymentMethodData as a navigation argument, stored in a Bundle as a
 * Parcelable array list. For a route, serializeValue serializes each item, joins the items with an
 * encoded comma, wraps the result in brackets and escapes it. parseValue reverses this by
 * stripping the brackets and splitting on the same separator.
 */
package tj.alif.mobi.uzatto.presentation.navtype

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

    override fun put(bundle: Bundle, key: String, value: ArrayList<PaymentMethodData>?) {
        bundle.putParcelableArrayList(key, value)
    }

    override fun get(
        bundle: Bundle,
        key: String
    ): ArrayList<PaymentMethodData>? {
        return bundle.getParcelableArrayList(key)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ArrayList<PaymentMethodData>? {
        return savedStateHandle[key]
    }

    override fun parseValue(value: String): ArrayList<PaymentMethodData>? {
        return if (value == "\u0002null\u0003") {
            null
        } else if (value == "[]") {
            ArrayList()
        } else {
            // Drops the brackets: "[a%2Cb]" becomes "a%2Cb", which then splits into a and b.
            val valueString = value.subSequence(1, value.length - 1)
            val array = ArrayList<PaymentMethodData>()
            valueString.split("%2C").forEach {
                array.add(serializer.fromRouteString(it) as PaymentMethodData)
            }
            array
        }
    }

    override fun serializeValue(value: ArrayList<PaymentMethodData>?): String {
        return if (value == null) "%02null%03" else {
            val array = value.map { serializer.toRouteString(it) }
            encodeForRoute("[" + array.joinToString("%2C") + "]")
        }
    }
}
