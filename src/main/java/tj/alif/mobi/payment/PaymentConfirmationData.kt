/*
 * One label/value row of a payment confirmation; value may be null.
 */
package tj.alif.mobi.payment

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentConfirmationData(
    val label: String,
    var value: String?,
) : Parcelable
