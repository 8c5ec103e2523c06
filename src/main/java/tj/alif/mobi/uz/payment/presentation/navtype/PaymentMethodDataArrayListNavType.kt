package tj.alif.mobi.uz.payment.presentation.navtype

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

import tj.alif.mobi.core.model.payment.PaymentMethodData

class PaymentMethodDataArrayListNavType(
    private val serializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<ArrayList<PaymentMethodData>?>() {
    override fun serializeValue(value: ArrayList<PaymentMethodData>?): String = if (value == null)
        "%02null%03"
    else {
        // Items keep their list order in the string, and parseValue rebuilds them in that same
        // order.
        val joined = value.joinToString("%2C") { serializer.toRouteString(it) }
        encodeForRoute("[$joined]")
    }

    override fun get(
        bundle: Bundle,
        key: String
    ): ArrayList<PaymentMethodData>? = bundle.getParcelableArrayList<PaymentMethodData>(key)

    /**
     * Three cases: the marker gives null, [] gives a new empty list, and anything else is treated
     * as a bracketed %2C-joined list.
     */
    override fun parseValue(value: String): ArrayList<PaymentMethodData>? {
        if (value == "\u0002null\u0003")
            return null
        else if (value == "[]")
            return ArrayList()
        else {
            // For [p%2Cq] the inner text p%2Cq splits into p and q, each parsed and cast to
            // PaymentMethodData, then copied into a new ArrayList.
            val list =
                value.subSequence(1, value.length - 1).split("%2C").map { serializer.fromRouteString(it) as PaymentMethodData }
            return ArrayList<PaymentMethodData>(list)
        }
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ArrayList<PaymentMethodData>?
    ) { bundle.putParcelableArrayList(key, value) }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ArrayList<PaymentMethodData>? =
        savedStateHandle.get<ArrayList<PaymentMethodData>>(key)
}
