/*
 * Round-trips an optional HistoryTransactionStatus as a navigation argument. get and put use the
 * Parcelable slot of a Bundle, and the SavedStateHandle read returns the stored object as it is.
 * The route form is the serializer's string after encodeForRoute, with null replaced by a marker.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.feature.uz.history.presentation.ui.component.HistoryTransactionStatus

class HistoryTransactionStatusNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<HistoryTransactionStatus?>() {

    override fun get(bundle: Bundle, key: String): HistoryTransactionStatus? {
        return bundle.getParcelable(key)
    }

    override fun put(bundle: Bundle, key: String, value: HistoryTransactionStatus?) {
        bundle.putParcelable(key, value)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): HistoryTransactionStatus? {
        // Reads the object the handle already holds, with no route parsing; a missing key gives
        // null.
        return savedStateHandle[key]
    }

    override fun parseValue(value: String): HistoryTransactionStatus? {
        return if (value == "\u0002null\u0003") null
        else  stringSerializer.fromRouteString(value) as HistoryTransactionStatus
    }

    override fun serializeValue(value: HistoryTransactionStatus?): String {
        return if (value == null) "%02null%03"
        else encodeForRoute(stringSerializer.toRouteString(value))
    }

}

/**
 * Shared instance whose serializer is created for HistoryTransactionStatus, so the cast in
 * parseValue holds.
 */
val historyTransactionStatusNavType = HistoryTransactionStatusNavType(
    DefaultParcelableNavTypeSerializer(HistoryTransactionStatus::class.java)
)
