/*
 * Parcelable label and value entry; only value is mutable and nullable, while the other fields
 * default to empty strings.
 */
package tj.alif.mobi.core.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentConfirmationData(
    val label: String,
    var value: String?,
    val img: String = "",
    val status: String = "",
    val amount: String = ""
) : Parcelable
