/*
 * Carries an optional ExtraInfoHistoryData as a navigation argument. A Bundle or SavedStateHandle
 * stores it as a Parcelable, and a route stores it as encoded text produced by the wrapped
 * serializer. A null value travels as a fixed marker, which parseValue checks before it calls the
 * serializer.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.feature.uz.history.data.model.ExtraInfoHistoryData

class ExtraInfoHistoryDataNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<ExtraInfoHistoryData?>() {

    override fun get(bundle: Bundle, key: String): ExtraInfoHistoryData? {
        return bundle.getParcelable(key)
    }

    override fun put(bundle: Bundle, key: String, value: ExtraInfoHistoryData?) {
        bundle.putParcelable(key, value)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ExtraInfoHistoryData? {
        return savedStateHandle[key]
    }

    override fun parseValue(value: String): ExtraInfoHistoryData? {
        return if (value == "\u0002null\u0003") null
        else  stringSerializer.fromRouteString(value) as ExtraInfoHistoryData
    }

    override fun serializeValue(value: ExtraInfoHistoryData?): String {
        return if (value == null) "%02null%03"
        else encodeForRoute(stringSerializer.toRouteString(value))
    }

}

/**
 * Shared instance whose serializer is built for ExtraInfoHistoryData, which matches the cast in
 * parseValue.
 */
val extraInfoHistoryDataNavType = ExtraInfoHistoryDataNavType(
    DefaultParcelableNavTypeSerializer(ExtraInfoHistoryData::class.java)
)
