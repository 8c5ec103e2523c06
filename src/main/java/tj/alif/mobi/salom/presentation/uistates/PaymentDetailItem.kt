/*
 * Pairs a paid-tranche text with an amount text for display.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep
import tj.alif.mobi.core.ui.utils.UiText

@Keep
data class PaymentDetailItem(
    val paidTrancheText: UiText,
    val amountText: UiText
)
