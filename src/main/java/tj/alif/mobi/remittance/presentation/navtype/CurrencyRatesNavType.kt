/*
 * Converts a nullable CurrencyRates for navigation arguments: serializeValue encodes the whole
 * object through the injected serializer and then encodeForRoute, parseValue reverses that on the
 * decoded route, and the Bundle and SavedStateHandle overrides keep it as a Parcelable. Null is
 * sent as the %02null%03 marker, which parseValue sees in its decoded form.
 */
package tj.alif.mobi.remittance.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.core.model.config.CurrencyRates

class CurrencyRatesNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<CurrencyRates?>() {
    override fun serializeValue(value: CurrencyRates?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            encodeForRoute(stringSerializer.toRouteString(value))
        }
    }

    override fun get(bundle: Bundle, key: String): CurrencyRates? {
        return bundle.getParcelable(key)
    }

    override fun parseValue(value: String): CurrencyRates? {
        // The route arrives decoded, so the null marker is compared in its decoded form
        return if (value == "\u0002null\u0003") {
            null
        } else {
            // Any text other than the null marker goes to the serializer, and the cast throws if
            // the result is not a CurrencyRates.
            stringSerializer.fromRouteString(value) as CurrencyRates
        }
    }

    override fun put(bundle: Bundle, key: String, value: CurrencyRates?) {
        bundle.putParcelable(key, value)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): CurrencyRates? {
        return savedStateHandle.get<CurrencyRates>(key)
    }

}
