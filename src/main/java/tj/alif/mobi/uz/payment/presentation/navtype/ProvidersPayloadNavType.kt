/*
 * Converts a ProvidersPayload navigation argument, which may be null, between route strings and
 * Bundle or SavedStateHandle values. Route strings go through the injected Parcelable serializer,
 * while Bundles store the payload directly as a Parcelable.
 */
package tj.alif.mobi.uz.payment.presentation.navtype

import android.os.Bundle
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.core.model.provider.ProvidersPayload

class ProvidersPayloadNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<ProvidersPayload?>() {

    override fun parseValue(value: String): ProvidersPayload? {
        // A fixed marker string becomes null. Any other string is decoded by the serializer and
        // cast, so a string that decodes to another Parcelable type throws ClassCastException.
        return if (value == "\u0002null\u0003") null
        else {
            stringSerializer.fromRouteString(value) as ProvidersPayload
        }
    }

    override fun serializeValue(value: ProvidersPayload?): String {
        // Null becomes a fixed marker. Any other payload is turned into a route string by the
        // serializer and then passed through encodeForRoute so it can sit inside a route.
        return if (value == null) "%02null%03"
        else {
            return encodeForRoute(stringSerializer.toRouteString(value))
        }
    }

    override fun put(bundle: Bundle, key: String, value: ProvidersPayload?) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): ProvidersPayload? {
        return bundle.getParcelable(key)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ProvidersPayload? {
        return savedStateHandle.get(key)
    }
}
