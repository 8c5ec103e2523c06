/*
 * A payment history entry: year, date and amount display texts, status, detail rows and optional
 * remaining amount.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep
import tj.alif.mobi.core.ui.utils.UiText

@Keep
data class HistoryOfPayment(
    val year: String,
    val dateText: UiText,
    val amountText: UiText,
    val remainingAmount: String? = null,
    val status: PaymentStatus,
    val details: List<PaymentDetailItem>,
)
