/*
 * Converts a nullable CardData navigation argument to and from a route string, and reads and
 * writes it in Bundle and SavedStateHandle storage. serializeValue encodes the route string from
 * the injected serializer, or writes a percent-encoded null marker. parseValue checks for that
 * marker in its decoded control-character form before it deserializes and casts. Bundle and
 * SavedStateHandle access stores the object directly as a parcelable, without the string step.
 */
package tj.alif.mobi.showqr.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.core.model.card.CardData

class CardDataNavType(private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>) :
    DestinationsNavType<CardData?>() {

    override fun serializeValue(value: CardData?): String {
        return if (value == null) "%02null%03"
        else encodeForRoute(stringSerializer.toRouteString(value))
    }

    override fun parseValue(value: String): CardData? {
        return if (value == "\u0002null\u0003") null else stringSerializer.fromRouteString(value) as CardData
    }

    override fun put(bundle: Bundle, key: String, value: CardData?) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): CardData? {
        return bundle.getParcelable(key)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): CardData? {
        return savedStateHandle[key]
    }
}
