/*
 * Carries an optional list of Tags between destinations as a bracketed route string or as a
 * Parcelable ArrayList in a Bundle or SavedStateHandle.
 */
package tj.alif.mobi.feature.uz.installment.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.core.model.installment.merchants.Tags

class TagsArrayListNavType(
    private val serializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<ArrayList<Tags>?>() {

    /**
     * Items pass through the injected serializer and are joined by an encoded comma inside
     * brackets, so a and b give "[a%2Cb]" before route encoding.
     */
    override fun serializeValue(value: ArrayList<Tags>?): String =
        if (value == null) "%02null%03" else encodeForRoute("[" + value.joinToString("%2C") {
            serializer.toRouteString(it) } + "]")

    override fun get(bundle: Bundle, key: String): ArrayList<Tags>? =
        bundle.getParcelableArrayList(key)

    /**
     * "[]" is caught first, since splitting an empty interior would pass one blank entry to the
     * serializer.
     */
    override fun parseValue(value: String): ArrayList<Tags>? =
        if (value == "\u0002null\u0003") null
        else if (value == "[]") arrayListOf()
        else ArrayList(value.subSequence(1, value.length - 1).split("%2C").map {
            serializer.fromRouteString(it) as Tags
        })

    override fun put(bundle: Bundle, key: String, value: ArrayList<Tags>?) =
        bundle.putParcelableArrayList(key, value)

    override fun get(savedStateHandle: SavedStateHandle, key: String): ArrayList<Tags>? =
        savedStateHandle.get<ArrayList<Tags>?>(key)
}
