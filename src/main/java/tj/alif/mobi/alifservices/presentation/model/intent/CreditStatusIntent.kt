/*
 * Sealed set of credit events, each carrying one payload: an amount string, a chosen CreditLine,
 * or an edited FieldState.
 */
package tj.alif.mobi.alifservices.presentation.model.intent

import tj.alif.mobi.core.model.credit.CreditLine
import tj.alif.mobi.core.ui.models.providers.FieldState

sealed class CreditStatusIntent {

    data class OnAmountChanged(val amount: String) : CreditStatusIntent()
    data class OnAccountSelected(val account: CreditLine) : CreditStatusIntent()
    data class OnFieldTextChanged(val fieldState: FieldState) : CreditStatusIntent()

}
