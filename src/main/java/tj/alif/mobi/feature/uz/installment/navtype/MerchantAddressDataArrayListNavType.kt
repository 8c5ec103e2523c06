/*
 * Carries a nullable list of MerchantAddressData through navigation, both as a route string and as
 * a Parcelable array list in a Bundle. Each item is serialized separately, then the items are
 * joined with an encoded comma and wrapped in brackets. parseValue strips the brackets and splits
 * on the same separator. Null travels as the marker string in both directions.
 */
package tj.alif.mobi.feature.uz.installment.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantAddressData

class MerchantAddressDataArrayListNavType(
    private val serializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<ArrayList<MerchantAddressData>?>() {

    // Items are joined with an encoded comma; null becomes the route-encoded null marker
    override fun serializeValue(value: ArrayList<MerchantAddressData>?): String {
        return value?.run {
            encodeForRoute(
                "[" + joinToString("%2C") { serializer.toRouteString(it) } + "]"
            )
        } ?: "%02null%03"
    }

    override fun get(bundle: Bundle, key: String): ArrayList<MerchantAddressData>? {
        return bundle.getParcelableArrayList(key)
    }

    override fun parseValue(value: String): ArrayList<MerchantAddressData>? {
        // The empty-list literal must be matched before the generic branch, because an empty inner
        // string would split into one blank item.
        return when (value) {
            "\u0002null\u0003" -> null
            "[]" -> arrayListOf()
            else -> {
                // For "[p%2Cq]", removing the first and last characters leaves "p%2Cq", and
                // splitting that gives "p" and "q".
                val parsedList = value.subSequence(1, value.length - 1)
                    .split("%2C")
                arrayListOf<MerchantAddressData>().apply {
                    // Items keep their route order, and each serializer result is cast to
                    // MerchantAddressData.
                    parsedList.forEach { add(serializer.fromRouteString(it) as MerchantAddressData) }
                }
            }
        }
    }

    override fun put(bundle: Bundle, key: String, value: ArrayList<MerchantAddressData>?) {
        bundle.putParcelableArrayList(key, value)
    }

    override operator fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): ArrayList<MerchantAddressData>? = savedStateHandle[key]
}
