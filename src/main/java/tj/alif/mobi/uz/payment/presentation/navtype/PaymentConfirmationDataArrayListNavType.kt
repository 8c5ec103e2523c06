/*
 * Moves an optional ArrayList of PaymentConfirmationData through navigation. serializeValue writes
 * the list as [item%2Citem…], each item converted by the injected serializer, and parseValue
 * reverses this one element at a time. Bundle and SavedStateHandle access store the list as it is,
 * with no string step, so put and the Bundle get must use the same key.
 */
package tj.alif.mobi.uz.payment.presentation.navtype

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

import tj.alif.mobi.core.model.payment.PaymentConfirmationData

class PaymentConfirmationDataArrayListNavType(
    private val serializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<ArrayList<PaymentConfirmationData>?>() {
    override fun serializeValue(value: ArrayList<PaymentConfirmationData>?): String = if (value == null)
        "%02null%03"
    else {
        // Each element is serialized on its own, so the route string grows with list size; three
        // items give [x%2Cy%2Cz].
        val joined = value.joinToString("%2C") { serializer.toRouteString(it) }
        encodeForRoute("[$joined]")
    }

    override fun get(
        bundle: Bundle,
        key: String
    ): ArrayList<PaymentConfirmationData>? = bundle.getParcelableArrayList<PaymentConfirmationData>(key)

    /**
     * Checks run in order: the null marker first, then the literal [], and only then the general
     * path, so an empty list never reaches the split.
     */
    override fun parseValue(value: String): ArrayList<PaymentConfirmationData>? {
        if (value == "\u0002null\u0003")
            return null
        else if (value == "[]")
            return ArrayList()
        else {
            // Strips the surrounding brackets and splits on %2C; for [x%2Cy] this yields x and y,
            // and each result must cast to PaymentConfirmationData.
            val list =
                value.subSequence(1, value.length - 1).split("%2C").map { serializer.fromRouteString(it) as PaymentConfirmationData }
            return ArrayList<PaymentConfirmationData>(list)
        }
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ArrayList<PaymentConfirmationData>?
    ) { bundle.putParcelableArrayList(key, value) }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ArrayList<PaymentConfirmationData>? =
        savedStateHandle.get<ArrayList<PaymentConfirmationData>>(key)
}
