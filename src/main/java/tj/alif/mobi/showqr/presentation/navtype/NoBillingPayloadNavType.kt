/*
 * Converts a nullable NoBillingPayload navigation argument to and from a route string, and reads
 * and writes it in Bundle and SavedStateHandle storage. A non-null payload is turned into a string
 * by the injected serializer and then encoded for the route. Null is represented by a marker.
 * Bundle and SavedStateHandle access stores the payload directly as a parcelable.
 */
package tj.alif.mobi.showqr.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload

class NoBillingPayloadNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<NoBillingPayload?>() {

    override fun serializeValue(value: NoBillingPayload?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            encodeForRoute(stringSerializer.toRouteString(value))
        }
    }

    override fun parseValue(value: String): NoBillingPayload? {
        // The marker is compared with raw U+0002 and U+0003 because the argument arrives decoded,
        // while serializeValue wrote those characters as %02 and %03.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            stringSerializer.fromRouteString(value) as NoBillingPayload
        }
    }

    override fun put(bundle: Bundle, key: String, value: NoBillingPayload?) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): NoBillingPayload? {
        return bundle.getParcelable(key)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): NoBillingPayload? {
        return savedStateHandle[key]
    }
}
