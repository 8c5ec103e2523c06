/*
 * Passes a ConfirmModalCardData navigation argument between destinations. Inside the app it
 * travels as a Parcelable in a Bundle or a SavedStateHandle. In a route it is text: the injected
 * serializer turns the value into a string, and encodeForRoute escapes it. Null is written as a
 * fixed marker instead.
 */
package tj.alif.mobi.uzatto.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData

class ConfirmModalCardDataNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<ConfirmModalCardData?>() {

    override fun put(bundle: Bundle, key: String, value: ConfirmModalCardData?) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): ConfirmModalCardData? {
        return bundle.getParcelable(key)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ConfirmModalCardData? {
        return savedStateHandle[key]
    }

    override fun parseValue(value: String): ConfirmModalCardData? {
        // This marker is the percent-decoded form of the %02null%03 text that serializeValue
        // writes for null. Any other text goes to the serializer, and the cast fails if it yields
        // another type.
        return if (value == "\u0002null\u0003") null else {
            stringSerializer.fromRouteString(value) as ConfirmModalCardData
        }
    }

    override fun serializeValue(value: ConfirmModalCardData?): String {
        return if (value == null) "%02null%03" else encodeForRoute(stringSerializer.toRouteString(value))
    }
}
