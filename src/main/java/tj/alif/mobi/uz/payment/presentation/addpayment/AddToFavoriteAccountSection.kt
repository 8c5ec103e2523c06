/*
 * Renders the account input part of the add-to-favorite screen and picks between a list of account
 * fields and a single account field based on the state's isSupportMultiFields flag. Every value is
 * read from the shared uiState holder. Text edits go back as AddToFavoriteIntent values through
 * eventDispatcher. Choosing a prefix leaves this composable by navigating to a prefix bottom
 * sheet.
 */
package tj.alif.mobi.uz.payment.presentation.addpayment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.uz.payment.presentation.bottomsheet.PrefixBottomSheetArgs
import tj.alif.mobi.uz.payment.presentation.components.AccountTextField
import tj.alif.mobi.uz.payment.presentation.destinations.PrefixBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.intents.AddToFavoriteIntent
import tj.alif.mobi.uz.payment.presentation.state.AddToFavoriteUiState

@Suppress("NestedBlockDepth")
@Composable
fun AddToFavoriteAccountSection(
  uiState: State<AddToFavoriteUiState>,
  eventDispatcher: (AddToFavoriteIntent) -> Unit,
  navigator: DestinationsNavigator,
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    when {
      // Multi-field mode hands everything to AddToPaymentMultiSection, so the prefix bottom sheet
      // set up below is never reachable from that mode.
      uiState.value.isSupportMultiFields -> {
        AddToPaymentMultiSection(uiState, eventDispatcher)
      }

      else -> {
        // Both selectedPrefix and defaultPrefix get the current selection, and a field without a
        // title gives an empty label instead of null. Tapping the prefix opens the bottom sheet
        // with a new ArrayList built from functionPrefix together with the current selection.
        AccountTextField(
          text = uiState.value.account,
          selectedPrefix = uiState.value.selectedPrefix,
          defaultPrefix = uiState.value.selectedPrefix,
          label = uiState.value.field?.title.orEmpty(),
          isError = uiState.value.error,
          showKeyBoard = false,
          isSupportMultiPrefix = uiState.value.isSupportMultiPrefix,
          keyboardOptions = KeyboardOptions(keyboardType = uiState.value.keyboardType),
          textChanged = {
            eventDispatcher.invoke(AddToFavoriteIntent.AccountChanged(it))
          },
          onPrefixSelect = {
            val args = PrefixBottomSheetArgs(
              ArrayList(uiState.value.functionPrefix),
              uiState.value.selectedPrefix,
            )
            navigator.navigate(PrefixBottomSheetDestination(args))
          },
        )
      }
    }
  }
}
