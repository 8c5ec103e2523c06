/*
 * Handles a click on the account field's button. If no payment is loading and the field has text,
 * the button clears the field. Otherwise it hides the keyboard and either opens the account picker
 * sheet or shows a toast. The handler only reads the state objects it was given, and it acts
 * through intents, the keyboard, toasts and the sheet launcher.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.Job
import tj.alif.mobi.alifservices.presentation.model.AccountListState
import tj.alif.mobi.alifservices.presentation.model.ConfirmPaymentState
import tj.alif.mobi.alifservices.presentation.model.TopUpAccountsState
import tj.alif.mobi.alifservices.presentation.model.intent.TopUpAccountsHomeIntent
import tj.alif.mobi.feature.tj.alifservices.R

internal class AccountButtonClick(
  private val confirmPaymentState: ConfirmPaymentState,
  private val uiState: TopUpAccountsState,
  private val eventDispatcher: (TopUpAccountsHomeIntent) -> Unit,
  private val keyboardController: SoftwareKeyboardController?,
  private val accountListState: AccountListState,
  private val openBottomSheet: () -> Job,
  private val context: Context,
) : () -> Unit {
  override fun invoke() {
    // If a payment is loading and the field has text, the click does not clear the field. It falls
    // through to the picker branch instead.
    if (!confirmPaymentState.isLoading && uiState.accountNumberField.text.isNotEmpty()) {
      eventDispatcher(
        TopUpAccountsHomeIntent.AccountFieldChanged(
          TextFieldValue("")
        )
      )
    } else {
      keyboardController?.hide()
      // If the list is null and the error is empty, the click only hides the keyboard.
      if (accountListState.depositAccountList != null) {
        // The toast shows only when both the deposits and the savings accounts are null or empty.
        // For example, no deposits and one savings account still opens the sheet.
        if (accountListState.depositAccountList?.deposits.isNullOrEmpty()
          && accountListState.depositAccountList?.saving_accounts.isNullOrEmpty()
        ) {
          Toast.makeText(
            context,
            context.getString(R.string.deposits_has_no_deposits),
            Toast.LENGTH_SHORT
          )
            .show()
        } else {
          // The intent tells the state to show the account list as sheet content. The sheet is
          // launched after that intent.
          eventDispatcher(
            TopUpAccountsHomeIntent.OpenBottomSheet(
              accountsList = true
            )
          )
          openBottomSheet()
        }
      } else if (accountListState.error.isNotEmpty()) {
        Toast.makeText(
          context,
          accountListState.error,
          Toast.LENGTH_SHORT
        )
          .show()
      }
    }
  }
}
