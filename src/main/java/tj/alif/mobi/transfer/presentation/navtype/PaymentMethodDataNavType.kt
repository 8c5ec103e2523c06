/*
 * Moves a single nullable PaymentMethodData navigation argument between a route string and Bundle
 * or SavedStateHandle storage. Non-null values are turned into route text by the injected
 * Parcelable serializer and then encoded, while null is written as a fixed marker instead.
 */
package tj.alif.mobi.transfer.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.core.model.payment.PaymentMethodData

class PaymentMethodDataNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<PaymentMethodData?>() {
    override fun get(bundle: Bundle, key: String): PaymentMethodData? {
        return bundle.getParcelable(key)
    }

    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): PaymentMethodData? {
        return savedStateHandle.get(key)
    }

    override fun parseValue(value: String): PaymentMethodData? = if (value == "\u0002null\u0003") null else
        stringSerializer.fromRouteString(value) as PaymentMethodData

    /**
     * Writes the null marker percent-encoded; parseValue checks for its decoded form, so both
     * literals must change together.
     */
    override fun serializeValue(value: PaymentMethodData?): String = if (value == null) "%02null%03" else
        encodeForRoute(stringSerializer.toRouteString(value))


    override fun put(bundle: Bundle, key: String, value: PaymentMethodData?) {
        bundle.putParcelable(key, value)
    }

}
