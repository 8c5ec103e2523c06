/*
 * Renders one lazy-list item that stacks the cash-back section, the frequent-amount picker, an
 * optional provider info block and a fixed 12dp gap. Every part reads uiState.value during
 * composition, so the item recomposes when the state changes. Picks from the frequent list go
 * through AmountChangeHandler to the dispatcher.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.uz.payment.presentation.components.ProviderInfoBlock
import tj.alif.mobi.uz.payment.presentation.intents.PaymentIntent
import tj.alif.mobi.uz.payment.presentation.sections.CashBackSection
import tj.alif.mobi.uz.payment.presentation.sections.FrequentSection
import tj.alif.mobi.uz.payment.presentation.state.PaymentUiState

internal class CashBackAndAmountItem(
    private val uiState: State<PaymentUiState>,
    private val eventDispatcher: (PaymentIntent) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        CashBackSection(uiState.value)
        val loadingFrequents = uiState.value.loadingFrequents
        val frequentAmount = uiState.value.frequentAmount
        FrequentSection(
            loadingFrequents,
            frequentAmount,
            "amount",
            remember(eventDispatcher) { AmountChangeHandler(eventDispatcher) }
        )

        // The provider block is skipped when providerInfo is empty.
        if (uiState.value.providerInfo.isNotEmpty()) {
            ProviderInfoBlock(
                uiState.value.providerInfo,
                uiState.value.warningsProvider,
                uiState.value.providerErrorMessage
            )
        }
        Spacer(Modifier.height(12.dp))
    }
}
