/*
 * Converts a RequisitePaymentArg navigation argument between its route string and Bundle or
 * SavedStateHandle storage. serializeValue and parseValue use the injected serializer plus a null
 * marker string that must match across both directions. put and both get overloads store the
 * Parcelable value directly.
 */
package tj.alif.mobi.requisite.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.requisite.presentation.arguments.RequisitePaymentArg

@Suppress("UNCHECKED_CAST")
class RequisitePaymentArgNavType(private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>) :
    DestinationsNavType<RequisitePaymentArg?>() {
    override fun serializeValue(value: RequisitePaymentArg?): String {
        // The encoded marker is written here, and parseValue expects the same marker in decoded
        // form.
        return if (value == null) "%02null%03"
        else encodeForRoute(stringSerializer.toRouteString(value))
    }

    override fun get(bundle: Bundle, key: String): RequisitePaymentArg? {
        return bundle.getParcelable(key)
    }

    override fun parseValue(value: String): RequisitePaymentArg? {
        // Strings other than the decoded marker are deserialized and cast to RequisitePaymentArg,
        // throwing if the type differs.
        return if (value == "\u0002null\u0003") null
        else stringSerializer.fromRouteString(value) as RequisitePaymentArg
    }

    override fun put(bundle: Bundle, key: String, value: RequisitePaymentArg?) {
        bundle.putParcelable(key, value)
    }

    override fun get(
        savedStateHandle: SavedStateHandle, key: String
    ): RequisitePaymentArg? {
        return savedStateHandle.get<RequisitePaymentArg>(key)
    }
}
