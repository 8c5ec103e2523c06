/*
 * Draws one AccountTextField for each entry in multiFieldItem, each followed by 12dp of space, and
 * reports every edit tagged with that entry's position in the list.
 */
package tj.alif.mobi.uz.payment.presentation.addpayment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.uz.payment.presentation.components.AccountTextField
import tj.alif.mobi.uz.payment.presentation.intents.AddToFavoriteIntent
import tj.alif.mobi.uz.payment.presentation.state.AddToFavoriteUiState

@Suppress("NestedBlockDepth")
@Composable
fun AddToPaymentMultiSection(
  uiState: State<AddToFavoriteUiState>,
  eventDispatcher: (AddToFavoriteIntent) -> Unit,
) {
  // The index sent in MultiFieldAccountChanged is the only link back to the edited entry, so it
  // depends on this list keeping the same order as the state. Only the first field, at index 0,
  // asks for the keyboard.
  uiState.value.multiFieldItem.forEachIndexed { index, item ->
    AccountTextField(
      item.textValue,
      selectedPrefix = item.selectedPrefix,
      defaultPrefix = item.selectedPrefix,
      label = item.title.orEmpty(),
      isError = item.error,
      showKeyBoard = index == 0,
      isMultiField = true,
      isSupportMultiPrefix = uiState.value.isSupportMultiPrefix,
      textChanged = {
        eventDispatcher.invoke(
          AddToFavoriteIntent.MultiFieldAccountChanged(
            index = index,
            account = it,
          ),
        )
      },
    )
    Spacer(Modifier.height(12.dp))
  }
}
