/*
 * Closes the confirm-payment dialog by clearing its shared open flag, which recomposes whatever
 * reads dialogOpen.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.topuponeaccount

import androidx.compose.runtime.MutableState

internal class ConfirmPaymentDialogDismissAction(
    private val dialogOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        dialogOpen.value = false
    }
}
