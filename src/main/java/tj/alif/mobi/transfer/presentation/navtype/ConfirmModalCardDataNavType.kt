/*
 * Converts a nullable ConfirmModalCardData navigation argument between a route string and Bundle
 * or SavedStateHandle storage. Non-null values go through the injected Parcelable serializer,
 * while null travels as a fixed marker so that parseValue can tell it apart from real data.
 */
package tj.alif.mobi.transfer.presentation.navtype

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
    override fun get(bundle: Bundle, key: String): ConfirmModalCardData? {
        return bundle.getParcelable(key)
    }

    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): ConfirmModalCardData? {
        return savedStateHandle.get(key)
    }

    /**
     * Matches the marker that serializeValue writes percent-encoded (%02 and %03 decode to these
     * control characters); any other string is deserialized and cast.
     */
    override fun parseValue(value: String): ConfirmModalCardData? = if (value == "\u0002null\u0003") null else
        stringSerializer.fromRouteString(value) as ConfirmModalCardData

    override fun serializeValue(value: ConfirmModalCardData?): String = if (value == null) "%02null%03" else
        encodeForRoute(stringSerializer.toRouteString(value))


    override fun put(bundle: Bundle, key: String, value: ConfirmModalCardData?) {
        bundle.putParcelable(key, value)
    }

}
