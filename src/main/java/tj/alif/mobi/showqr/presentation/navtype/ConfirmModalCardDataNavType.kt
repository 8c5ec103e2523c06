/*
 * Converts a nullable ConfirmModalCardData navigation argument to and from a route string, and
 * stores it in a Bundle or SavedStateHandle. A non-null value goes through the injected serializer
 * and is then encoded for the route. Null becomes a marker, percent-encoded on write and matched
 * as raw control characters on read. Bundle and SavedStateHandle access uses the parcelable
 * directly.
 */
package tj.alif.mobi.showqr.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData

class ConfirmModalCardDataNavType(private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>) :
    DestinationsNavType<ConfirmModalCardData?>() {

    override fun serializeValue(value: ConfirmModalCardData?): String {
        return if (value == null) "%02null%03"
        else encodeForRoute(stringSerializer.toRouteString(value))
    }

    override fun parseValue(value: String): ConfirmModalCardData? {
        // The cast throws a ClassCastException if the serializer yields anything other than
        // ConfirmModalCardData.
        return if (value == "\u0002null\u0003") null else stringSerializer.fromRouteString(value) as ConfirmModalCardData
    }

    override fun put(bundle: Bundle, key: String, value: ConfirmModalCardData?) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): ConfirmModalCardData? {
        return bundle.getParcelable(key)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ConfirmModalCardData? {
        return savedStateHandle[key]
    }
}
