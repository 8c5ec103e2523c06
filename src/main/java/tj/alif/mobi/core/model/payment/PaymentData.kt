/*
 * Parcelable amount and source account id, both strings that default to empty.
 */
package tj.alif.mobi.core.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentData(
    val amount: String = "",
    val sourceAccountId: String = ""
) : Parcelable
