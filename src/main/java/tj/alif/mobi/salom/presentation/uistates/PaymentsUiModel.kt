/*
 * Pairs a payment's display date and amount with a plain year string and its ElectronicCheckData.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.salom.presentation.screens.creditdetail.ElectronicCheckData

@Keep
data class PaymentsUiModel(
    val date: UiText,
    val year: String,
    val amount: UiText,
    val bottomSheetData: ElectronicCheckData
)
