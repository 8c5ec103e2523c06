/*
 * Renders the credit info card, passing a payment handler that reads the live state object at
 * click time rather than a snapshot of the model.
 */
package tj.alif.mobi.salom.presentation.screens.creditdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent
import tj.alif.mobi.salom.presentation.uistates.CreditDetailUiState
import tj.alif.mobi.salom.presentation.uistates.CreditInfoUiModel

/**
 * Builds the credit information card and wires the payment action.
 */
@Composable
private fun CreditDetailInfoContent(
    infoState: State<CreditDetailUiState<CreditInfoUiModel>>,
    navigationDispatcher: (SalomNavigationIntent) -> Unit,
) {
    // A null model throws here, so compose this only once the model is loaded.
    CreditDetailInfo(
        model = infoState.value.model!!,
        onPaymentClick = remember(infoState, navigationDispatcher) {
            OpenPaymentsAction(infoState, navigationDispatcher)
        },
    )
}
