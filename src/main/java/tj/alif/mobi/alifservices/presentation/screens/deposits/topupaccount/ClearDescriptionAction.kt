/*
 * Clears the description by dispatching DescriptionFieldChanged with an empty TextFieldValue.
 * While a payment confirmation is loading it does nothing, so the text stays fixed during the
 * request.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount

import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.alifservices.presentation.model.ConfirmPaymentState
import tj.alif.mobi.alifservices.presentation.model.intent.TopUpAccountsHomeIntent

internal class ClearDescriptionAction(
  private val confirmPaymentState: ConfirmPaymentState,
  private val eventDispatcher: (TopUpAccountsHomeIntent) -> Unit,
) : () -> Unit {
  override fun invoke() {
    if (!confirmPaymentState.isLoading) {
      eventDispatcher(
        TopUpAccountsHomeIntent.DescriptionFieldChanged(
          TextFieldValue("")
        )
      )
    }
  }
}
