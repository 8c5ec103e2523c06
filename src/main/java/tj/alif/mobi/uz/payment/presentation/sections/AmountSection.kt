/*
 * Shows the payment amount field and turns its edits, clear taps and focus changes into
 * PaymentIntent events for the caller's eventDispatcher. The amount shown always comes from
 * uiState, so an edit that fails the check is not dispatched and the field keeps its previous
 * value. When the field gains focus and the state reports all fields valid, a provider check is
 * requested right after the analytics event.
 */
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
    // Holds the latest focus flag reported by AmountInput; it survives recomposition because it is
    // remembered.
    val focusState = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier.padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        AmountInput(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.amount_title),
            textValue = uiState.value.amount,
            textChanged = remember(eventDispatcher) {
                { textFieldValue: TextFieldValue ->
                    // Checking the input amount is a valid pattern and has a maximum of 10 characters
                    if (
                        textFieldValue.text.contains(InputFilterRegex.decimalInput) &&
                        textFieldValue.text.length <= 10
                    ) {
                        // Text over 10 characters, for example an 11-digit amount, never reaches
                        // here, so the state keeps the last accepted amount.
                        eventDispatcher.invoke(PaymentIntent.AmountChanged(InputFilterRegex.filteredDecimalText(textFieldValue)))
                    }
                }
            }, sumResponseData = uiState.value.errorText,
            currency = stringResource(R.string.currency_uzs),
            clearTextClicked = remember(eventDispatcher) {
                { _: String ->
                    eventDispatcher(PaymentIntent.AmountChanged(TextFieldValue("")))
                }
            },
            focusChanged = remember(focusState, eventDispatcher, uiState) {
                { focused: Boolean ->
                    focusState.value = focused
                    // Sent on every focus change, gained or lost, and before any CheckProvider, so
                    // analytics sees the focus event first.
                    eventDispatcher.invoke(PaymentIntent.SendMixPanelAmount(focused))
                    // Losing focus never triggers a check; gaining focus triggers one only when
                    // every field already passes validation.
                    if (focused && uiState.value.allFieldsIsValid) {
                        eventDispatcher.invoke(PaymentIntent.CheckProvider)
                    }
                }
            },
            checkProvider = uiState.value.checkProviderStatus
        )
    }
}
