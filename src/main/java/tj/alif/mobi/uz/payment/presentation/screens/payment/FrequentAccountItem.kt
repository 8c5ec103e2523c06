/*
 * Renders the frequent-account picker as a lazy-list item followed by a 20dp gap. Picks go through
 * AccountChangeHandler, so each one dispatches an account change and then a focus change.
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

import tj.alif.mobi.uz.payment.presentation.intents.PaymentIntent
import tj.alif.mobi.uz.payment.presentation.sections.FrequentSection
import tj.alif.mobi.uz.payment.presentation.state.PaymentUiState

internal class FrequentAccountItem(
    private val uiState: State<PaymentUiState>,
    private val eventDispatcher: (PaymentIntent) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        // Reading uiState.value here subscribes this item to state changes.
        val loadingFrequents = uiState.value.loadingFrequents
        val frequentAccount = uiState.value.frequentAccount
        FrequentSection(
            loadingFrequents,
            frequentAccount,
            "account",
            remember(eventDispatcher) { AccountChangeHandler(eventDispatcher = eventDispatcher) },
        )

        Spacer(Modifier.height(20.dp))
    }
}
