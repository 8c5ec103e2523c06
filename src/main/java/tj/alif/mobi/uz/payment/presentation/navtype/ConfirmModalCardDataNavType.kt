/*
 * Converts an optional ConfirmModalCardData to and from the navigation argument forms: a route
 * string made by the injected serializer, a Bundle entry and a SavedStateHandle entry.
 * serializeValue and parseValue work as a pair, and null travels as a fixed marker instead of
 * serializer output.
 */
package tj.alif.mobi.uz.payment.presentation.navtype

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData

class ConfirmModalCardDataNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<ConfirmModalCardData?>() {
    override fun serializeValue(value: ConfirmModalCardData?): String = if (value == null)
        "%02null%03"
    else
        encodeForRoute(stringSerializer.toRouteString(value))

    override fun get(
        bundle: Bundle,
        key: String
    ): ConfirmModalCardData? = bundle.getParcelable<ConfirmModalCardData>(key)

    /**
     * Only the exact marker maps back to null; any other string goes to the serializer, and its
     * result is cast to ConfirmModalCardData.
     */
    override fun parseValue(value: String): ConfirmModalCardData? = if (value == "\u0002null\u0003")
        null
    else
        stringSerializer.fromRouteString(value) as ConfirmModalCardData

    override fun put(
        bundle: Bundle,
        key: String,
        value: ConfirmModalCardData?
    ) { bundle.putParcelable(key, value) }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ConfirmModalCardData? =
        savedStateHandle.get<ConfirmModalCardData>(key)
}
