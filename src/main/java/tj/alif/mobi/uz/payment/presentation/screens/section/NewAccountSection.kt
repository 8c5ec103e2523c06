/*
 * Builds the account entry area. It shows either the multi-field inputs or a single account field,
 * chosen by a state flag. Either branch is followed by the frequent-accounts list. In the
 * single-field case, typing dispatches an account-changed intent. Choosing a prefix opens a bottom
 * sheet seeded with the available prefixes and the current selection.
 */
package tj.alif.mobi.uz.payment.presentation.screens.section

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.uz.payment.presentation.bottomsheet.PrefixBottomSheetArgs
import tj.alif.mobi.uz.payment.presentation.components.AccountTextField
import tj.alif.mobi.uz.payment.presentation.destinations.PrefixBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.intents.PaymentAccountIntent
import tj.alif.mobi.uz.payment.presentation.state.PaymentAccountUiState

@Composable
fun NewAccountSection(
    uiState: State<PaymentAccountUiState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (PaymentAccountIntent) -> Unit
) {
    // The flag picks the whole layout: with multi-field support, the single field below is not
    // composed at all.
    when {
        uiState.value.isSupportMultiFields -> {
            MultiTextFieldsSections(uiState, navigator, eventDispatcher)
        }

        else -> {
            val accountNumber = uiState.value.account
            val errorField = uiState.value.error
            val selectedPrefix = uiState.value.selectedPrefix
            val fieldTitle = uiState.value.fields?.title.orEmpty()
            val firstField = uiState.value.showKeyBoard
            // This path always renders a plain single input, regardless of how many fields the
            // provider defines.
            val multiField = false
            // The keyboard type comes from state, so each provider can request, for example, a
            // numeric keyboard.
            val keyboardType = KeyboardOptions(
                keyboardType = uiState.value.keyboardType
            )

            // Remembered per dispatcher so the text field receives a stable callback instead of a
            // new lambda on every recomposition.
            val onAccountChanged = remember(eventDispatcher) {
                { v: String ->
                    eventDispatcher.invoke(PaymentAccountIntent.AccountChanged(v))
                }
            }

            // Keyed on the State holder rather than its value, so the lambda reads uiState.value
            // only when the click happens. That way it gets the prefixes and selection current at
            // that moment. The string argument is ignored, and the prefix list is copied into a
            // new ArrayList for the sheet arguments.
            val onPrefixChanged = remember(navigator, uiState) {
                { _: String ->
                    navigator.navigate(
                        PrefixBottomSheetDestination(
                            PrefixBottomSheetArgs(
                                prefix = ArrayList(uiState.value.functionPrefix),
                                selectedPrefix = uiState.value.selectedPrefix
                            )
                        )
                    )
                }
            }

            AccountTextField(
                text = accountNumber,
                selectedPrefix = selectedPrefix,
                label = fieldTitle,
                isError = errorField,
                showKeyBoard = firstField,
                isMultiField = multiField,
                isSupportMultiPrefix = uiState.value.isSupportMultiPrefix,
                defaultPrefix = uiState.value.selectedPrefix,
                keyboardOptions = keyboardType,
                textChanged = onAccountChanged,
                onPrefixSelect = onPrefixChanged
            )
        }
    }

    // Runs after either branch, so the frequent accounts always sit 8 dp below the inputs.
    Spacer(Modifier.height(8.dp))
    FrequentAccountSection(uiState, eventDispatcher)
}
