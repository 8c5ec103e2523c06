/*
 * Wraps PaymentMethodSection as a lazy-list item that holds the UI state, navigator and dispatcher
 * and hands all three on in Content.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.uz.payment.presentation.intents.PaymentIntent
import tj.alif.mobi.uz.payment.presentation.sections.PaymentMethodSection
import tj.alif.mobi.uz.payment.presentation.state.PaymentUiState

internal class PaymentMethodItem(
    private val uiState: State<PaymentUiState>,
    private val navigator: DestinationsNavigator,
    private val eventDispatcher: (PaymentIntent) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        // The State holder is passed instead of its value, so the section reads the current state
        // during its own composition.
        PaymentMethodSection(
            uiState,
            navigator,
            eventDispatcher
        )
    }
}
