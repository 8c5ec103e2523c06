/*
 * Converts a RequisiteData navigation argument between its route string and Bundle or
 * SavedStateHandle storage. Route strings go through the injected serializer, with a marker string
 * standing for null, while put and both get overloads keep the value as a Parcelable.
 */
package tj.alif.mobi.requisite.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.core.model.requisite.common.RequisiteData

@Suppress("UNCHECKED_CAST")
class RequisiteDataNavType(private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>) :
    DestinationsNavType<RequisiteData?>() {
    /**
     * Null maps to the encoded marker; any other value is serialized and then route-encoded.
     */
    override fun serializeValue(value: RequisiteData?): String {
        return value?.let {
            encodeForRoute(stringSerializer.toRouteString(value))
        } ?: "%02null%03"
    }

    override fun get(bundle: Bundle, key: String): RequisiteData? {
        return bundle.getParcelable(key)
    }

    /**
     * The decoded marker gives null; any other string is deserialized and cast, so a mismatched
     * type throws.
     */
    override fun parseValue(value: String): RequisiteData? {
        return if (value == "\u0002null\u0003") null
        else stringSerializer.fromRouteString(value) as RequisiteData
    }

    override fun put(bundle: Bundle, key: String, value: RequisiteData?) {
        bundle.putParcelable(key, value)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): RequisiteData? {
        return savedStateHandle.get<RequisiteData>(key)
    }
}
