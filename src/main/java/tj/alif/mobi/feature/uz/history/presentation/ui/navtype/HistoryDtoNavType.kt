/*
 * Carries an optional HistoryDto through navigation. A Bundle and a SavedStateHandle hold it as a
 * Parcelable, and a route holds it as the serializer's string passed through encodeForRoute.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.feature.uz.history.data.model.HistoryDto

class HistoryDtoNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<HistoryDto?>() {

    override fun get(bundle: Bundle, key: String): HistoryDto? {
        return bundle.getParcelable(key)
    }

    override fun put(bundle: Bundle, key: String, value: HistoryDto?) {
        bundle.putParcelable(key, value)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): HistoryDto? {
        return savedStateHandle[key]
    }

    override fun parseValue(value: String): HistoryDto? {
        // Matched in decoded form against the percent-encoded marker that serializeValue writes,
        // so a null argument skips the serializer.
        return if (value == "\u0002null\u0003") null
        else  stringSerializer.fromRouteString(value) as HistoryDto
    }

    override fun serializeValue(value: HistoryDto?): String {
        // Only non-null values reach the serializer, and the result is encoded so it can sit
        // inside a route.
        return if (value == null) "%02null%03"
        else encodeForRoute(stringSerializer.toRouteString(value))
    }

}

/**
 * Instance whose serializer is created for HistoryDto.
 */
val historyDtoNavType = HistoryDtoNavType(
    DefaultParcelableNavTypeSerializer(HistoryDto::class.java)
)
