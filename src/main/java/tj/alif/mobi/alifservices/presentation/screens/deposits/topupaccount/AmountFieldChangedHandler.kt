/*
 * Wraps each amount text change, a plain String, in an AmountFieldChanged intent. The intent goes
 * to the event dispatcher as is.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount

import tj.alif.mobi.alifservices.presentation.model.intent.TopUpAccountsHomeIntent

internal class AmountFieldChangedHandler(
  private val eventDispatcher: (TopUpAccountsHomeIntent) -> Unit,
) : (String) -> Unit {
  override fun invoke(textChanged: String) {
    eventDispatcher(TopUpAccountsHomeIntent.AmountFieldChanged(textChanged))
  }
}
