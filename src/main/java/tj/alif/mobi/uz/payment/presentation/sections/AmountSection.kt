package tj.alif.mobi.uz.payment.presentation.sections

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.common.InputFilterRegex
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.presentation.components.AmountInput
import tj.alif.mobi.uz.payment.presentation.intents.PaymentIntent
import tj.alif.mobi.uz.payment.presentation.state.PaymentUiState

@Composable
fun AmountSection(
    uiState: State<PaymentUiState>,
    eventDispatcher: (PaymentIntent) -> Unit
) {
    // Remembered so the flag survives recomposition.
    val focusState = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier.padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        AmountInput(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.amount_title),
            value = uiState.value.amount,
            onValueChange = remember(eventDispatcher) {
                { textFieldValue: TextFieldValue ->
                    // Checking the input amount is a valid pattern and has a maximum of 10 characters
                    if (
                        textFieldValue.text.contains(InputFilterRegex.decimalInput) &&
                        textFieldValue.text.length <= 10
                    ) {
                        // Edits that fail the check dispatch nothing, so the field keeps its
                        // previous value.
                        eventDispatcher.invoke(PaymentIntent.AmountChanged(InputFilterRegex.filteredDecimalText(textFieldValue)))
                    }
                }
            }, errorText = uiState.value.errorText,
            suffix = stringResource(R.string.currency_uzs),
            onClearInput = remember(eventDispatcher) {
                {
                    // Clearing skips the pattern and length check above and always sends an empty
                    // value.
                    eventDispatcher(PaymentIntent.AmountChanged(TextFieldValue("")))
                }
            },
            onFocusChange = remember(focusState, eventDispatcher, uiState) {
                {
                    focusState.value = it
                    // The analytics intent is sent on both focus gain and focus loss.
                    eventDispatcher.invoke(PaymentIntent.SendMixPanelAmount(it))
                    // uiState.value is read when focus changes, not when the lambda is remembered,
                    // so the check uses current validity. The provider check runs only when focus
                    // is gained.
                    if (it && uiState.value.allFieldsIsValid) {
                        eventDispatcher.invoke(PaymentIntent.CheckProvider)
                    }
                }
            },
            infoType = uiState.value.checkProviderStatus
        )
    }
}
