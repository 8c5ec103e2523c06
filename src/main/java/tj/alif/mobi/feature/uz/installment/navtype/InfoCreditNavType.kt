/*
 * Converts a nullable InfoCredit navigation argument between a route string and a Parcelable in a
 * Bundle or SavedStateHandle. Both string directions go through the injected serializer and map
 * null to the marker. The Bundle and SavedStateHandle paths store the object itself and never
 * touch the string form.
 */
package tj.alif.mobi.feature.uz.installment.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.InfoCredit

/**
 * The serializer is expected to produce InfoCredit, since parseValue casts its result to that
 * class without checking.
 */
class InfoCreditNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<InfoCredit?>() {

    // A null value is written as the route-encoded null marker
    override fun serializeValue(value: InfoCredit?): String =
        value?.run { encodeForRoute(stringSerializer.toRouteString(this)) } ?: "%02null%03"

    override fun get(bundle: Bundle, key: String): InfoCredit? =
        bundle.getParcelable(key)

    // The route arrives decoded, so the null marker is compared in its decoded form
    override fun parseValue(value: String): InfoCredit? =
        if (value == "\u0002null\u0003") null else {
            // A non-marker string always reaches the serializer, and a result that is not
            // InfoCredit makes the cast throw.
            stringSerializer.fromRouteString(value) as InfoCredit
        }

    override fun put(bundle: Bundle, key: String, value: InfoCredit?) {
        bundle.putParcelable(key, value)
    }

    override operator fun get(savedStateHandle: SavedStateHandle, key: String): InfoCredit? =
        savedStateHandle[key]
}
