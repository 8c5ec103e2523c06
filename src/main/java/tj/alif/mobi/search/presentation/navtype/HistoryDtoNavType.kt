/*
 * Moves a nullable HistoryDto in and out of navigation arguments in two forms. Bundles and saved
 * state hold it directly as a Parcelable. Routes carry it as a string made by the injected
 * serializer. serializeValue and parseValue handle that route string in each direction, and a
 * fixed marker string stands in for null.
 */
package tj.alif.mobi.search.presentation.navtype

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

import tj.alif.mobi.core.model.history.HistoryDto

/**
 * Nav type for parcelable class **[HistoryDto]**
 */
class HistoryDtoNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<HistoryDto?>() {

    override fun put(bundle: Bundle, key: String, value: HistoryDto?) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): HistoryDto? {
        return bundle.getParcelable(key)
    }

    override fun parseValue(value: String): HistoryDto? {
        // The null marker is checked first, so only other strings reach the serializer; the cast
        // throws if the result is not a HistoryDto.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            stringSerializer.fromRouteString(value) as HistoryDto
        }
    }

    override fun serializeValue(value: HistoryDto?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            // The serializer output is encoded so it can sit inside a route string.
            encodeForRoute(stringSerializer.toRouteString(value))
        }
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): HistoryDto? {
        return savedStateHandle[key]
    }
}
