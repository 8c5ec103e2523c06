/*
 * Converts PaymentMethodData navigation arguments for Bundle, SavedStateHandle and route-string
 * storage, allowing null. Stored objects go through Parcelable methods. Route values go through
 * the injected Parcelable serializer, whose output is URL-encoded on the way out and cast back to
 * PaymentMethodData on the way in. Null is carried as a marker string in both directions.
 */
package tj.alif.mobi.myhome.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.core.model.payment.PaymentMethodData

val paymentMethodDataNavType = PaymentMethodDataNavType(
    stringSerializer = DefaultParcelableNavTypeSerializer(PaymentMethodData::class.java)
)

class PaymentMethodDataNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<PaymentMethodData?>() {
    override fun put(bundle: Bundle, key: String, value: PaymentMethodData?) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): PaymentMethodData? {
        return bundle.getParcelable(key)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): PaymentMethodData? {
        return savedStateHandle[key]
    }

    override fun parseValue(value: String): PaymentMethodData? {
        // The marker here is the decoded form of the percent-escaped text that serializeValue
        // produces for null.
        return if (value == "\u0002null\u0003")
            null
        else (stringSerializer.fromRouteString(value) as PaymentMethodData)
    }

    override fun serializeValue(value: PaymentMethodData?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            // Encoded so that characters reserved in routes survive navigation.
            encodeForRoute(stringSerializer.toRouteString(value))
        }
    }
}
