/*
 * Moves an optional ArrayList of ProviderFieldsModel between a Bundle, a SavedStateHandle and
 * route text. The route text is each element's serializer string, joined by a literal "%2C" inside
 * brackets and then encoded as a whole. parseValue strips the brackets and splits on that same
 * text, so both methods must change together.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.feature.uz.history.data.model.ProviderFieldsModel

class ProviderFieldsModelArrayListNavType(
    private val serializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<ArrayList<ProviderFieldsModel>?>() {

    override fun get(bundle: Bundle, key: String): ArrayList<ProviderFieldsModel>? {
        return bundle.getParcelableArrayList(key)
    }

    override fun put(bundle: Bundle, key: String, value: ArrayList<ProviderFieldsModel>?) {
        bundle.putParcelableArrayList(key, value)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ArrayList<ProviderFieldsModel>? {
        return savedStateHandle[key]
    }

    override fun parseValue(value: String): ArrayList<ProviderFieldsModel>? {
        // Checks the null marker first, then the empty list, which joins to just "[]" and must not
        // be split.
        return if (value == "\u0002null\u0003") null
        else if (value == "[]") arrayListOf()
        else value .substring(1, value.length - 1).split("%2C").map {
            // The serializer built for ProviderFieldsModel decodes each piece, and a different
            // type would throw ClassCastException at the cast.
            serializer.fromRouteString(it) as ProviderFieldsModel
        }.toCollection(ArrayList())
    }

    override fun serializeValue(value: ArrayList<ProviderFieldsModel>?): String {
        return if (value == null) "%02null%03"
        else encodeForRoute(value.joinToString(separator = "%2C", prefix = "[", postfix = "]") {
            serializer.toRouteString(it)
        })
    }

}

val providerFieldsModelArrayListNavType = ProviderFieldsModelArrayListNavType(
    DefaultParcelableNavTypeSerializer(ProviderFieldsModel::class.java)
)
