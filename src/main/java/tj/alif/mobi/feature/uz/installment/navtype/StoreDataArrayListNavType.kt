/*
 * Carries an optional list of StoreData between destinations, either as one route string or as a
 * Parcelable ArrayList in a Bundle or SavedStateHandle. serializeValue converts each item with the
 * injected serializer before route-encoding the whole string, and parseValue rebuilds the list
 * from its decoded form.
 */
package tj.alif.mobi.feature.uz.installment.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.feature.uz.installment.data.models.common.StoreData

class StoreDataArrayListNavType(
    private val serializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<ArrayList<StoreData>?>() {

    // Items are joined with an encoded comma inside brackets
    override fun serializeValue(value: ArrayList<StoreData>?): String {
        return if (value == null) "%02null%03" else encodeForRoute("[" + value.joinToString("%2C") { serializer.toRouteString(it) } + "]")
    }

    override fun get(
        bundle: Bundle,
        key: String,
    ): ArrayList<StoreData>? = bundle.getParcelableArrayList(key)

    /**
     * "[]" is checked first because splitting the empty interior would give one blank entry for
     * the serializer. Otherwise the first and last characters are dropped and the rest split, so
     * "[a%2Cb]" gives a and b.
     */
    override fun parseValue(value: String): ArrayList<StoreData>? =
        if (value == "\u0002null\u0003") null
        else if (value == "[]") arrayListOf()
        else ArrayList(value.subSequence(1, value.length - 1).split("%2C").map {
            serializer.fromRouteString(it) as StoreData
        })

    override fun put(
        bundle: Bundle,
        key: String,
        value: ArrayList<StoreData>?,
    ) = bundle.putParcelableArrayList(key, value)

    override fun get(savedStateHandle: SavedStateHandle, key: String): ArrayList<StoreData>? =
        savedStateHandle.get<ArrayList<StoreData>?>(key)
}
