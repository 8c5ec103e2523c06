/*
 * Parcelable result that carries the chosen payment method and its list index, with defaults when
 * none was chosen.
 */
package tj.alif.mobi.core.ui.components.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import tj.alif.mobi.core.model.payment.PaymentMethodData

@Parcelize
data class SelectCardResultNavigatorData(
    val method: PaymentMethodData? = null,
    val index: Int = 0,
) : Parcelable
