/*
 * Forwards each edit of the account field to the event dispatcher as an AccountFieldChanged
 * intent. The edit is passed as a full TextFieldValue, selection included.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount

import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.alifservices.presentation.model.intent.TopUpAccountsHomeIntent

internal class AccountFieldChangedHandler(
  private val eventDispatcher: (TopUpAccountsHomeIntent) -> Unit,
) : (TextFieldValue) -> Unit {
  override fun invoke(textChanged: TextFieldValue) {
    eventDispatcher(TopUpAccountsHomeIntent.AccountFieldChanged(textChanged))
  }
}
