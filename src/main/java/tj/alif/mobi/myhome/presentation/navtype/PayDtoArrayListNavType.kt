/*
 * Lets a nullable ArrayList of PayDto travel as a navigation argument. Bundles and
 * SavedStateHandle hold the list as Parcelables. Routes carry it as text: the injected serializer
 * turns each item into a route string, the items are joined with an encoded comma inside square
 * brackets, and the whole is URL-encoded. parseValue reverses this, with separate branches for the
 * null marker and the empty list.
 */
package tj.alif.mobi.myhome.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.myhome.data.model.PayDto

val payDtoArrayListNavType = PayDtoArrayListNavType(
    serializer = DefaultParcelableNavTypeSerializer(PayDto::class.java)
)

class PayDtoArrayListNavType(
    private val serializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<ArrayList<PayDto>?>() {

    override fun put(bundle: Bundle, key: String, value: ArrayList<PayDto>?) {
        bundle.putParcelableArrayList(key, value)
    }

    override fun get(bundle: Bundle, key: String): ArrayList<PayDto>? {
        return bundle.getParcelableArrayList(key)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ArrayList<PayDto>? {
        return savedStateHandle[key]
    }

    override fun parseValue(value: String): ArrayList<PayDto>? {
        return when {
            value == "\u0002null\u0003" -> null
            // Handled apart because trimming the brackets of "[]" leaves an empty string, which
            // split would return as one empty item rather than none.
            value == "[]" -> arrayListOf()
            // Strip the surrounding brackets and split the items on the encoded comma
            else -> {
                // For example "[a%2Cb]" trims to "a%2Cb", splits into "a" and "b", and each piece
                // is parsed back into a PayDto.
                value.subSequence(1, value.length - 1)
                    .split(COMMA_ENCODED)
                    .map { serializer.fromRouteString(it) as PayDto } as ArrayList<PayDto>
            }
        }
    }

    override fun serializeValue(value: ArrayList<PayDto>?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            encodeForRoute(value
                .joinToString(
                    prefix = "[",
                    postfix = "]",
                    separator = COMMA_ENCODED
                ) { serializer.toRouteString(it) })
        }
    }

    companion object {
        /**
         * Item separator; an item's route string must not contain this text, or split would cut
         * that item in two.
         */
        private const val COMMA_ENCODED = "%2C"
    }
}
