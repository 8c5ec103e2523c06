/*
 * Passes each description edit, with its selection, to the event dispatcher as
 * DescriptionFieldChanged. Unlike the clear action, it does not check the loading state.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount

import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.alifservices.presentation.model.intent.TopUpAccountsHomeIntent

internal class DescriptionFieldChangedHandler(
  private val eventDispatcher: (TopUpAccountsHomeIntent) -> Unit,
) : (TextFieldValue) -> Unit {
  override fun invoke(textChanged: TextFieldValue) {
    eventDispatcher(TopUpAccountsHomeIntent.DescriptionFieldChanged(textChanged))
  }
}
