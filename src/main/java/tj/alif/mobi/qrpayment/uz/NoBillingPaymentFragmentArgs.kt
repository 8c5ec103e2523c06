/*
 * Carries the store id and NoBillingPayload that the no-billing payment screen needs, and rebuilds
 * them from a navigation Bundle. fromBundle reads storeId first, then noBilling, and throws as
 * soon as either one is missing or null, so a caller gets either a complete object or an
 * exception.
 */
package tj.alif.mobi.qrpayment.uz

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload

data class NoBillingPaymentFragmentArgs(
    val storeId: String,
    val noBilling:NoBillingPayload
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoBillingPaymentFragmentArgs {
            // The Bundle needs a class loader that knows this module's classes, or the Parcelable
            // or Serializable payload cannot be unmarshalled.
            bundle.classLoader = NoBillingPaymentFragmentArgs::class.java.classLoader
            val __storeId : String?
            if (bundle.containsKey("storeId")) {
                __storeId = bundle.getString("storeId")
                if (__storeId == null) {
                    throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
            }
            val __noBilling : NoBillingPayload?
            if (bundle.containsKey("noBilling")) {
                // This checks the payload type itself, not the stored value, so it fails the same
                // way for every bundle.
                if (!Parcelable::class.java.isAssignableFrom(NoBillingPayload::class.java) && !Serializable::class.java.isAssignableFrom(NoBillingPayload::class.java)) {
                    throw UnsupportedOperationException(NoBillingPayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored value of another type makes this cast throw ClassCastException, not the
                // IllegalArgumentException below.
                __noBilling = bundle.get("noBilling") as NoBillingPayload?
                if (__noBilling == null) {
                    throw IllegalArgumentException("Argument \"noBilling\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"noBilling\" is missing and does not have an android:defaultValue")
            }
            return NoBillingPaymentFragmentArgs(__storeId, __noBilling)
        }
    }
}
