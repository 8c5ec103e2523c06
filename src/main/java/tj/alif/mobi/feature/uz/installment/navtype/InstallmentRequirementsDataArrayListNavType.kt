/*
 * Carries a nullable list of InstallmentRequirementsData through navigation, both as a bracketed,
 * comma-joined route string and as a Serializable in a Bundle. serializeValue converts each item
 * with the injected Serializable serializer, wraps the joined text in brackets and route-encodes
 * it. parseValue reverses this on the decoded route. The Bundle path stores the whole ArrayList
 * with putSerializable.
 */
package tj.alif.mobi.feature.uz.installment.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import java.io.Serializable
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData

class InstallmentRequirementsDataArrayListNavType(
    private val serializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<ArrayList<InstallmentRequirementsData>?>() {

    // Items are joined with an encoded comma; null becomes the route-encoded null marker
    override fun serializeValue(value: ArrayList<InstallmentRequirementsData>?): String {
        return value?.run {
            encodeForRoute(
                "[" + joinToString("%2C") { serializer.toRouteString(it) } + "]"
            )
        } ?: "%02null%03"
    }

    override fun get(bundle: Bundle, key: String): ArrayList<InstallmentRequirementsData>? {
        return bundle.getSerializable(key) as ArrayList<InstallmentRequirementsData>?
    }

    override fun parseValue(value: String): ArrayList<InstallmentRequirementsData>? {
        // The empty list is matched before splitting, because splitting the empty inner text would
        // yield one empty item.
        return when (value) {
            "\u0002null\u0003" -> null
            "[]" -> arrayListOf()
            else -> {
                // Strips the bracket characters and splits on the encoded comma, so "[a%2Cb]"
                // becomes "a" and "b", each of which the serializer then decodes.
                val parsedList = value.subSequence(1, value.length - 1)
                    .split("%2C")
                arrayListOf<InstallmentRequirementsData>().apply {
                    parsedList.forEach { add(serializer.fromRouteString(it) as InstallmentRequirementsData) }
                }
            }
        }
    }

    override fun put(bundle: Bundle, key: String, value: ArrayList<InstallmentRequirementsData>?) {
        bundle.putSerializable(key, value)
    }

    override operator fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): ArrayList<InstallmentRequirementsData>? = savedStateHandle[key]
}
