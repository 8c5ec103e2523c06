/*
 * Carries an optional NextPayment between destinations either as a route string, built by the
 * injected serializer and route encoding, or as a Parcelable kept in a Bundle or SavedStateHandle.
 * serializeValue and parseValue form the string round trip; put and both get overloads move the
 * object itself.
 */
package tj.alif.mobi.feature.uz.installment.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.NextPayment

class NextPaymentNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<NextPayment?>() {

    // A null value travels in the route as an encoded marker and arrives decoded
    override fun serializeValue(value: NextPayment?) = if (value == null) "%02null%03" else encodeForRoute(stringSerializer.toRouteString(value))

    override fun get(bundle: Bundle, key: String): NextPayment? = bundle.getParcelable(key)

    /**
     * Any other string goes to the serializer and is cast; a result that is not a NextPayment
     * throws ClassCastException.
     */
    override fun parseValue(value: String): NextPayment? = if (value == "\u0002null\u0003") null else stringSerializer.fromRouteString(value) as NextPayment

    override fun put(bundle: Bundle, key: String, value: NextPayment?) =
        bundle.putParcelable(key, value)

    override fun get(savedStateHandle: SavedStateHandle, key: String): NextPayment? =
        savedStateHandle.get<NextPayment?>(key)

}
