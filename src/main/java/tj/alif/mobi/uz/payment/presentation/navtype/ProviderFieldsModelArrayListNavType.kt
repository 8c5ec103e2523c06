/*
 * Turns an optional ArrayList of ProviderFieldsModel into a route string and back, and also stores
 * it in a Bundle or SavedStateHandle. The route form is the bracketed, %2C-joined list of
 * serializer outputs for each element. parseValue recognizes the null marker and the empty list []
 * before splitting, so the two methods must keep the same separator and brackets.
 */
package tj.alif.mobi.uz.payment.presentation.navtype

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

import tj.alif.mobi.core.model.provider.ProviderFieldsModel

class ProviderFieldsModelArrayListNavType(
    private val serializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<ArrayList<ProviderFieldsModel>?>() {
    override fun serializeValue(value: ArrayList<ProviderFieldsModel>?): String = if (value == null)
        "%02null%03"
    else {
        // Example: one element with serializer output f gives [f], and parseValue later strips it
        // back to f.
        val joined = value.joinToString("%2C") { serializer.toRouteString(it) }
        encodeForRoute("[$joined]")
    }

    override fun get(
        bundle: Bundle,
        key: String
    ): ArrayList<ProviderFieldsModel>? = bundle.getParcelableArrayList<ProviderFieldsModel>(key)

    override fun parseValue(value: String): ArrayList<ProviderFieldsModel>? {
        if (value == "\u0002null\u0003")
            return null
        else if (value == "[]")
            return ArrayList()
        else {
            // Removes the brackets, splits on %2C and casts each parsed element to
            // ProviderFieldsModel; [f%2Cg] gives two elements.
            val list =
                value.subSequence(1, value.length - 1).split("%2C").map { serializer.fromRouteString(it) as ProviderFieldsModel }
            return ArrayList<ProviderFieldsModel>(list)
        }
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ArrayList<ProviderFieldsModel>?
    ) { bundle.putParcelableArrayList(key, value) }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ArrayList<ProviderFieldsModel>? =
        savedStateHandle.get<ArrayList<ProviderFieldsModel>>(key)
}
