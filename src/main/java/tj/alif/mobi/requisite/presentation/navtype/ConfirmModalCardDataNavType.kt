/*
 * Converts a ConfirmModalCardData navigation argument between its route string form and its Bundle
 * or SavedStateHandle form. serializeValue and parseValue go through the injected serializer. put
 * and both get overloads store the Parcelable object itself, with no string step. Null travels as
 * a marker string that both directions check for.
 */
package tj.alif.mobi.requisite.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData

@Suppress("UNCHECKED_CAST")
class ConfirmModalCardDataNavType(private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>) :
    DestinationsNavType<ConfirmModalCardData?>() {
    override fun serializeValue(value: ConfirmModalCardData?): String {
        // A null argument is written as the URL-encoded null marker
        return value?.let {
            encodeForRoute(stringSerializer.toRouteString(value))
        } ?: "%02null%03"
    }

    /**
     * Reads back what put stored, so the key must hold a ConfirmModalCardData or nothing.
     */
    override fun get(bundle: Bundle, key: String): ConfirmModalCardData? {
        return bundle.getParcelable(key)
    }

    /**
     * Any string other than the marker is handed to the serializer and cast, so a value of another
     * type makes the cast throw.
     */
    override fun parseValue(value: String): ConfirmModalCardData? {
        // The route value arrives decoded, so the null marker is compared in its decoded form
        return if (value == "\u0002null\u0003") null
        else stringSerializer.fromRouteString(value) as ConfirmModalCardData
    }

    override fun put(bundle: Bundle, key: String, value: ConfirmModalCardData?) {
        bundle.putParcelable(key, value)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ConfirmModalCardData? {
        return savedStateHandle.get<ConfirmModalCardData>(key)
    }
}
