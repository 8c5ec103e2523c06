/*
 * Wraps AmountSection as a lazy-list item whose Content passes the held UI state and dispatcher
 * straight through.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import tj.alif.mobi.uz.payment.presentation.intents.PaymentIntent
import tj.alif.mobi.uz.payment.presentation.sections.AmountSection
import tj.alif.mobi.uz.payment.presentation.state.PaymentUiState

internal class AmountSectionItem(
    private val uiState: State<PaymentUiState>,
    private val eventDispatcher: (PaymentIntent) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        // Passing the State rather than its value lets AmountSection read the latest state itself.
        AmountSection(
            uiState,
            eventDispatcher
        )
    }
}
