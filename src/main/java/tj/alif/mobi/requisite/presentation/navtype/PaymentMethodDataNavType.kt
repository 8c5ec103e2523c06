/*
 * Converts a single PaymentMethodData argument between its route string and Bundle or
 * SavedStateHandle storage. The route direction uses the injected serializer and a null marker
 * string, while put and both get overloads store the Parcelable object itself.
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
class PaymentMethodDataNavType(private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>) :
    DestinationsNavType<PaymentMethodData?>() {
    /**
     * A null value becomes the encoded marker; any other value is serialized first and then
     * route-encoded.
     */
    override fun serializeValue(value: PaymentMethodData?): String {
        return value?.let {
            encodeForRoute(stringSerializer.toRouteString(value))
        } ?: "%02null%03"
    }

    override fun get(bundle: Bundle, key: String): PaymentMethodData? {
        return bundle.getParcelable(key)
    }

    /**
     * The marker is matched in its decoded form; other strings are deserialized and cast to
     * PaymentMethodData, throwing if the type differs.
     */
    override fun parseValue(value: String): PaymentMethodData? {
        return if (value == "\u0002null\u0003") null
        else stringSerializer.fromRouteString(value) as PaymentMethodData
    }

    override fun put(bundle: Bundle, key: String, value: PaymentMethodData?) {
        bundle.putParcelable(key, value)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): PaymentMethodData? {
        return savedStateHandle.get<PaymentMethodData>(key)
    }
}
