/*
 * Converts a nullable TransactionLimit navigation argument between route text and Bundle or
 * SavedStateHandle storage, which both hold the Parcelable as is. Route conversion of non-null
 * values is delegated to the injected serializer.
 */
package tj.alif.mobi.transfer.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.core.model.config.TransactionLimit

class TransactionLimitNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<TransactionLimit?>() {
    override fun get(bundle: Bundle, key: String): TransactionLimit? {
        return bundle.getParcelable(key)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): TransactionLimit? {
        return savedStateHandle[key]
    }

    /**
     * Returns null only for the decoded null marker; any other string is deserialized and cast,
     * throwing ClassCastException if the serializer yields another type.
     */
    override fun parseValue(value: String): TransactionLimit? =
        if (value == "\u0002null\u0003") {
            null
        } else {
            stringSerializer.fromRouteString(value) as TransactionLimit
        }

    /**
     * Null bypasses the serializer and becomes the percent-encoded marker.
     */
    override fun serializeValue(value: TransactionLimit?): String =
        if (value == null) {
            "%02null%03"
        } else {
            encodeForRoute(stringSerializer.toRouteString(value))
        }

    override fun put(bundle: Bundle, key: String, value: TransactionLimit?) {
        bundle.putParcelable(key, value)
    }

}
