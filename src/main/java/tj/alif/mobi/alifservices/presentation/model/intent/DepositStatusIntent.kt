/*
 * Sealed set of deposit events. Payloadless signals such as focus, favourite creation and save are
 * singletons. Amount, field edits, account choice and method choice are data classes, so they
 * compare by value.
 */
package tj.alif.mobi.alifservices.presentation.model.intent

import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.models.providers.FieldState

sealed class DepositStatusIntent {
    object OnAmountFocused : DepositStatusIntent()
    object OnCreateFavorite : DepositStatusIntent()
    object OnSaved : DepositStatusIntent()
    data class OnAmountChanged(val amount: String) : DepositStatusIntent()
    data class OnFieldTextChanged(val fieldState: FieldState) : DepositStatusIntent()
    data class OnAccountSelected(val account: DepositsAndSavingAccounts) : DepositStatusIntent()
    data class OnMethodSelected(val methodSelected: PaymentMethodProps) : DepositStatusIntent()
    /**
     * isFav defaults to false, so OnInit() behaves as a non-favourite start.
     */
    data class OnInit(val isFav: Boolean = false) : DepositStatusIntent()
}
