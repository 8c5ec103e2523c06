/*
 * A Parcelable holding description, amount and date strings and a PaymentResultType, which
 * defaults to SUCCESS when no type is passed.
 */
package tj.alif.mobi.uz.payment.data.arguments

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import tj.alif.mobi.core.model.payment.PaymentResultType

@Keep
@Parcelize
data class RakhmatResultArg(
    val description: String = "",
    val amount: String = "",
    val date: String = "",
    val type: PaymentResultType = PaymentResultType.SUCCESS
) : Parcelable
